/*
 * Folds profile settings events into the next UserProfileSettingsVO. Each reducer casts its event
 * to the class it is registered under in changeReducers and returns a copy of the current VO, so
 * it is only correct when run for events of its own key.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.setting

import com.fenrolix.android.domain.domain.userprofile.MySettingsLoadedState
import com.fenrolix.android.domain.domain.userprofile.UserProfileVisibilitySettingsUpdatedState
import com.fenrolix.android.entities.profile.UserProfileSettingsVO
import com.fenrolix.android.entities.profile.UserProfileVO
import kotlin.reflect.KClass

/** A view change reducer as the DataProvider takes it: the change and the current VO give the next VO. */
typealias Reducer<VO> = suspend (Any?, VO) -> VO

object ViewChangeReducers {
    /**
     * The copy takes positional arguments in the VO constructor's order, so reordering that
     * constructor's parameters would silently assign profileId, false and settings to other
     * fields.
     */
    private val mySettingsLoaded: Reducer<UserProfileSettingsVO> =  { event, viewData ->
        event as MySettingsLoadedState
        viewData.copy(
            event.profileId,
            false,
            event.settings
        )

    }

    /**
     * A null visibility in the event keeps the current value. For example, an event with only
     * tradeHistoryVisibility set changes trade history and leaves performanceVisibility as it was.
     */
    private val userProfileVisibilityUpdated: Reducer<UserProfileSettingsVO> = { event, viewData ->
        event as UserProfileVisibilitySettingsUpdatedState
        viewData.copy(
            settings = UserProfileVO.Settings(
                performanceVisibility = event.visibilitySettings.performanceVisibility ?: viewData.settings.performanceVisibility,
                tradeHistoryVisibility = event.visibilitySettings.tradeHistoryVisibility ?: viewData.settings.tradeHistoryVisibility,
            )
        )
    }

    /**
     * Keys must be the exact classes the reducers cast to; a mismatched pair would throw
     * ClassCastException when that reducer runs.
     */
    val changeReducers: Map<KClass<*>, Reducer<UserProfileSettingsVO>> = mapOf(
        MySettingsLoadedState::class to mySettingsLoaded,
        UserProfileVisibilitySettingsUpdatedState::class to userProfileVisibilityUpdated
    )
}
