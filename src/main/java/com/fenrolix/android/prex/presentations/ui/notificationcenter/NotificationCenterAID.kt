/*
 * Supplies fixed test-tag strings for the notification center screen and builds the tag for a
 * single notification setting tab.
 */
package com.fenrolix.android.prex.presentations.ui.notificationcenter

import java.util.Locale

object NotificationCenterAID {
    const val BackIcon = "back_icon"
    const val NotificationTitleNo1 = "notification_title_no1"
    const val TabNotificationSettingAllow = "tab_notification_setting_allow"
    const val TabNotificationSettingIcon = "tab_notification_setting_icon"

    /**
     * Locale.ROOT keeps the tag the same whatever the device locale, e.g. ("Marketing", true)
     * gives "tab_notification_setting_marketing_enable".
     */
    fun TabNotificationSetting(value: String, isAllow: Boolean): String {
        val lowerCase = value.lowercase(Locale.ROOT)
        return "tab_notification_setting_" + lowerCase + "_" + (if (isAllow) "enable" else "disable")
    }
}
