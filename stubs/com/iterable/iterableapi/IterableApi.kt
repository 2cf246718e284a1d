// Stand-in for the Iterable SDK entry point (com.iterable:iterableapi is not served): keeps the user and the last push payload locally, no server.
package com.iterable.iterableapi

import android.os.Bundle

class IterableApi private constructor() {
    @Volatile
    private var userId: String? = null

    @Volatile
    private var authToken: String? = null

    /** Data of the last push handled, or null when none is pending. */
    @Volatile
    var payloadData: Bundle? = null
        internal set

    fun setUserId(userId: String?) {
        setUserId(userId, null)
    }

    fun setUserId(userId: String?, authToken: String?) {
        this.userId = userId
        this.authToken = authToken
        if (userId == null) {
            payloadData = null
        }
    }

    companion object {
        private val instance = IterableApi()

        @JvmStatic
        fun getInstance(): IterableApi = instance
    }
}
