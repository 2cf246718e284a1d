/*
 * Bell state: visibility and red dot; empty hides both.
 */
package com.fenrolix.trade.presentation.home

data class NotificationRO(
    val showNotificationCenter: Boolean,
    val showDot: Boolean,
) {
    companion object {
        val empty = NotificationRO(false, false)
    }
}
