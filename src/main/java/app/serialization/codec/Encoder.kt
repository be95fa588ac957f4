package app.serialization.codec

import app.proto.ProtoDescriptor
import descriptors.StoreStatusSummaryMapper
import strategy.SerializationStrategy

/**
 * This interface provides functions to encode values to an output data stream.
 */
interface Encoder {
    /**
     * Fixed for this encoder; element-level descriptors are passed separately on each call.
     */
    val descriptor: ProtoDescriptor

    /**
     * Encodes a `null` value on the output data stream.
     */
    fun encodeNull()

    /**
     * Takes no value and returns nothing, unlike encodeNull, which is documented as writing a
     * null.
     */
    fun encodeNothing()

    /**
     * Encodes a `Boolean` value on the output data stream.
     */
    fun encodeBoolean(value: Boolean)

    /**
     * Encodes a `Byte` value on the output data stream.
     */
    fun encodeByte(value: Byte)

    /**
     * Encodes a `Short` value on the output data stream.
     */
    fun encodeShort(value: Short)

    /**
     * Encodes an `Integer` value on the output data stream.
     */
    fun encodeInt(value: Int)

    /**
     * Encodes a `Long` value on the output data stream.
     */
    fun encodeLong(value: Long)

    /**
     * Encodes a `Float` value on the output data stream.
     */
    fun encodeFloat(value: Float)

    /**
     * Encodes a `Double` value on the output data stream.
     */
    fun encodeDouble(value: Double)

    /**
     * Encodes a `Char` value on the output data stream.
     */
    fun encodeChar(value: Char)

    /**
     * Encodes a `String` value on the output data stream.
     */
    fun encodeString(value: String)

    /**
     * Encodes an enum value on the output data stream.
     *
     * @param descriptor An instance of [StoreStatusSummaryMapper] that describes the enum this method will encode.
     * @param index An integer corresponding to the index of the enum element in its enum class.
     */
    fun encodeEnum(
        descriptor: StoreStatusSummaryMapper,
        index: Int
    )


    /**
     * Write the inline type's value through the returned encoder, not through this one.
     */
    fun encodeInline(descriptor: StoreStatusSummaryMapper): Encoder

    /**
     * Takes no element count. The returned CompositeEncoder still has to be finished with
     * endStructure, just as after beginStructure.
     */
    fun beginCollection(descriptor: StoreStatusSummaryMapper): CompositeEncoder

    /**
     * Begins structure (like class or list) encoding.
     *
     * @param descriptor serialization descriptor of a structure that has been encoded.
     */
    fun beginStructure(descriptor: StoreStatusSummaryMapper): CompositeEncoder

    /**
     * Encodes value of type [T] to the output stream.
     *
     * @param serializer [SerializationStrategy] for the underlying type to encode.
     * @param value Value of type [T] to encode.
     */
    fun <T> encodeSerializableValue(
        serializer: SerializationStrategy<in T>,
        value: T
    )
}
