/*
 * Resolves a remote config key against API endpoints, falling back from the requested endpoint to
 * lower environment levels before using the key's default. The stored name is the key text
 * followed by the endpoint name.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey
import com.fenrolix.util.PrexLog

internal fun <T> RemoteConfigKey<T>.rawKey(endpoint: PrexApiEndpoint): String {
    return "$key${endpoint.name}"
}

internal fun <T> FirebaseRemoteConfig.getValue(
    key: RemoteConfigKey<T>,
    endpoint: PrexApiEndpoint,
    parse: (String) -> T
): T {
    // Only endpoints at or below the requested level qualify, highest first: with levels 0, 1 and
    // 2 and a request at level 1, it tries 1 then 0.
    val eligibleEndpoints = PrexApiEndpoint.entries
        .filter { it.environmentLevel <= endpoint.environmentLevel }
        .sortedByDescending { it.environmentLevel }

    for (fallbackEndpoint in eligibleEndpoints) {
        val rawKey = key.rawKey(fallbackEndpoint)
        // Skips endpoints whose combined key is not defined under the key's prefix, so undefined
        // entries never return the library's static default.
        if (getKeysByPrefix(key.key).contains(rawKey).not()) {
            PrexLog.v(
                tag = "RemoteConfig",
                message = "No $rawKey defined on given $endpoint. Try next endpoint.",
            )
            continue
        } else {
            try {
                // Primitive and String types use typed getters, with Float and Int narrowed from
                // double and long; any other type goes through the caller's parse.
                val value: T = when (key.type) {
                    Boolean::class.javaPrimitiveType -> getBoolean(rawKey) as T
                    Double::class.javaPrimitiveType -> getDouble(rawKey) as T
                    Float::class.javaPrimitiveType -> getDouble(rawKey).toFloat() as T
                    Long::class.javaPrimitiveType -> getLong(rawKey) as T
                    Int::class.javaPrimitiveType -> getLong(rawKey).toInt() as T
                    String::class.java -> getString(rawKey) as T
                    else -> parse(getString(rawKey))
                }

                // A null result moves on to the next endpoint, like a missing key.
                if (value != null) {
                    return value
                }
            } catch (e: Exception) {
                // Any thrown exception, from a getter or from parse, is logged and the next
                // endpoint is tried.
                PrexLog.v(
                    tag = "RemoteConfig",
                    message = "Failed to get value for key $rawKey. Try next endpoint."
                )
            }
        }
    }

    PrexLog.w(
        tag = "RemoteConfig",
        message = "Failed to get value for key ${key.key}. Use default value."
    )
    return key.defaultValue
}
