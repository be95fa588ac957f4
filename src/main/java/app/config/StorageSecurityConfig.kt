/*
 * Groups storage security settings around one nested StorageEncryptionConfig and serializes them
 * with kotlinx.serialization. Both serializing and deserializing hand the nested object to
 * StorageEncryptionConfigSerializer, so its encoded form sits as an object under this class's
 * single element. Decoding tracks that element in a bitmask, and the secondary constructor both
 * checks the bit and unwraps the nullable value. createDefault builds an instance with encryption
 * turned off.
 */
package app.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

class StorageSecurityConfig(
    val storageEncryptionConfig: StorageEncryptionConfig
) {

    // Used by the serializer; fails when the required field was not decoded.
    constructor(seen: Int, storageEncryptionConfig: StorageEncryptionConfig?) : this(
        run {
            // seen=1 means the nested object was decoded; seen=0 leaves input null and throws
            // MissingFieldException here, before the unwrap below.
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, StorageSecurityConfigSerializer.descriptor)
            }
            // Reached only when bit 1 is set, which the decode loop does right after assigning the
            // decoded object.
            storageEncryptionConfig!!
        }
    )

    override fun toString() = "(storageEncryptionConfig=$storageEncryptionConfig)"

    internal object StorageSecurityConfigSerializer : GeneratedSerializer<StorageSecurityConfig> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.moengage.core.config.StorageSecurityConfig", this, 1).apply {
                addElement("storageEncryptionConfig", false)
            }

        override fun childSerializers(): Array<KSerializer<*>> {
            // The nested serializer here must match the one used in serialize and deserialize so
            // the descriptor and the encoded structure agree.
            return arrayOf(StorageEncryptionConfig.StorageEncryptionConfigSerializer)
        }

        override fun serialize(encoder: Encoder, value: StorageSecurityConfig) {
            val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)
            compositeOutput.encodeSerializableElement(descriptor, 0, StorageEncryptionConfig.StorageEncryptionConfigSerializer, value.storageEncryptionConfig)
            compositeOutput.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): StorageSecurityConfig {
            val compositeDecoder = decoder.beginStructure(descriptor)
            compositeDecoder.decodeSequentially()
            // Null until element 0 arrives; it is also passed as the previous value on each read.
            var input: StorageEncryptionConfig? = null
            var bitInput = 0
            var readAll = true
            while (readAll) {
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> readAll = false
                    0 -> {
                        input = compositeDecoder.decodeSerializableElement(descriptor, 0, StorageEncryptionConfig.StorageEncryptionConfigSerializer, input)
                        bitInput = bitInput or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            compositeDecoder.endStructure(descriptor)
            return StorageSecurityConfig(bitInput, input)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return emptyArray()
        }
    }

    companion object {
        /**
         * Returns the single shared serializer object.
         */
        fun serializer(): KSerializer<StorageSecurityConfig> = StorageSecurityConfigSerializer

        fun createDefault(): StorageSecurityConfig {
            // The flag has no default, so the default config spells out false.
            val storageEncryptionConfig = StorageEncryptionConfig(false)
            return StorageSecurityConfig(storageEncryptionConfig)
        }
    }
}
