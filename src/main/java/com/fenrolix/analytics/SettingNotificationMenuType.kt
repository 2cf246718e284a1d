/*
 * Capitalised FAQ and Version labels for settings menu analytics.
 */
package com.fenrolix.analytics

object SettingNotificationMenuType {
    const val FAQ = "FAQ"
    const val Version = "Version"
}
