/*
 * Turns user-profile actions into new UserProfileVO values: screen view changes, plus domain
 * states for profile load, trading-activity paging, visibility settings, profile save,
 * follow/unfollow and follow notifications. Each reducer is a suspend lambda that takes the action
 * as Any and the current VO, and returns a copy; none mutates its input. Callers look up the
 * action's KClass in changeReducers and invoke the match. Each reducer casts the action to the
 * type it is keyed by, so a key and its lambda must name the same class. Trading activity loads in
 * two steps: a started state sets loading flags, then a succeeded state replaces or appends the
 * page.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile

import com.fenrolix.android.domain.domain.userprofile.FollowFailedState
import com.fenrolix.android.domain.domain.userprofile.FollowRequestWaitingState
import com.fenrolix.android.domain.domain.userprofile.FollowSuccessState
import com.fenrolix.android.domain.domain.userprofile.RequestTradingActivityStartedState
import com.fenrolix.android.domain.domain.userprofile.RequestTradingActivitySucceedState
import com.fenrolix.android.domain.domain.userprofile.UnfollowFailedState
import com.fenrolix.android.domain.domain.userprofile.UnfollowRequestWaitingState
import com.fenrolix.android.domain.domain.userprofile.UnfollowSuccessState
import com.fenrolix.android.domain.domain.userprofile.UpdateFollowNotificationsFailedState
import com.fenrolix.android.domain.domain.userprofile.UpdateFollowNotificationsSuccessState
import com.fenrolix.android.domain.domain.userprofile.UpdatingFollowNotificationsState
import com.fenrolix.android.domain.domain.userprofile.UpdatingUserVisibilitySettingsState
import com.fenrolix.android.domain.domain.userprofile.UserProfileInitState
import com.fenrolix.android.domain.domain.userprofile.UserProfileLoadSucceedState
import com.fenrolix.android.domain.domain.userprofile.UserProfileVisibilitySettingsUpdatedState
import com.fenrolix.android.domain.domain.userprofile.edit.SaveUserProfileSuccessState
import com.fenrolix.android.entities.profile.PositionStatus
import com.fenrolix.android.entities.profile.TradeHistoryVO
import com.fenrolix.android.entities.profile.UserProfileVO
import kotlin.reflect.KClass

/**
 * Only changeReducers is public; every reducer below is reachable just through that map.
 */
object ViewChangeReducers {

    /**
     * The cast throws ClassCastException if this lambda is called with any action other than
     * TabSelected, so it must only be reached via its map key.
     */
    private val tabSelected: suspend (Any, UserProfileVO) -> UserProfileVO = { action, vo ->
        vo.copy(
            selectedTab = (action as ViewChange.TabSelected).tab
        )
    }

    /**
     * Only selectedPeriod inside performanceOverview changes; the rest of the overview data is
     * carried over as is.
     */
    private val periodSelected: suspend (Any, UserProfileVO) -> UserProfileVO = { action, vo ->
        vo.copy(
            performanceOverview = vo.performanceOverview.copy(selectedPeriod = (action as ViewChange.OnSelectPeriod).period)
        )
    }

    /**
     * Changes only which position status is selected; the stored open and closed activity lists
     * stay as they are.
     */
    private val tradingActivityPositionStatusSelected: suspend (Any, UserProfileVO) -> UserProfileVO = { action, vo ->
        vo.copy(
            tradeHistoryVO = vo.tradeHistoryVO.copy(
                positionStatus = (action as ViewChange.OnTradingActivityPositionStatusSelected).positionStatus
            )
        )
    }

    /**
     * Marks loading and records isMyProfile; every other field keeps its previous value until the
     * load succeeds.
     */
    private val userProfileInit: suspend (Any, UserProfileVO) -> UserProfileVO = { action, vo ->
        vo.copy(
            isLoading = true,
            isMyProfile = (action as UserProfileInitState).isMyProfile,
        )
    }

