/*
 * Carries a profile id and requested visibility settings as a user-profile action, optionally with
 * analytics event data.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.profile.UserProfileSettingRequestVO

/**
 * The event defaults to null and its params to an empty map.
 */
data class UpdateUserProfileVisibilitySettingsAction(
    val profileId: String,
    val visibilitySettings: UserProfileSettingRequestVO.Settings,
    val event: AnalyticsEvent? = null,
    val eventParams: Map<out AnalyticsEventParam, Any> = mapOf()
) : UserProfileAction()
