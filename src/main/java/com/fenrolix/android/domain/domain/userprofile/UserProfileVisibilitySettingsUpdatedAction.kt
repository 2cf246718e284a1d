/*
 * Carries saved visibility settings and an optional performance overview, which the reducer copies
 * unchanged into UserProfileVisibilitySettingsUpdatedState.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.entities.profile.UserProfileSettingRequestVO
import com.fenrolix.android.entities.profile.UserProfileVO

data class UserProfileVisibilitySettingsUpdatedAction(
    val visibilitySettings: UserProfileSettingRequestVO.Settings,
    val performanceOverview: UserProfileVO.PerformanceOverview?
): UserProfileAction()
