// Stand-in for the Iterable SDK's Firebase messaging hooks (not served): a handled push becomes the pending payload data of IterableApi.
package com.iterable.iterableapi

import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage

object IterableFirebaseMessagingService {
    @JvmStatic
    fun handleMessageReceived(context: Context, remoteMessage: RemoteMessage): Boolean {
        val data = remoteMessage.data
        if (data.isEmpty()) return false
        val bundle = Bundle()
        data.forEach { (key, value) -> bundle.putString(key, value) }
        remoteMessage.notification?.title?.let { bundle.putString("title", it) }
        remoteMessage.notification?.body?.let { bundle.putString("body", it) }
        IterableApi.getInstance().payloadData = bundle
        return true
    }

    @JvmStatic
    fun handleTokenRefresh() {
        // No Iterable server here: the new token has nowhere to be registered.
    }
}
