/*
 * Turns raw bytes into a byte-valued tensor of a given shape; the default copies the array into a
 * list and ignores dtype.
 */
package sk.dorsarel.context

import kotlin.reflect.KClass
import sk.dorsarel.lang.tensor.Shape
import sk.dorsarel.lang.tensor.Tensor
import sk.dorsarel.lang.types.DType

interface ExecutionContext {
    fun <T : DType> fromByteArray(shape: Shape, dtype: KClass<T>, data: ByteArray): Tensor<T, Byte>
}

class DefaultDataExecutionContext : ExecutionContext {
    override fun <T : DType> fromByteArray(shape: Shape, dtype: KClass<T>, data: ByteArray) =
        Tensor<T, Byte>(shape, data.toList())
}
