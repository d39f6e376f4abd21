/*
 * Settings for the CIFAR-10 loader: cache directory name and whether caching is on.
 */
package sk.dorsarel.data.cifar10

data class CIFAR10LoaderConfig(
    val cacheDir: String = "cifar10-data",
    val useCache: Boolean = true,
)
