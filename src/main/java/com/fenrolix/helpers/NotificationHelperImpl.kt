/*
 * Answers notification questions through a NotificationManagerCompat created lazily from the
 * context. The channel checks use the channel whose id is the package name. It is looked up on
 * first use, and that result is reused for the instance's lifetime.
 */
package com.fenrolix.helpers

import android.app.NotificationChannel
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.fenrolix.core.helpers.notification.NotificationHelper
import com.fenrolix.util.PrexLog

class NotificationHelperImpl(
    private val context: Context,
) : NotificationHelper {
    override fun isAppNotificationEnabled(): Boolean {
        // Any exception from the system check is logged and treated as notifications disabled.
        return runCatching { notificationManager.areNotificationsEnabled() }
            .onFailure {
                PrexLog.w("Global", "Failed to check if notifications are enabled. e=$it")
            }
            .getOrDefault(false)
    }

    override fun isDefaultNotificationChannelEnabled(): Boolean {
        // Below API 26 there are no channels, so this counts as enabled. From 26 on, the channel
        // must exist with importance above NONE.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            true
        } else {
            val channel: NotificationChannel? = defaultNotificationChannel
            channel != null && channel.importance > NotificationManagerCompat.IMPORTANCE_NONE
        }
    }

    override fun isChannelAlreadyCreated(channelId: String): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            defaultNotificationChannel != null
        } else {
            false
        }
    }

    private val notificationManager by lazy {
        NotificationManagerCompat.from(context)
    }

    private val defaultNotificationChannel by lazy {
        notificationManager.getNotificationChannel(context.packageName)
    }
}
