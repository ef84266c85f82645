/*
 * Writes a Site as one string from toString and reads it back through Site.fromString, declared as
 * a STRING primitive so formats such as JSON store a bare string; a round trip holds only where
 * fromString accepts toString's output.
 */
package multiplatform.uds.serialization.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import multiplatform.uds.configuration.Site

internal object SiteSerializer : KSerializer<Site> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("multiplatform.uds.serialization.serializer.Site", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder) = Site.fromString(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: Site) = encoder.encodeString(value.toString())
}
