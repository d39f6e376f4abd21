/*
 * Writes fake gzipped IDX files into a temp directory used as a file URL base. It checks that
 * train and test data load, and that a repeat load works from cache after the source is emptied.
 * It then checks that turning the cache off fails.
 */
package sk.dorsarel.data.fashionmnist

import java.io.File
import java.nio.ByteBuffer
import java.util.zip.GZIPOutputStream
import kotlin.io.path.createTempDirectory
import kotlin.test.*
import kotlinx.coroutines.runBlocking

class FashionMNISTLoaderTest {
    private val source = createTempDirectory().toFile()

    /**
     * The pattern depends on size, so each file's bytes differ; size 3 gives 3, 10, 17.
     */
    private fun bytes(size: Int) = List(size) { (it * 7 + size).toByte() }

    private fun write(name: String, size: Int, vararg header: Int) = GZIPOutputStream(File(source, name).outputStream()).use {
        // ByteBuffer writes the header ints big-endian, 4 bytes each, so images get 16 header
        // bytes and labels 8.
        it.write(ByteBuffer.allocate(header.size * 4).apply { header.forEach(::putInt) }.array() + bytes(size))
    }

    private fun assertHolds(n: Int, dataset: FashionMNISTDataset) {
        assertEquals(bytes(n), dataset.images.map { it.label })
        assertEquals(bytes(n * 784), dataset.images.flatMap { it.image.toList() })
    }

    @Test
    fun loadsTrainAndTestThenFromTheCache() = runBlocking<Unit> {
        for ((prefix, n) in listOf("train" to 3, "t10k" to 2)) {
            write("$prefix-images-idx3-ubyte.gz", n * 784, 2051, n, 28, 28)
            write("$prefix-labels-idx1-ubyte.gz", n, 2049, n)
        }
        val config = FashionMNISTLoaderConfig(source.toURI().toString(), createTempDirectory().toString())
        assertHolds(3, FashionMNIST.loadTrain(config))
        assertHolds(2, FashionMNIST.loadTest(config))
        source.listFiles()!!.forEach { it.delete() }
        assertHolds(3, FashionMNIST.loadTrain(config))
        assertFails { FashionMNIST.loadTrain(config.copy(useCache = false)) }
    }
}
