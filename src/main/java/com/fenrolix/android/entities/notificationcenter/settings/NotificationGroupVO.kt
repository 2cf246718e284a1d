/*
 * Immutable value object for one notification group, identified by code, with a suppressed flag.
 */
package com.fenrolix.android.entities.notificationcenter.settings

data class NotificationGroupVO(
    val code: String,
    val name: String,
    val description: String,
    val isSuppressed: Boolean,
)