    /**
     * Replaces the whole VO with the loaded profile and keeps only selectedTab from the current
     * state, so the tab choice survives a reload; isLoading, isMyProfile and all other fields take
     * the loaded profile's values.
     */
    private val userProfileLoadSucceed: suspend (Any, UserProfileVO) -> UserProfileVO = { action, vo ->
        (action as UserProfileLoadSucceedState).userProfile.copy(
            selectedTab = vo.selectedTab,
        )
    }

    /**
     * The page goes to the open or closed list according to its own positionStatus, and the other
     * list is left untouched. A first page replaces the list; a later page is appended, e.g. 20
     * stored open items plus a second page of 20 give 40. The page's other fields, such as its
     * loading flags, overwrite the stored ones through tradingActivity.copy. instrumentMap is
     * replaced wholesale by the state's map.
     */
    private val requestTradingActivitySucceedState: suspend (Any, UserProfileVO) -> UserProfileVO = { action, vo ->
        (action as RequestTradingActivitySucceedState).run {
            vo.copy(
                instrumentMap = instrumentMap,
                tradeHistoryVO = vo.tradeHistoryVO.copy(
                    openTradingActivity = if (tradingActivity.positionStatus == PositionStatus.OPEN) {
                        tradingActivity.copy(
                            tradingActivities = if (isFirstPage) {
                                tradingActivity.tradingActivities
                            } else {
                                vo.tradeHistoryVO.openTradingActivity.tradingActivities + tradingActivity.tradingActivities
                            }
                        )
                    } else {
                        vo.tradeHistoryVO.openTradingActivity
                    },
                    closeTradingActivity = if (tradingActivity.positionStatus == PositionStatus.CLOSED) {
                        tradingActivity.copy(
                            tradingActivities = if (isFirstPage) {
                                tradingActivity.tradingActivities
                            } else {
                                vo.tradeHistoryVO.closeTradingActivity.tradingActivities + tradingActivity.tradingActivities
                            }
                        )
                    } else {
                        vo.tradeHistoryVO.closeTradingActivity
                    }
                )
            )
        }
    }

    /**
     * Null fields in the update fall back to the current mySettings. For example, a null
     * performanceVisibility with a new tradeHistoryVisibility keeps the old performance value.
     * mySettings always takes the merge, but the displayed settings change only when this is the
     * user's own profile. Both updating flags are cleared here.
     */
    private val myUserProfileVisibilityUpdated: suspend (Any, UserProfileVO) -> UserProfileVO = { action, vo ->
        (action as UserProfileVisibilitySettingsUpdatedState).run {
            val newSettings = UserProfileVO.Settings(
                performanceVisibility = visibilitySettings.performanceVisibility ?: vo.mySettings.performanceVisibility,
                tradeHistoryVisibility = visibilitySettings.tradeHistoryVisibility ?: vo.mySettings.tradeHistoryVisibility,
            )

            // performanceOverview is replaced only when the state carries one, otherwise the
            // current overview is kept.
            vo.copy(
                updatingPerformanceVisibilitySetting = false,
                updatingTradingActivityVisibilitySetting = false,
                settings = if (vo.isMyProfile) newSettings else vo.settings,
                mySettings = newSettings,
                performanceOverview = performanceOverview ?: vo.performanceOverview,
            )
        }
    }

    /**
     * Sets loading flags only on the list whose status matches. A first page gives
     * initialPageLoading=true and nextPageLoading=false; a later page gives the reverse.
     */
    private val requestTradingActivityStartedState: suspend (Any, UserProfileVO) -> UserProfileVO = { action, vo ->
        (action as RequestTradingActivityStartedState).run {
            vo.copy(
                tradeHistoryVO = vo.tradeHistoryVO.copy(
                    openTradingActivity = if (positionStatus == PositionStatus.OPEN) {
                        vo.tradeHistoryVO.openTradingActivity.applyInitialPageLoading(isFirstPage)
                    } else {
                        vo.tradeHistoryVO.openTradingActivity
                    },
                    closeTradingActivity = if (positionStatus == PositionStatus.CLOSED) {
                        vo.tradeHistoryVO.closeTradingActivity.applyInitialPageLoading(isFirstPage)
                    } else {
                        vo.tradeHistoryVO.closeTradingActivity
                    }
                )
            )
        }
    }

