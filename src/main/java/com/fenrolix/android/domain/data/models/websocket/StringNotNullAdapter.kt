/*
 * Gson adapter that reads a JSON null as an empty string and writes a Kotlin null as an empty
 * string, so fields using it never receive null from a null token.
 */
package com.fenrolix.android.domain.data.models.websocket

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class StringNotNullAdapter : TypeAdapter<String>() {

    override fun write(out: JsonWriter, value: String?) {
        out.value(value.orEmpty())
    }

    override fun read(reader: JsonReader): String {
        return if (reader.peek() == JsonToken.NULL) {
            // The null token has to be consumed here, or the reader stays on it and the next read
            // fails.
            reader.nextNull()
            ""
        } else {
            // nextString also accepts a JSON number and returns its text.
            reader.nextString()
        }
    }
}
