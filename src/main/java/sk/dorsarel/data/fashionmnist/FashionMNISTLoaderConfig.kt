package sk.dorsarel.data.fashionmnist

/**
 * Defaults to the original host, caching in a relative fashionmnist-data directory.
 */
data class FashionMNISTLoaderConfig(
    val baseUrl: String = "http://fashion-mnist.s3-website.eu-central-1.amazonaws.com/",
    val cacheDir: String = "fashionmnist-data",
    val useCache: Boolean = true,
)
