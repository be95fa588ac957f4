/*
 * Holds the background sync flag, on by default, with a kotlinx.serialization serializer that
 * encodes it as one required boolean element. Decoding loops over element indices, marks each one
 * read in a bitmask, and passes the mask to the secondary constructor, which throws when the
 * element never appeared. createDefault and the no-argument constructor are the only paths that
 * fall back to the true default; decoded input must carry the value.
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

class RttConfig(val isBackgroundSyncEnabled: Boolean = true) {

    // Used by the serializer; fails when the required field was not decoded.
    constructor(seen: Int, isBackgroundSyncEnabled: Boolean) : this(isBackgroundSyncEnabled) {
        // With the element read, seen is 1 and 1 and 1 equals 1; with it absent, seen is 0 and
        // MissingFieldException is thrown before the object is used.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, RttConfigSerializer.descriptor)
        }
    }

    override fun toString() = "(isBackgroundSyncEnabled=$isBackgroundSyncEnabled)"

    internal object RttConfigSerializer : GeneratedSerializer<RttConfig> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.moengage.core.config.RttConfig", this, 1).apply {
                addElement("isBackgroundSyncEnabled", false)
            }

        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(Boolean.serializer())
        }

        override fun serialize(encoder: Encoder, value: RttConfig) {
            val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)
            compositeOutput.encodeBooleanElement(descriptor, 0, value.isBackgroundSyncEnabled)
            compositeOutput.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): RttConfig {
            val compositeDecoder = decoder.beginStructure(descriptor)
            compositeDecoder.decodeSequentially()
            // Starts false, so a decoded object never picks up the primary constructor's true
            // default; the mask check keeps this placeholder from being returned.
            var input = false
            var bitInput = 0
            var readAll = true
            while (readAll) {
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    // DECODE_DONE ends the loop; any index other than 0 throws
                    // UnknownFieldException instead.
                    CompositeDecoder.DECODE_DONE -> readAll = false
                    0 -> {
                        input = compositeDecoder.decodeBooleanElement(descriptor, 0)
                        bitInput = bitInput or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            compositeDecoder.endStructure(descriptor)
            return RttConfig(bitInput, input)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return emptyArray()
        }
    }

    companion object {
        fun createDefault() = RttConfig()
        fun serializer(): KSerializer<RttConfig> = RttConfigSerializer
    }
}
