// Stand-in for the identity-verification SDK's internal logger (the SDK is not served): writes to the Android log.
package com.ixrevan.sns.internal.log

import android.util.Log

object AppLogger {
    fun v(tag: String, message: String) {
        Log.v(tag, message)
    }
}
