/*
 * Holds screen name tracking options, namely whether package filtering is on and which package
 * names are whitelisted, with a kotlinx.serialization serializer for both. The set element's
 * serializer lives at index 1 of the companion's childSerializers array, with null at index 0 for
 * the boolean, and childSerializers, serialize and deserialize all read from that slot. Decoding
 * builds a two-bit mask, one bit per element, and the secondary constructor rejects input lacking
 * either one before unwrapping the set.
 */
package app.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

class ScreenNameTrackingConfig(
    val isPackageFilteringEnabled: Boolean = false,
    val whitelistedPackages: Set<String> = emptySet()
) {

    // Used by the serializer; fails when a required field was not decoded.
    constructor(seen: Int, isPackageFilteringEnabled: Boolean, whitelistedPackages: Set<String>?) : this(
        isPackageFilteringEnabled,
        run {
            // Bit 1 is the flag and bit 2 the set; only seen=3 passes, so input with just the flag
            // gives 1 and 3 = 1 and throws MissingFieldException.
            if (3 != (seen and 3)) {
                throwMissingFieldException(seen, 3, ScreenNameTrackingConfigSerializer.descriptor)
            }
            // Bit 2 is set only after the set element was decoded, so past the check this value
            // comes from the decoder.
            whitelistedPackages!!
        }
    )

    override fun toString() = "(isPackageFilteringEnabled=$isPackageFilteringEnabled" +
            ", whitelistedPackages=${whitelistedPackages.joinToString()}" +
            ")"

    internal object ScreenNameTrackingConfigSerializer : GeneratedSerializer<ScreenNameTrackingConfig> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.moengage.core.config.ScreenNameTrackingConfig", this, 2).apply {
                addElement("isPackageFilteringEnabled", false)
                addElement("whitelistedPackages", false)
            }

        override fun childSerializers(): Array<KSerializer<*>> {
            val parentSerializers = ScreenNameTrackingConfig.Companion.childSerializers
            // Index 0 of the companion array is null, so the boolean serializer is supplied here
            // and only slot 1 is taken from it.
            return arrayOf(Boolean.serializer(), parentSerializers[1]!!)
        }

        override fun serialize(encoder: Encoder, value: ScreenNameTrackingConfig) {
            val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)
            val parentSerializers = ScreenNameTrackingConfig.Companion.childSerializers
            compositeOutput.encodeBooleanElement(descriptor, 0, value.isPackageFilteringEnabled)
            compositeOutput.encodeSerializableElement(descriptor, 1, parentSerializers[1]!!, value.whitelistedPackages)
            compositeOutput.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): ScreenNameTrackingConfig {
            val compositeDecoder = decoder.beginStructure(descriptor)
            val serializers = ScreenNameTrackingConfig.Companion.childSerializers
            compositeDecoder.decodeSequentially()
            // Null until element 1 is read; it is passed back as the previous value on each read
            // of that element.
            var input: Set<String>? = null
            var bitInput = 0
            var input2 = false
            var readAll = true
            while (readAll) {
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> readAll = false
                    0 -> {
                        input2 = compositeDecoder.decodeBooleanElement(descriptor, 0)
                        // Elements may arrive in any order; each case sets only its own bit.
                        bitInput = bitInput or 1
                    }
                    1 -> {
                        input = compositeDecoder.decodeSerializableElement(descriptor, 1, serializers[1]!!, input)
                        bitInput = bitInput or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            compositeDecoder.endStructure(descriptor)
            return ScreenNameTrackingConfig(bitInput, input2, input)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return emptyArray()
        }
    }

    companion object {
        /**
         * Holds the set serializer once for reuse; slot 0 stays null because the boolean is
         * handled directly by the encode and decode calls.
         */
        private val childSerializers: Array<KSerializer<Set<String>>?> =
            arrayOf(null, SetSerializer(String.serializer()))

        fun serializer(): KSerializer<ScreenNameTrackingConfig> = ScreenNameTrackingConfigSerializer
    }
}
