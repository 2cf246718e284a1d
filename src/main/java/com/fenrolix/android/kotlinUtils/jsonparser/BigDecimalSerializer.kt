/*
 * Encodes BigDecimal as a JSON string in plain notation, so 1E+3 is written as "1000", and parses
 * strings back to BigDecimal.
 */
package com.fenrolix.android.kotlinUtils.jsonparser

import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BigDecimalSerializer : KSerializer<BigDecimal> {
    override val descriptor = PrimitiveSerialDescriptor("BigDecimal", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: BigDecimal) {
        encoder.encodeString(value.toPlainString())
    }

    override fun deserialize(decoder: Decoder): BigDecimal {
        // A string that is not numeric makes toBigDecimal throw NumberFormatException.
        return decoder.decodeString().toBigDecimal()
    }
}
