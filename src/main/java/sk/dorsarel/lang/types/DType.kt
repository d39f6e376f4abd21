/*
 * Marker type for element kinds; Int8 is a singleton of it.
 */
package sk.dorsarel.lang.types

interface DType

object Int8 : DType
