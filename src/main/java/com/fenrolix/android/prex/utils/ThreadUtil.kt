/*
 * Reports whether the calling thread is running the main looper.
 */
package com.fenrolix.android.prex.utils

import android.os.Looper

class ThreadUtil {
    companion object {
        fun isMainThread(): Boolean {
            return Looper.myLooper() == Looper.getMainLooper()
        }
    }
}
