/*
 * Marker interface with no members for CIFAR-10 loaders.
 */
package sk.dorsarel.data.cifar10

interface CIFAR10Loader
