/*
 * Builds a CIFAR-10 loader, always returning the Android implementation.
 */
package sk.dorsarel.data.cifar10

fun createCIFAR10Loader(config: CIFAR10LoaderConfig): CIFAR10Loader =
    CIFAR10LoaderAndroid(config)
