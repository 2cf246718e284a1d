package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.prex.PrexFirebaseMessagingService
import com.fenrolix.util.PrexLog

/**
 * Handles a push message map by only logging a debug line; the message's keys and values are
 * ignored.
 */
public class MainActivityPushMessageReceiver internal constructor() : PrexFirebaseMessagingService.MessageReceiver {
    public override fun handle(message: Map<String, String>) {
        PrexLog.d("fcm message consumed in MainActivity")
    }
}
