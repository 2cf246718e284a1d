/*
 * Shared Gson and kotlinx Json instances; the Json instance skips unknown keys.
 */
package com.fenrolix.android.kotlinUtils.jsonparser

import com.google.gson.Gson
import kotlinx.serialization.json.Json

val gson = Gson()
val kSerializer = Json {
    ignoreUnknownKeys = true
}
