// Stand-in for Firebase App Check's Play Integrity provider (not served): there is no Play Integrity service here, so every token request fails.
package com.google.firebase.appcheck.playintegrity

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.appcheck.AppCheckProvider
import com.google.firebase.appcheck.AppCheckProviderFactory
import com.google.firebase.appcheck.AppCheckToken

class PlayIntegrityAppCheckProviderFactory private constructor() : AppCheckProviderFactory {
    override fun create(): AppCheckProvider = object : AppCheckProvider {
        override fun getToken(): Task<AppCheckToken> =
            Tasks.forException(IllegalStateException("Play Integrity is not available on this device."))
    }

    companion object {
        private val instance = PlayIntegrityAppCheckProviderFactory()

        @JvmStatic
        fun getInstance(): PlayIntegrityAppCheckProviderFactory = instance
    }
}
