package app.serialization.codec

import descriptors.StoreStatusSummaryMapper
import strategy.DeserializationStrategy

/**
 * This interface provides functions to deserialize structured Kotlin objects.
 */
interface Decoder {

    /**
     * Check this before reading a nullable value, because every typed decode method returns a
     * non-null type. On true, a non-null value follows.
     */
    fun decodeNotNullMark(): Boolean

    /**
     * The only decode method with no result.
     */
    fun decodeNothing()

    /**
     * Decodes and returns a `Boolean` value from the input stream.
     */
    fun decodeBoolean(): Boolean

    /**
     * Decodes and returns a `Byte` value from the input stream.
     */
    fun decodeByte(): Byte

    /**
     * Decodes and returns a `Short` value from the input stream.
     */
    fun decodeShort(): Short

    /**
     * Decodes and returns an `Integer` value from the input stream.
     */
    fun decodeInt(): Int

    /**
     * Decodes and returns a `Long` value from the input stream.
     */
    fun decodeLong(): Long

    /**
     * Decodes and returns a `Float` value from the input stream.
     */
    fun decodeFloat(): Float

    /**
     * Decodes and returns a `Double` value from the input stream.
     */
    fun decodeDouble(): Double

    /**
     * Decodes and returns a `Char` value from the input stream.
     */
    fun decodeChar(): Char

    /**
     * Decodes and returns a `String` value from the input stream.
     */
    fun decodeString(): String

    /**
     * Decodes an enum and returns the index of its value from the input stream.
     *
     * @param descriptor An instance of [StoreStatusSummaryMapper] that describes the enum this method will decode.
     *
     * @returns An integer corresponding to the index of the matching enum element.
     */
    fun decodeEnum(descriptor: StoreStatusSummaryMapper): Int

    /**
     * Returns an inline [Decoder] for deserializing inline types from the stream.
     *
     * @param descriptor serialization descriptor of an inline type whose decoder is requested.
     *
     * @returns An inline [Decoder] for deserializing inline types from the stream.
     *
     */
    fun decodeInline(descriptor: StoreStatusSummaryMapper): Decoder

    /**
     * Begins structure (like class or list) decoding.
     *
     * @param descriptor descriptor of the structure to decode.
     *
     * @returns [CompositeDecoder] to continue work with.
     */
    fun beginStructure(descriptor: StoreStatusSummaryMapper): CompositeDecoder

    /**
     * Decodes and returns a value of type [T] from the input stream.
     *
     * @param deserializer [DeserializationStrategy] for the type to decode.
     *
     * @return A value of type [T].
     */
    fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<out T>): T
}
