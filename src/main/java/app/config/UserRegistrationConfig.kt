/*
 * Holds the user registration flag, off by default, with a kotlinx.serialization serializer that
 * encodes it as one required boolean element. The decode loop records element 0 in a bitmask and
 * hands it to the secondary constructor, which throws MissingFieldException when the key was
 * absent. So the false default applies to direct construction and createDefault but not to
 * decoding. Unlike the other config classes here, toString prefixes the values with the class
 * name.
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

class UserRegistrationConfig(val isRegistrationEnabled: Boolean = false) {

    // Used by the serializer; fails when the required field was not decoded.
    constructor(seen: Int, isRegistrationEnabled: Boolean) : this(isRegistrationEnabled) {
        // Worked case: a decoded flag sets seen to 1, and 1 and 1 = 1 passes; an absent flag
        // leaves seen at 0 and fails.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, UserRegistrationConfigSerializer.descriptor)
        }
    }

    override fun toString() = "UserRegistrationConfig(isRegistrationEnabled=$isRegistrationEnabled)"

    internal object UserRegistrationConfigSerializer : GeneratedSerializer<UserRegistrationConfig> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.moengage.core.config.UserRegistrationConfig", this, 1).apply {
                // The key matches the property name here, so encoded data reads the same as the
                // Kotlin field.
                addElement("isRegistrationEnabled", false)
            }

        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(Boolean.serializer())
        }

        override fun serialize(encoder: Encoder, value: UserRegistrationConfig) {
            val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)
            compositeOutput.encodeBooleanElement(descriptor, 0, value.isRegistrationEnabled)
            compositeOutput.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): UserRegistrationConfig {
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
                        // Only index 0 is known; DECODE_DONE stops the loop and any other index
                        // throws UnknownFieldException.
                        input = compositeDecoder.decodeBooleanElement(descriptor, 0)
                        bitInput = bitInput or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            compositeDecoder.endStructure(descriptor)
            // The mask, not the boolean, decides whether this call succeeds.
            return UserRegistrationConfig(bitInput, input)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return emptyArray()
        }
    }

    companion object {
        fun serializer(): KSerializer<UserRegistrationConfig> = UserRegistrationConfigSerializer

        /**
         * Same as the no-argument constructor, with registration off.
         */
        fun createDefault() = UserRegistrationConfig()
    }
}
