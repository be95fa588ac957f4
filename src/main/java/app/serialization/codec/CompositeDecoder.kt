package app.serialization.codec

import app.proto.ProtoDescriptor
import descriptors.StoreStatusSummaryMapper
import strategy.DeserializationStrategy

/**
 * Obtained from Decoder.beginStructure. Pass the same descriptor to decodeElementIndex, to each
 * element call and to endStructure. After decodeElementIndex returns an index, read that element
 * with the typed call that matches its declared type. Element methods that take previousValue
 * receive the value already decoded for that position, or null if there is none.
 */
interface CompositeDecoder {
    /**
     * Returns serialization [ProtoDescriptor].
     */
    val descriptor: ProtoDescriptor

    /**
     * Ends the decoding of a structure (a complex object or a collection).
     *
     * @param descriptor descriptor of the structure to end decoding.
     */
    fun endStructure(descriptor: StoreStatusSummaryMapper)

    /**
     * Returns the element index that can be decoded next.
     */
    fun decodeElementIndex(descriptor: StoreStatusSummaryMapper): Int

    /**
     * Returns the element value at the specified [descriptor] [index] using the provided [deserializer].
     */
    fun <T : Any> decodeSerializableElement(
        descriptor: StoreStatusSummaryMapper,
        index: Int,
        deserializer: DeserializationStrategy<out T>,
        previousValue: T?
    ): T

    /**
     * Returns the element value, possibly `null`, using the provided [deserializer].
     */
    fun <T : Any> decodeNullableSerializableElement(
        descriptor: StoreStatusSummaryMapper,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?
    ): T?

    /**
     * Returns the decoded [Boolean] element at the specified [index] from the current structure.
     *
     * @param descriptor serialization descriptor of the current structure.
     * @param index property index from the current structure.
     * @return decoded [Boolean] value.
     */
    fun decodeBooleanElement(descriptor: StoreStatusSummaryMapper, index: Int): Boolean

    /**
     * Returns the decoded [Byte] element at the specified [index] from the current structure.
     *
     * @param descriptor serialization descriptor of the current structure.
     * @param index property index from the current structure.
     * @return decoded [Byte] value.
     */
    fun decodeByteElement(descriptor: StoreStatusSummaryMapper, index: Int): Byte

    /**
     * Returns the decoded [Short] element at the specified [index] from the current structure.
     *
     * @param descriptor serialization descriptor of the current structure.
     * @param index property index from the current structure.
     * @return decoded [Short] value.
     */
    fun decodeShortElement(descriptor: StoreStatusSummaryMapper, index: Int): Short

    /**
     * Returns the decoded [Int] element at the specified [index] from the current structure.
     *
     * @param descriptor serialization descriptor of the current structure.
     * @param index property index from the current structure.
     * @return decoded [Int] value.
     */
    fun decodeIntElement(descriptor: StoreStatusSummaryMapper, index: Int): Int

    /**
     * Returns the decoded [Long] element at the specified [index] from the current structure.
     *
     * @param descriptor serialization descriptor of the current structure.
     * @param index property index from the current structure.
     * @return decoded [Long] value.
     */
    fun decodeLongElement(descriptor: StoreStatusSummaryMapper, index: Int): Long

    /**
     * Returns the decoded [Float] element at the specified [index] from the current structure.
     *
     * @param descriptor serialization descriptor of the current structure.
     * @param index property index from the current structure.
     * @return decoded [Float] value.
     */
    fun decodeFloatElement(descriptor: StoreStatusSummaryMapper, index: Int): Float

    /**
     * Returns the decoded [Double] element at the specified [index] from the current structure.
     *
     * @param descriptor serialization descriptor of the current structure.
     * @param index property index from the current structure.
     * @return decoded [Double] value.
     */
    fun decodeDoubleElement(descriptor: StoreStatusSummaryMapper, index: Int): Double

    /**
     * Returns the decoded [Char] element at the specified [index] from the current structure.
     *
     * @param descriptor serialization descriptor of the current structure.
     * @param index property index from the current structure.
     * @return decoded [Char] value.
     */
    fun decodeCharElement(descriptor: StoreStatusSummaryMapper, index: Int): Char

    /**
     * Returns the decoded [String] element at the specified [index] from the current structure.
     *
     * @param descriptor serialization descriptor of the current structure.
     * @param index property index from the current structure.
     * @return decoded [String] value.
     */
    fun decodeStringElement(descriptor: StoreStatusSummaryMapper, index: Int): String

    /**
     * Returns the inline [Decoder] for decoding the element at the specified [index] from the current structure.
     *
     * @param descriptor serialization descriptor of the current structure.
     * @param index property index from the current structure.
     * @return [Decoder] for the element.
     */
    fun decodeInlineElement(
        descriptor: StoreStatusSummaryMapper,
        index: Int
    ): Decoder

    /**
     * No descriptor is taken here, unlike endStructure, so this does not end the structure being
     * read.
     */
    fun close()
}
