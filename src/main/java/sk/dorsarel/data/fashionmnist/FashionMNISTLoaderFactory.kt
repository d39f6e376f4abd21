package sk.dorsarel.data.fashionmnist

/**
 * Always returns the JVM implementation, passing config straight through.
 */
fun createFashionMNISTLoader(config: FashionMNISTLoaderConfig): FashionMNISTLoader =
    FashionMNISTLoaderJvm(config)
