/*
 * Saves the profile's visibility settings, then emits an update action and a request to load open
 * trading positions, and finally sends the attached analytics event if there is one. The steps run
 * in order inside a flow collector, so a throw from the save or the profile fetch stops every
 * later step.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.entities.profile.PositionStatus
import com.fenrolix.android.entities.profile.UserProfileSettingRequestVO
import com.fenrolix.android.entities.profile.UserProfileVO
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flows/strategies related to Update User Profile Visibility.
 */
internal suspend fun FlowCollector<UserProfileAction>.updateUserProfileVisibilityFlow(
    processor: UserProfileActionProcessor,
    action: UpdateUserProfileVisibilitySettingsAction
) {
    processor.userRepository.putUserProfileSetting(
        UserProfileSettingRequestVO(
            settings = action.visibilitySettings
        )
    )

    // The performance overview is only fetched when it is public
    val performanceOverview = if(action.visibilitySettings.performanceVisibility != UserProfileVO.Visibility.PUBLIC) null
    else {
        // Refetches the whole profile only to read its performance overview, and only after the
        // save has returned.
        processor.userRepository.getUserProfile(action.profileId).performanceOverview
    }

    emit(
        UserProfileVisibilitySettingsUpdatedAction(
            visibilitySettings = action.visibilitySettings,
            performanceOverview = performanceOverview
        )
    )

    emit(
        RequestTradingActivityAction(
            profileId = action.profileId,
            positionStatus = PositionStatus.OPEN
        )
    )


    // A null event skips analytics; the params are passed along as given.
    action.event?.let {
        processor.analyticsHelper.sendEvent(it, action.eventParams)
    }
}
