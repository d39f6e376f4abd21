/*
 * Suspending loads of the training and test datasets as separate calls.
 */
package sk.dorsarel.data.fashionmnist

interface FashionMNISTLoader {
    suspend fun loadTrainingData(): FashionMNISTDataset

    suspend fun loadTestData(): FashionMNISTDataset
}
