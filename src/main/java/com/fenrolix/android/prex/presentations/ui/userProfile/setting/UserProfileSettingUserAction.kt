/*
 * Turns taps on the profile visibility settings screen into store dispatches and analytics events.
 * Turning a tab on and setting it to private both dispatch
 * UpdateUserProfileVisibilitySettingsAction for the current profile id. Only the field for the
 * chosen tab is filled; the other stays null. The remaining handlers either send one analytics
 * event or dispatch back navigation.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.setting

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.userprofile.UpdateUserProfileVisibilitySettingsAction
import com.fenrolix.android.entities.profile.UserProfileSettingRequestVO
import com.fenrolix.android.entities.profile.UserProfileSettingsVO
import com.fenrolix.android.entities.profile.UserProfileVO.ContentsTab
import com.fenrolix.android.entities.profile.UserProfileVO.Visibility
import com.fenrolix.android.prex.presentations.ui.userProfile.getProfileId
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.base.ViewModelDataProvider.EmptySocketFlowHolder
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper

/**
 * The store used by every dispatch comes from the delegated storeProvider rather than a field of
 * this class.
 */
class UserProfileSettingUserAction(
    storeProvider: StoreProvider<AppState>,
    private val analyticsHelper: AnalyticsHelper,
    override val dataProvider: ViewModelDataProvider<UserProfileSettingsVO, EmptySocketFlowHolder>
) : StoreProvider<AppState> by storeProvider,
    VOProvider<UserProfileSettingsVO> {

    /**
     * Only the turn-on direction acts here: with isTurnOn false, nothing is dispatched and no
     * event is sent.
     */
    fun onClickToggle(contentsTab: ContentsTab, isTurnOn: Boolean) {
        if (isTurnOn) {
            // The SwitchPublicToggleClick event and its params, tagged "expand" plus the tab's
            // analyticsPrivateInfo, travel inside the action instead of being sent directly.
            store.dispatch(
                action = UpdateUserProfileVisibilitySettingsAction(
                    profileId = store.getProfileId(),
                    visibilitySettings = UserProfileSettingRequestVO.Settings(
                        performanceVisibility = Visibility.PUBLIC.takeIf {
                            // Example: for ContentsTab.Performance this gives
                            // performanceVisibility = PUBLIC and tradeHistoryVisibility = null. A
                            // tab that is neither of the two checked leaves both fields null.
                            contentsTab == ContentsTab.Performance
                        },
                        tradeHistoryVisibility = Visibility.PUBLIC.takeIf {
                            contentsTab == ContentsTab.TradingActivity
                        }
                    ),
                    event = AnalyticsEvent.SwitchPublicToggleClick,
                    eventParams = mapOf(
                        AnalyticsEventParam.ToggleType to "expand",
                        AnalyticsEventParam.PrivateInfo to contentsTab.analyticsPrivateInfo
                    )
                )
            )

            // Sent straight after dispatch returns, with no check of the update's outcome.
            analyticsHelper.sendEvent(AnalyticsEvent.ToggleSettingBottomSheetView)
        }
    }

    /**
     * Reached from the Done button of the public confirmation sheet after it closes; it only logs.
     */
    fun onClickPublicNowDone() {
        analyticsHelper.sendEvent(AnalyticsEvent.PublicNowDoneClick)
    }

    fun onClickNavigateBack() {
        store.dispatch(BackNavigateAction)
    }

    /**
     * Mirrors the turn-on path with PRIVATE and ToggleType "collapse", but runs unconditionally.
     * For ContentsTab.TradingActivity it sends tradeHistoryVisibility = PRIVATE and
     * performanceVisibility = null.
     */
    fun onClickSetToPrivate(contentsTab: ContentsTab) {
        store.dispatch(
            action = UpdateUserProfileVisibilitySettingsAction(
                profileId = store.getProfileId(),
                visibilitySettings = UserProfileSettingRequestVO.Settings(
                    performanceVisibility = Visibility.PRIVATE.takeIf {
                        contentsTab == ContentsTab.Performance
                    },
                    tradeHistoryVisibility = Visibility.PRIVATE.takeIf {
                        contentsTab == ContentsTab.TradingActivity
                    }
                ),
                event = AnalyticsEvent.SwitchPublicToggleClick,
                eventParams = mapOf(
                    AnalyticsEventParam.ToggleType to "collapse",
                    AnalyticsEventParam.PrivateInfo to contentsTab.analyticsPrivateInfo
                )
            )
        )

        // Sent after the dispatch, in addition to the SwitchPublicToggleClick event carried inside
        // the action.
        analyticsHelper.sendEvent(AnalyticsEvent.SetToPrivateButtonClick)
    }

    /**
     * Only records the close tap; nothing is dispatched, so the visibility setting stays as it
     * was.
     */
    fun onClickCloseInConfirmClose() {
        analyticsHelper.sendEvent(AnalyticsEvent.SetToPrivateCloseClick)
    }
}
