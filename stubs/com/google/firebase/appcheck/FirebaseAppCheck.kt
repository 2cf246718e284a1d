// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck is not served): tokens come from the installed provider, kept until they expire.
package com.google.firebase.appcheck

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

class FirebaseAppCheck private constructor() {
    private var provider: AppCheckProvider? = null
    private var cachedToken: AppCheckToken? = null

    @Synchronized
    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        provider = factory.create()
        cachedToken = null
    }

    @Synchronized
    fun getAppCheckToken(forceRefresh: Boolean): Task<AppCheckToken> {
        val provider = provider
            ?: return Tasks.forException(IllegalStateException("No AppCheckProvider installed."))
        val cached = cachedToken
        if (!forceRefresh && cached != null && cached.expireTimeMillis > System.currentTimeMillis()) {
            return Tasks.forResult(cached)
        }
        return provider.getToken().addOnSuccessListener { token -> synchronized(this) { cachedToken = token } }
    }

    companion object {
        internal val instance = FirebaseAppCheck()
    }
}

val Firebase.appCheck: FirebaseAppCheck
    get() = FirebaseAppCheck.instance
