// Stand-in for Firebase App Check's token (firebase-appcheck is not served).
package com.google.firebase.appcheck

class AppCheckToken(
    val token: String,
    val expireTimeMillis: Long,
)
