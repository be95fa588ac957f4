/*
 * Holds one flag for token registration, off by default, and a hand-written kotlinx.serialization
 * serializer for it. The serializer writes the flag as a single boolean element under an encoded
 * key that differs from the property name. It reads the flag back through a loop that records in a
 * bitmask which elements arrived. That mask goes to the secondary constructor, which rejects input
 * lacking the element, so the Kotlin default applies only to direct construction and never to
 * decoding.
 */
package app.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

class PushKitConfig(val isTokenRegistrationEnabled: Boolean = false) {

    // Used by the serializer; fails when the required field was not decoded.
    constructor(seen: Int, isTokenRegistrationEnabled: Boolean) : this(isTokenRegistrationEnabled) {
        // Bit 1 marks element 0; seen=0 (key absent) gives 0 and 1 = 0, so the check fails and
        // decoding throws MissingFieldException.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, PushKitConfigSerializer.descriptor)
        }
    }

    override fun toString() = "(isTokenRegistrationEnabled=$isTokenRegistrationEnabled)"

    internal object PushKitConfigSerializer :  GeneratedSerializer<PushKitConfig> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.moengage.core.config.PushKitConfig", this, 1).apply {
                // The false argument marks the element as required, which matches the mask check
                // in the secondary constructor.
                addElement("isRegistrationEnabled", false)
            }

        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(Boolean.serializer())
        }

        override fun serialize(encoder: Encoder, value: PushKitConfig) {
            val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)
            compositeOutput.encodeBooleanElement(descriptor, 0, value.isTokenRegistrationEnabled)
            compositeOutput.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): PushKitConfig {
            val compositeDecoder = decoder.beginStructure(descriptor)
            compositeDecoder.decodeSequentially()
            var input = false
            var bitInput = 0
            var readAll = true
            while (readAll) {
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> readAll = false
                    0 -> {
                        input = compositeDecoder.decodeBooleanElement(descriptor, 0)
                        // Setting the bit is what lets the constructor tell a decoded false apart
                        // from the untouched initial false.
                        bitInput = bitInput or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            compositeDecoder.endStructure(descriptor)
            return PushKitConfig(bitInput, input)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return emptyArray()
        }
    }

    companion object {
        /**
         * Returns the same serializer object on every call.
         */
        fun serializer(): KSerializer<PushKitConfig> = PushKitConfigSerializer
    }
}
