/*
 * Checks that the factory returns the Android loader holding the very config instance passed in.
 */
package sk.dorsarel.data.cifar10

import kotlin.test.*

class CIFAR10LoaderFactoryTest {
    @Test
    fun passesConfigToTheAndroidLoader() {
        val config = CIFAR10LoaderConfig("elsewhere", useCache = false)
        assertSame(config, (createCIFAR10Loader(config) as CIFAR10LoaderAndroid).config)
    }
}
