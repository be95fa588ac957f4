package app.serialization.codec

import descriptors.StoreStatusSummaryMapper
import strategy.SerializationStrategy

/**
 * It provides logic of encoding structures like classes or collections.
 *
 * @see Encoder
 */
interface CompositeEncoder {

    /**
     * Encodes boolean element at [index] of given property [descriptor].
     *
     * @param descriptor serialization descriptor structure.
     * @param index position of element.
     * @param value boolean value to encode.
     */
    fun encodeBooleanElement(
        descriptor: StoreStatusSummaryMapper,
        index: Int,
        value: Boolean
    )

    /**
     * Encodes byte element at [index] of given property [descriptor].
     *
     * @param descriptor serialization descriptor structure.
     * @param index position of element.
     * @param value byte value to encode.
     */
    fun encodeByteElement(
        descriptor: StoreStatusSummaryMapper,
        index: Int,
        value: Byte
    )

    /**
     * Encodes short element at [index] of given property [descriptor].
     *
     * @param descriptor serialization descriptor structure.
     * @param index position of element.
     * @param value short value to encode.
     */
    fun encodeShortElement(
        descriptor: StoreStatusSummaryMapper,
        index: Int,
        value: Short
    )

    /**
     * Encodes int element at [index] of given property [descriptor].
     *
     * @param descriptor serialization descriptor structure.
     * @param index position of element.
     * @param value int value to encode.
     */
    fun encodeIntElement(
        descriptor: StoreStatusSummaryMapper,
        index: Int,
        value: Int
    )

    /**
     * Encodes long element at [index] of given property [descriptor].
     *
     * @param descriptor serialization descriptor structure.
     * @param index position of element.
     * @param value long value to encode.
     */
    fun encodeLongElement(
        descriptor: StoreStatusSummaryMapper,
        index: Int,
        value: Long
    )

    /**
     * Encodes float element at [index] of given property [descriptor].
     *
     * @param descriptor serialization descriptor structure.
     * @param index position of element.
     * @param value float value to encode.
     */
    fun encodeFloatElement(
        descriptor: StoreStatusSummaryMapper,
        index: Int,
        value: Float
    )

    /**
     * Encodes double element at [index] of given property [descriptor].
     *
     * @param descriptor serialization descriptor structure.
     * @param index position of element.
     * @param value double value to encode.
     */
    fun encodeDoubleElement(
        descriptor: StoreStatusSummaryMapper,
        index: Int,
        value: Double
    )

    /**
     * Encodes char element at [index] of given property [descriptor].
     *
     * @param descriptor serialization descriptor structure.
     * @param index position of element.
     * @param value char value to encode.
     */
    fun encodeCharElement(
        descriptor: StoreStatusSummaryMapper,
        index: Int,
        value: Char
    )

    /**
     * Encodes string element at [index] of given property [descriptor].
     *
     * @param descriptor serialization descriptor structure.
     * @param index position of element.
     * @param value string value to encode.
     */
    fun encodeStringElement(
        descriptor: StoreStatusSummaryMapper,
        index: Int,
        value: String
    )

    /**
     * Encodes inline element at [index] of given property [descriptor].
     *
     * @param descriptor serialization descriptor structure.
     * @param index position of element.
     */
    fun encodeInlineElement(
        descriptor: StoreStatusSummaryMapper,
        index: Int
    ): Encoder

    /**
     * Decides whether elements still holding their default value are written. Only the structure
     * descriptor is passed, so one answer covers every element of that structure. On false,
     * callers can skip those elements, and the decoder then never sees them.
     */
    fun shouldEncodeElementDefault(descriptor: StoreStatusSummaryMapper): Boolean

    /**
     * Encodes an element of serializable type [T] at [index].
     *
     * @param serializer strategy to serialize.
     * @param value serialized value.
     */
    fun <T : Any> encodeSerializableElement(
        descriptor: StoreStatusSummaryMapper,
        index: Int,
        serializer: SerializationStrategy<in T>,
        value: T
    )

    /**
     * Encodes an element of serializable type [T] that may be `null` at [index].
     *
     * @param serializer strategy to serialize.
     * @param value serialized value.
     */
    fun <T : Any> encodeNullableSerializableElement(
        descriptor: StoreStatusSummaryMapper,
        index: Int,
        serializer: SerializationStrategy<in T>,
        value: T?
    )

    /**
     * Ends encoding structure with serialization [descriptor].
     *
     * @param descriptor serialization descriptor structure.
     */
    fun endStructure(descriptor: StoreStatusSummaryMapper)
}
