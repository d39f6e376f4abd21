/*
 * Holds Fashion-MNIST images in memory and serves them as a Dataset with float labels. shuffle,
 * split and subset each wrap a reordered list or a subList range in a new instance that reuses the
 * same execution context. createDataBatch packs a slice of images into an N×1×28×28 byte tensor
 * and packs their labels into a tensor of length N.
 */
package sk.dorsarel.data.fashionmnist

import kotlin.random.Random
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import sk.dorsarel.context.DefaultDataExecutionContext
import sk.dorsarel.context.ExecutionContext
import sk.dorsarel.data.DataBatch
import sk.dorsarel.data.Dataset
import sk.dorsarel.lang.tensor.Shape
import sk.dorsarel.lang.tensor.Tensor
import sk.dorsarel.lang.types.DType
import sk.dorsarel.lang.types.Int8

@Serializable
data class FashionMNISTDataset(
    val images: List<FashionMNISTImage>,
    @Transient
    private val executionContext: ExecutionContext = DefaultDataExecutionContext()
) : Dataset<FashionMNISTImage, Float>() {

    override val xSize: Int
        get() = images.size

    override fun getX(idx: Int) = images[idx]

    override fun getY(idx: Int): Float {
        return images[idx].label.toFloat()
    }

    /**
     * Shuffles a mutable copy, so the receiver keeps its original order.
     */
    fun shuffle(): Dataset<FashionMNISTImage, Float> {
        val shuffledImages = images.toMutableList()
        shuffledImages.shuffle(Random)
        return FashionMNISTDataset(shuffledImages, executionContext)
    }

    fun split(splitRatio: Double): Pair<Dataset<FashionMNISTImage, Float>, Dataset<FashionMNISTImage, Float>> {
        require(splitRatio > 0 && splitRatio < 1) { "splitRatio must be in (0,1)" }
        // The index is rounded down, so 1000 images at 0.8 give 800 in the first part and 200 in
        // the second.
        val splitIndex = (images.size * splitRatio).toInt()
        val (firstHalf, secondHalf) = images.subList(0, splitIndex) to images.subList(splitIndex, images.size)
        return FashionMNISTDataset(firstHalf, executionContext) to FashionMNISTDataset(secondHalf, executionContext)
    }

    override fun <T: DType, V> createDataBatch(batchStart: Int, batchLength: Int): DataBatch<T, V> {
        // Clamps the final batch, so xSize 10, batchStart 8 and batchLength 4 give 2 images.
        val actualBatchLength = minOf(batchLength, xSize - batchStart)
        val batchImages = images.subList(batchStart, batchStart + actualBatchLength)
        
        val xBatch = ByteArray(actualBatchLength * 28 * 28)
        var offset = 0
        batchImages.forEach { img: FashionMNISTImage ->
            img.image.copyInto(xBatch, offset, 0, 28 * 28)
            offset += 28 * 28
        }
        
        val xTensor = executionContext.fromByteArray(
            Shape(actualBatchLength, 1, 28, 28),
            Int8::class,
            xBatch
        )
        
        // Each label takes a single byte, at the same position as its image in xBatch.
        val yBatch = ByteArray(actualBatchLength)
        batchImages.forEachIndexed { i: Int, img: FashionMNISTImage ->
            yBatch[i] = img.label
        }
        
        val yTensor = executionContext.fromByteArray(
            Shape(actualBatchLength),
            Int8::class,
            yBatch
        )
        
        return DataBatch(
            x = arrayOf(xTensor),
            y = yTensor as Tensor<T, V>
        )
    }

    /**
     * fromIndex is inclusive and toIndex is exclusive, as in List.subList.
     */
    fun subset(fromIndex: Int, toIndex: Int): FashionMNISTDataset {
        return FashionMNISTDataset(images.subList(fromIndex, toIndex), executionContext)
    }
}
