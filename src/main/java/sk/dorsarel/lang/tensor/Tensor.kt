/*
 * A shape is a list of dimension sizes; a tensor pairs a shape with flat values.
 */
package sk.dorsarel.lang.tensor

import sk.dorsarel.lang.types.DType

class Shape(vararg val dimensions: Int)

class Tensor<T : DType, V>(val shape: Shape, val data: List<V>)
