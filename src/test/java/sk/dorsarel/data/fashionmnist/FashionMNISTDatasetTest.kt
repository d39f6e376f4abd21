/*
 * Tests splitting, subsetting, shuffling, batching and JSON round-tripping on four tiny samples.
 * Results are compared through labels read via the generic Dataset view and through flattened
 * pixel bytes.
 */
package sk.dorsarel.data.fashionmnist

import kotlin.test.*
import kotlinx.serialization.json.Json
import sk.dorsarel.data.Dataset
import sk.dorsarel.lang.types.Int8

class FashionMNISTDatasetTest {
    /**
     * Sample i has pixels (index + i) as bytes and label i, so labels read back as 0 to 3.
     */
    private val dataset = FashionMNISTDataset(List(4) { i -> FashionMNISTImage(ByteArray(784) { (it + i).toByte() }, i.toByte()) })
    private val all = listOf(0f, 1f, 2f, 3f)

    private fun labels(d: Dataset<*, Float>) = List(d.xSize) { d.getY(it) }

    private fun pixels(d: FashionMNISTDataset) = d.images.flatMap { it.image.toList() }

    @Test
    fun splitsSubsetsAndShuffles() {
        val (first, second) = dataset.split(0.25)
        assertEquals(listOf(all.take(1), all.drop(1)), listOf(labels(first), labels(second)))
        // Both ends of the fraction range, 1.0 and 0.0, are expected to throw.
        assertFailsWith<IllegalArgumentException> { dataset.split(1.0) }
        assertFailsWith<IllegalArgumentException> { dataset.split(0.0) }
        assertEquals(all.subList(1, 3), labels(dataset.subset(1, 3)))
        assertEquals(all, labels(dataset.shuffle()).sorted())
        // Shuffling and splitting must leave the original order untouched.
        assertEquals(all, labels(dataset))
    }

    @Test
    fun batchesClampedAtTheEnd() {
        // Asking for 3 samples from index 2 of 4 expects only 2, shaped 2x1x28x28.
        val batch = dataset.createDataBatch<Int8, Byte>(2, 3)
        assertContentEquals(intArrayOf(2, 1, 28, 28), batch.x[0].shape.dimensions)
        assertEquals(pixels(dataset.subset(2, 4)), batch.x[0].data)
        assertEquals(listOf<Byte>(2, 3), batch.y.data)
    }

    @Test
    fun keepsImagesThroughJson() {
        val back = Json.decodeFromString(FashionMNISTDataset.serializer(), Json.encodeToString(FashionMNISTDataset.serializer(), dataset))
        assertEquals(pixels(dataset) to labels(dataset), pixels(back) to labels(back))
    }
}
