/*
 * Holds a rectangle's position and size as four numbers and converts it to and from a Gson JSON
 * object keyed "x", "y", "width" and "height". toJson writes each field as a number property.
 * fromJson parses a string and passes the object to fromJsonObject, which reads all four keys.
 * Failures that the code catches are rethrown as JsonParseException with the original error as
 * cause.
 */
package com.datadog.android.rum.model

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser

/**
 * Rectangle given by its position and size.
 * @param x
 *   X coordinate
 * @param y
 *   Y coordinate
 * @param width
 *   Width
 * @param height
 *   Height
 */
data class RumRect(
    val x: Number,
    val y: Number,
    val width: Number,
    val height: Number
) {
    fun toJson(): JsonElement {
        return JsonObject().apply {
            addProperty("x", x)
            addProperty("y", y)
            addProperty("width", width)
            addProperty("height", height)
        }
    }
    companion object {
        @JvmStatic
        @Throws(com.google.gson.JsonParseException::class)
        fun fromJson(jsonStr: String): RumRect {
            try {
                // asJsonObject throws IllegalStateException when the top-level value is not an
                // object, such as "[1,2]", and that is rewrapped below.
                val json = JsonParser.parseString(jsonStr).asJsonObject
                return fromJsonObject(json)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type RumRect", e)
            }
        }
        @JvmStatic
        @Throws(com.google.gson.JsonParseException::class)
        fun fromJsonObject(json: JsonObject): RumRect {
            try {
                // A missing key makes get return null, so asNumber throws NullPointerException,
                // which the last catch turns into JsonParseException.
                val x = json.get("x").asNumber
                val y = json.get("y").asNumber
                val width = json.get("width").asNumber
                val height = json.get("height").asNumber
                return RumRect(
                    x = x,
                    y = y,
                    width = width,
                    height = height
                )
            } catch (e: java.lang.IllegalStateException) {
                throw JsonParseException("Unable to parse json into type RumRect", e)
            } catch (e: java.lang.NumberFormatException) {
                throw JsonParseException("Unable to parse json into type RumRect", e)
            } catch (e: java.lang.NullPointerException) {
                throw JsonParseException("Unable to parse json into type RumRect", e)
            }
        }
    }
}
