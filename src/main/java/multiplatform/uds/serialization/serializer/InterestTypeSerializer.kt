/*
 * Writes an InterestType as one string from toString and reads it back through
 * InterestType.fromString, so a round trip holds only where fromString accepts toString's output.
 */
package multiplatform.uds.serialization.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import multiplatform.uds.model.InterestType

internal object InterestTypeSerializer : KSerializer<InterestType> {
    /**
     * The STRING primitive kind makes formats such as JSON write a bare string, not an object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("multiplatform.uds.serialization.serializer.InterestType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder) = InterestType.fromString(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: InterestType) = encoder.encodeString(value.toString())
}
