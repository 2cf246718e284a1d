/*
 * Maps IntervalKeyVO to and from a JSON string for Gson. Serializing writes toString as a
 * primitive and null as JSON null, while deserializing hands the string to IntervalKeyVO.parse.
 * Round trips work only if parse accepts what toString writes. Unreadable input is logged as a
 * warning and becomes null instead of failing the surrounding parse.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.fenrolix.android.entities.interval.IntervalKeyVO
import com.fenrolix.util.PrexLog
import java.lang.reflect.Type

class IntervalKeyVOTypeAdapter : JsonSerializer<IntervalKeyVO?>,
    JsonDeserializer<IntervalKeyVO?> {

    override fun serialize(
        src: IntervalKeyVO?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return if (src == null) {
            JsonNull.INSTANCE
        } else {
            JsonPrimitive(src.toString())
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): IntervalKeyVO? {
        if (json == null) return null
        return try {
            // asString throws on a JSON null or an object, and the catch below maps that, like any
            // parse failure, to null.
            val asString = json.asString
                ?: throw IllegalArgumentException("Expected interval key type is not a string.")
            IntervalKeyVO.parse(asString)
        } catch(e: Exception) {
            PrexLog.w("Invalid IntervalKey format `${json}`: $e")
            null
        }
    }
}
