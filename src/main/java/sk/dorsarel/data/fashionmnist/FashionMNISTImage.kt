/*
 * One serializable sample: raw image bytes and a byte label.
 */
package sk.dorsarel.data.fashionmnist

import kotlinx.serialization.Serializable

@Serializable
data class FashionMNISTImage(val image: ByteArray, val label: Byte)
