/*
 * Reads typed remote config values for whichever API endpoint the device helper currently reports,
 * and keeps the active config current. Construction launches a fetch-and-activate on the given
 * scope and registers an update listener that launches one more fetch-and-activate when an update
 * touches any known key. Both getters delegate to the getValue extension, which owns the
 * per-endpoint fallback and the default value; this class only supplies the endpoint and a Gson
 * parser for non-primitive types.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemoteConfigRepositoryV2Impl(
    val remoteConfig : FirebaseRemoteConfig,
    private val deviceHelper: DeviceHelper,
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : RemoteConfigRepositoryV2 {

    /**
     * Runs in the constructor, so the first fetch starts on the scope at once while the listener
     * is registered on the calling thread.
     */
    init {
        scope.launch {
            remoteConfig.fetchAndActivate()
        }

        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                // Keys are rebuilt on each update with the endpoint as of that moment, so after an
                // endpoint switch only that endpoint's keys trigger a refetch.
                val keys = RemoteConfigKey.entries.map { it.rawKey(endpoint) }

                if(keys.isEmpty()) return

                // Refetch once if any of our keys was updated
                for (it in keys) {
                    if (configUpdate.updatedKeys.contains(it)) {
                        scope.launch {
                            remoteConfig.fetchAndActivate()
                        }
                        // Stops after the first matching key, so an update touching several keys
                        // still launches only one fetch.
                        break
                    }
                }
            }

            // Listener errors are only logged; cached values stay active and get keeps serving
            // them.
            override fun onError(error: FirebaseRemoteConfigException) {
                val code = error.code
                val cause = error.cause
                PrexLog.w("RemoteConfig", "code : $code / cause : $cause")
            }
        })
    }

    /**
     * Not stored: each call reads the device helper again, so an endpoint change applies to the
     * next get.
     */
    private val endpoint: PrexApiEndpoint
        get() = deviceHelper.apiEndpoint

    override fun <T : Any> get(key: RemoteConfigKey<T>): T {
        val value = remoteConfig.getValue(
            key = key,
            endpoint = endpoint,
            parse = { gson.fromJson(it, key.type) }
        )

        PrexLog.v(
            tag = "RemoteConfig",
            message = "Key ${key.key} is fetched from remote config. Value: $value",
        )

        return value
    }

    override fun <T : Any> getList(key: RemoteConfigKey<List<*>>, clazz: Class<T>): List<T> {
        val list = remoteConfig
            .getValue(
                key = key,
                endpoint = endpoint,
                parse = { gson.fromJson(it, List::class.java) }
            )
            .mapNotNull { value ->
                value?.let {
                    // Gson parses List::class without element type, giving generic elements such
                    // as maps; re-serializing each one and parsing with clazz yields typed
                    // objects, and null elements are dropped by mapNotNull.
                    gson.fromJson(gson.toJson(it), clazz)
                }
            }

        PrexLog.v(
            tag = "RemoteConfig",
            message = "Key ${key.key} is fetched from remote config. Value: $list",
        )

        return list
    }
}
