/*
 * Gives any type exposing a Gson instance default helpers that parse JSON by class or TypeToken
 * and serialize values.
 */
package com.fenrolix.android.prex.webviewbridge

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

interface HasGson {
    val gson: Gson
    fun <T> fromJson(json: String, type: TypeToken<T>): T {
        return gson.fromJson(json, type)
    }

    fun <T> fromJson(json: String, type: Class<T>): T {
        return gson.fromJson(json, type)
    }

    fun toJson(value: Any?): String {
        return gson.toJson(value)
    }
}
