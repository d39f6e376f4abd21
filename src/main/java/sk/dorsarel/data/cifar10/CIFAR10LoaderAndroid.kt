/*
 * Implements the loader marker and only holds its given config.
 */
package sk.dorsarel.data.cifar10

class CIFAR10LoaderAndroid(val config: CIFAR10LoaderConfig) : CIFAR10Loader
