/*
 * Reads navigation arguments stored as JSON strings in a Bundle and parses them with the shared
 * Gson instance, as one object or a list; any failure gives null instead of throwing.
 */
package com.fenrolix.android.prex.navigation

import android.os.Bundle
import com.google.gson.reflect.TypeToken
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import java.io.Serializable

inline fun <reified T: Serializable> Bundle.getSerializableArgument(key: String): T? {
    return kotlin.runCatching {
        // Reified T lets T::class.java reach Gson at runtime; a missing key yields a null string,
        // so null comes back.
        gson.fromJson<T>(getString(key), T::class.java)
    }.getOrNull()
}

inline fun <reified T: Serializable> Bundle.getSerializableListArgument(key: String): List<T>? {
    return kotlin.runCatching {
        // Anonymous TypeToken subclass keeps the generic list type for Gson
        gson.fromJson<List<T>>(getString(key), object: TypeToken<List<T>>() {}.type)
    }.getOrNull()
}
