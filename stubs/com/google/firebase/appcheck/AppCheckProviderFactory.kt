// Stand-in for Firebase App Check's provider interfaces (firebase-appcheck is not served).
package com.google.firebase.appcheck

import com.google.android.gms.tasks.Task

interface AppCheckProviderFactory {
    fun create(): AppCheckProvider
}

interface AppCheckProvider {
    fun getToken(): Task<AppCheckToken>
}
