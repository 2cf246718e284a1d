// Stand-in for Remote Config custom signals (firebase-config 21.5.0, the version served, lacks them): the signals set last are kept per config instance.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.WeakHashMap

class CustomSignals internal constructor(val signals: Map<String, String?>) {
    class Builder {
        private val signals = LinkedHashMap<String, String?>()

        fun put(key: String, value: String?) {
            signals[key] = value
        }

        fun build(): CustomSignals = CustomSignals(signals.toMap())
    }
}

fun customSignals(init: CustomSignals.Builder.() -> Unit): CustomSignals =
    CustomSignals.Builder().apply(init).build()

private val signalsByConfig = WeakHashMap<FirebaseRemoteConfig, Map<String, String?>>()

/** Merges the given signals into those already set on this instance; a null value removes its key. */
fun FirebaseRemoteConfig.setCustomSignals(customSignals: CustomSignals): Task<Void?> {
    synchronized(signalsByConfig) {
        val merged = LinkedHashMap(signalsByConfig[this].orEmpty())
        customSignals.signals.forEach { (key, value) -> if (value == null) merged.remove(key) else merged[key] = value }
        signalsByConfig[this] = merged
    }
    return Tasks.forResult(null)
}

