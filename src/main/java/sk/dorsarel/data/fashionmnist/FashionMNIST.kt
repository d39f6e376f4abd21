/*
 * Entry points for Fashion-MNIST that build a fresh loader from the given config on each call and
 * then load the training or test split from it.
 */
package sk.dorsarel.data.fashionmnist

object FashionMNIST {
    fun loader(config: FashionMNISTLoaderConfig = FashionMNISTLoaderConfig()): FashionMNISTLoader {
        return createFashionMNISTLoader(config)
    }
    
    /**
     * Calls loadTrain and loadTest separately, so each builds its own loader.
     */
    suspend fun loadTrain(config: FashionMNISTLoaderConfig = FashionMNISTLoaderConfig()): FashionMNISTDataset {
        return loader(config).loadTrainingData()
    }
    
    suspend fun loadTest(config: FashionMNISTLoaderConfig = FashionMNISTLoaderConfig()): FashionMNISTDataset {
        return loader(config).loadTestData()
    }
}
