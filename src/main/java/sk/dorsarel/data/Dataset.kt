/*
 * Gives indexed access to inputs and labels, and cuts a range into a batch of input tensors plus
 * one label tensor.
 */
package sk.dorsarel.data

import sk.dorsarel.lang.tensor.Tensor
import sk.dorsarel.lang.types.DType

abstract class Dataset<X, Y> {
    abstract val xSize: Int

    abstract fun getX(idx: Int): X

    abstract fun getY(idx: Int): Y

    abstract fun <T : DType, V> createDataBatch(batchStart: Int, batchLength: Int): DataBatch<T, V>
}

class DataBatch<T : DType, V>(val x: Array<Tensor<*, *>>, val y: Tensor<T, V>)
