/*
 * Builds a dataset from a gzipped image file and a gzipped label file. Each file is downloaded
 * from baseUrl into cacheDir when it is absent or when useCache is false. Each file is unzipped
 * whole and its header is dropped before pairing.
 */
package sk.dorsarel.data.fashionmnist

import java.io.File
import java.net.URL
import java.util.zip.GZIPInputStream

/**
 * Downloads each gzipped IDX file into cacheDir unless cached, then reads it from there.
 */
class FashionMNISTLoaderJvm(private val config: FashionMNISTLoaderConfig) : FashionMNISTLoader {
    override suspend fun loadTrainingData() = load("train")

    override suspend fun loadTestData() = load("t10k")

    private fun load(prefix: String): FashionMNISTDataset {
        val images = read("$prefix-images-idx3-ubyte.gz", 16)
        val labels = read("$prefix-labels-idx1-ubyte.gz", 8)
        // The label count sets the sample count; image i is bytes i*784 until (i+1)*784, so label
        // 2 gets bytes 1568 to 2352.
        return FashionMNISTDataset(labels.indices.map { i ->
            FashionMNISTImage(images.copyOfRange(i * 784, (i + 1) * 784), labels[i])
        })
    }

    private fun read(name: String, headerSize: Int): ByteArray {
        val file = File(config.cacheDir, name)
        if (!file.exists() || !config.useCache) {
            File(config.cacheDir).mkdirs()
            URL(config.baseUrl + name).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        }
        val bytes = GZIPInputStream(file.inputStream()).use { it.readBytes() }
        return bytes.copyOfRange(headerSize, bytes.size)
    }
}