    /**
     * Copies just nickname, social and both settings from the saved profile; follow state, trade
     * history and loading flags stay as they were.
     */
    private val saveUserProfileSucceed: suspend (Any, UserProfileVO) -> UserProfileVO = { action, vo ->
        (action as SaveUserProfileSuccessState).run {
            vo.copy(
                nickname = userProfile.nickname,
                social = userProfile.social,
                settings = userProfile.settings,
                mySettings = userProfile.mySettings,
            )
        }
    }

    /**
     * Flags are copied straight from the state and are cleared again by
     * myUserProfileVisibilityUpdated.
     */
    private val updatingUserVisibilitySettings: suspend (Any, UserProfileVO) -> UserProfileVO = { action, vo ->
        (action as UpdatingUserVisibilitySettingsState).run {
            vo.copy(
                updatingPerformanceVisibilitySetting = updatingPerformanceVisibilitySettings,
                updatingTradingActivityVisibilitySetting = updatingTradingActivityVisibilitySettings,
            )
        }
    }

    /**
     * A state for a different profileId returns the same vo instance unchanged; every follow and
     * notification reducer below uses the same guard.
     */
    private val followRequestWaitingState: suspend (Any, UserProfileVO) -> UserProfileVO = { action, vo ->
        val state = (action as FollowRequestWaitingState)
        if (state.profileId == vo.profileId) {
            vo.copy(isFollowRequestWaiting = true)
        } else {
            vo
        }
    }

    private val unfollowRequestWaitingState: suspend (Any, UserProfileVO) -> UserProfileVO = { action, vo ->
        val state = (action as UnfollowRequestWaitingState)
        if (state.profileId == vo.profileId) {
            vo.copy(isUnfollowRequestWaiting = true)
        } else {
            vo
        }
    }

    /**
     * A successful follow clears the waiting flag and raises followerCount by one, e.g. 10 to 11.
     */
    private val followSuccessState: suspend (Any, UserProfileVO) -> UserProfileVO = { action, vo ->
        val state = (action as FollowSuccessState)
        if (state.profileId == vo.profileId) {
            vo.copy(
                isFollowRequestWaiting = false,
                isFollowing = true,
                followerCount = vo.followerCount + 1,
            )
        } else {
            vo
        }
    }

    /**
     * A successful unfollow clears its waiting flag and lowers followerCount by one, e.g. 11 to
     * 10.
     */
    private val unfollowSuccessState: suspend (Any, UserProfileVO) -> UserProfileVO = { action, vo ->
        val state = (action as UnfollowSuccessState)
        if (state.profileId == vo.profileId) {
            vo.copy(
                isUnfollowRequestWaiting = false,
                isFollowing = false,
                followerCount = vo.followerCount - 1,
            )
        } else {
            vo
        }
    }

    /**
     * On failure only the waiting flag is cleared; isFollowing and followerCount keep their
     * values.
     */
    private val followFailedState: suspend (Any, UserProfileVO) -> UserProfileVO = { action, vo ->
        val state = (action as FollowFailedState)
        if (state.profileId == vo.profileId) {
            vo.copy(
                isFollowRequestWaiting = false,
            )
        } else {
            vo
        }
    }

    private val unfollowFailedState: suspend (Any, UserProfileVO) -> UserProfileVO = { action, vo ->
        val state = (action as UnfollowFailedState)
        if (state.profileId == vo.profileId) {
            vo.copy(
                isUnfollowRequestWaiting = false,
            )
        } else {
            vo
        }
    }

