/*
 * State after visibility settings are saved; performanceOverview can be null, so readers must
 * handle its absence.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.entities.profile.UserProfileSettingRequestVO
import com.fenrolix.android.entities.profile.UserProfileVO

data class UserProfileVisibilitySettingsUpdatedState(
    val visibilitySettings: UserProfileSettingRequestVO.Settings,
    val performanceOverview: UserProfileVO.PerformanceOverview?
): UserProfileState()
