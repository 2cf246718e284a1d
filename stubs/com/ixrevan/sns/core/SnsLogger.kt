// Stand-in for the identity-verification SDK's logger (the SDK is not served): writes to the Android log.
package com.ixrevan.sns.core

import android.util.Log

object SnsLogger {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
