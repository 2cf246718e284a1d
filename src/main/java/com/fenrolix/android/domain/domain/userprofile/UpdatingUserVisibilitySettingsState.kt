/*
 * User-profile state with one flag per visibility-settings group being updated.
 */
package com.fenrolix.android.domain.domain.userprofile

data class UpdatingUserVisibilitySettingsState(
    val updatingPerformanceVisibilitySettings: Boolean,
    val updatingTradingActivityVisibilitySettings: Boolean
): UserProfileState()