    /**
     * Sets the busy flag, which the success and failed reducers below set back to false.
     */
    private val updatingFollowNotificationsState: suspend (Any, UserProfileVO) -> UserProfileVO = { action, vo ->
        val state = (action as UpdatingFollowNotificationsState)
        if (state.profileId == vo.profileId) {
            vo.copy(
                updatingNotificationSettings = true,
            )
        } else {
            vo
        }
    }

    private val updateFollowNotificationsSuccessState: suspend (Any, UserProfileVO) -> UserProfileVO = { action, vo ->
        val state = (action as UpdateFollowNotificationsSuccessState)
        if (state.profileId == vo.profileId) {
            // toMutableList makes a new list, so vo.notifications itself is not changed.
            val newNotifications = vo.notifications.toMutableList()
            // Replace any existing notification of the same type with the updated one
            for (notification in state.notifications) {
                // Removes every stored entry whose type matches, so at most one entry per incoming
                // type remains.
                newNotifications.removeIf {
                    it.notificationType == notification.notificationType
                }
                // Appending moves an updated type to the end. For example, [A, B] updated with B'
                // becomes [A, B'], and a new type C gives [A, B, C]. An empty update leaves the
                // list as it was, but the flag is still cleared.
                newNotifications.add(
                    notification
                )
            }
            vo.copy(
                notifications = newNotifications,
                updatingNotificationSettings = false,
            )
        } else {
            vo
        }
    }

    private val updateFollowNotificationsFailedState: suspend (Any, UserProfileVO) -> UserProfileVO = { action, vo ->
        val state = (action as UpdateFollowNotificationsFailedState)
        if (state.profileId == vo.profileId) {
            // Clears only the busy flag; the stored notifications keep their previous values.
            vo.copy(
                updatingNotificationSettings = false,
            )
        } else {
            vo
        }
    }

    /**
     * Lookup is by the action's exact class, so a subclass of a listed type finds no entry. An
     * action type with no key here has no reducer in this map.
     */
    val changeReducers: Map<KClass<*>, suspend (Any, UserProfileVO) -> UserProfileVO> = mapOf(
        ViewChange.TabSelected::class to tabSelected,
        ViewChange.OnSelectPeriod::class to periodSelected,
        ViewChange.OnTradingActivityPositionStatusSelected::class to tradingActivityPositionStatusSelected,

        UserProfileInitState::class to userProfileInit,
        UserProfileLoadSucceedState::class to userProfileLoadSucceed,
        RequestTradingActivityStartedState::class to requestTradingActivityStartedState,
        RequestTradingActivitySucceedState::class to requestTradingActivitySucceedState,
        UserProfileVisibilitySettingsUpdatedState::class to myUserProfileVisibilityUpdated,
        SaveUserProfileSuccessState::class to saveUserProfileSucceed,
        UpdatingUserVisibilitySettingsState::class to updatingUserVisibilitySettings,
        FollowRequestWaitingState::class to followRequestWaitingState,
        UnfollowRequestWaitingState::class to unfollowRequestWaitingState,
        FollowSuccessState::class to followSuccessState,
        UnfollowSuccessState::class to unfollowSuccessState,
        FollowFailedState::class to followFailedState,
        UnfollowFailedState::class to unfollowFailedState,
        UpdatingFollowNotificationsState::class to updatingFollowNotificationsState,
        UpdateFollowNotificationsSuccessState::class to updateFollowNotificationsSuccessState,
        UpdateFollowNotificationsFailedState::class to updateFollowNotificationsFailedState,
    )

    /**
     * The two flags are always set as complements of isFirstPage.
     */
    private fun TradeHistoryVO.TradingActivity.applyInitialPageLoading(isFirstPage: Boolean): TradeHistoryVO.TradingActivity = copy(
        initialPageLoading = isFirstPage,
        nextPageLoading = !isFirstPage,
    )
}
