/*
 * Holds string identifiers for the notification and gift icons.
 */
package com.fenrolix.core.widget

object WidgetAID {

    const val NotificationIcon = "notification_icon"
    const val GiftIcon = "gift_icon"
}
