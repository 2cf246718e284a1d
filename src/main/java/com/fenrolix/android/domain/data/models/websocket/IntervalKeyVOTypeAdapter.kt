/*
 * Gson adapter that writes an IntervalKeyVO as one JSON string and reads it back through
 * IntervalKeyVO.parse.
 */
package com.fenrolix.android.domain.data.models.websocket

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.fenrolix.android.entities.interval.IntervalKeyVO

class IntervalKeyVOTypeAdapter : TypeAdapter<IntervalKeyVO>() {

    override fun write(out: JsonWriter, value: IntervalKeyVO) {
        // read can only accept this output if IntervalKeyVO.parse understands the toString text
        // form.
        out.value(value.toString())
    }

    override fun read(reader: JsonReader): IntervalKeyVO {
        val next = reader.peek()
        // peek consumes nothing. Any other token, JSON null included, is rejected here with
        // JsonParseException.
        if (next != JsonToken.STRING) throw JsonParseException("Expected a string for IntervalKeyVO, but found: ${next}")
        val value = reader.nextString()
        return IntervalKeyVO.parse(value)
    }
}
