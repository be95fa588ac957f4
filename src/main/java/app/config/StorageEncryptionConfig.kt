/*
 * Wraps the storage encryption flag, which has no default and must be passed at construction,
 * together with a kotlinx.serialization serializer for it. The flag is written as one boolean
 * element under an encoded key that differs from the property name, so stored data must use that
 * key. Decoding records element 0 in a bitmask, and the secondary constructor throws when it is
 * missing. StorageSecurityConfig reuses this serializer for its nested element.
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

class StorageEncryptionConfig(val isStorageEncryptionEnabled: Boolean) {

    // Used by the serializer; fails when the required field was not decoded.
    constructor(seen: Int, isStorageEncryptionEnabled: Boolean) : this(isStorageEncryptionEnabled) {
        // seen is 1 when the flag was decoded and 0 otherwise; 0 and 1 = 0 differs from 1, so
        // missing input throws.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, StorageEncryptionConfigSerializer.descriptor)
        }
    }

    override fun toString() = "(isStorageEncryptionEnabled=$isStorageEncryptionEnabled)"

    internal object StorageEncryptionConfigSerializer : GeneratedSerializer<StorageEncryptionConfig> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.moengage.core.config.StorageEncryptionConfig", this, 1).apply {
                // The key written and read for isStorageEncryptionEnabled; renaming it changes
                // which stored data is accepted.
                addElement("isEncryptionEnabled", false)
            }

        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(Boolean.serializer())
        }

        override fun serialize(encoder: Encoder, value: StorageEncryptionConfig) {
            val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)
            compositeOutput.encodeBooleanElement(descriptor, 0, value.isStorageEncryptionEnabled)
            compositeOutput.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): StorageEncryptionConfig {
            val compositeDecoder = decoder.beginStructure(descriptor)
            compositeDecoder.decodeSequentially()
            // Placeholder only; the constructor never keeps it unless bit 1 is also set.
            var input = false
            var bitInput = 0
            var readAll = true
            while (readAll) {
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> readAll = false
                    0 -> {
                        input = compositeDecoder.decodeBooleanElement(descriptor, 0)
                        bitInput = bitInput or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            compositeDecoder.endStructure(descriptor)
            // Routes through the mask-checking constructor rather than the primary one.
            return StorageEncryptionConfig(bitInput, input)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return emptyArray()
        }
    }

    companion object {
        fun serializer(): KSerializer<StorageEncryptionConfig> = StorageEncryptionConfigSerializer
    }
}
