/*
 * Lazily builds and caches Gson: the first read of gson runs initializeGson, which stores a
 * builder result configured by gsonBuilderOptions.
 */
package com.fenrolix.android.prex.webviewbridge

import com.google.gson.Gson
import com.google.gson.GsonBuilder

interface GsonFactory : HasGson {
    var cachedGson: Gson?
    override val gson: Gson
        get() {
            if (cachedGson == null) {
                initializeGson()
            }
            return cachedGson!!
        }

    fun gsonBuilderOptions(builder: GsonBuilder)

    fun initializeGson() {
        cachedGson = initializeGson {
            gsonBuilderOptions(this)
        }
    }
}
