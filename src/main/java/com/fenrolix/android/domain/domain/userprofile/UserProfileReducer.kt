/*
 * Turns each user-profile action into a new UserProfileState built only from that action's data,
 * so nothing from the previous state is carried forward. Actions of other types, and
 * UserProfileAction subtypes the when does not match, give back the incoming state unchanged.
 * Paging requests set their first-page or initial-loading flag from whether their cursor is null,
 * while success actions pass their own page flags straight through.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

/**
 * Holds no fields, so one instance can serve any number of reduce calls.
 */
class UserProfileReducer : Reducer<UserProfileState> {

    /**
     * Returns the state for this action; the cast uses as?, so a non-profile action skips the let
     * block entirely.
     */
    override fun reduce(state: UserProfileState, action: Action): UserProfileState {
        (action as? UserProfileAction)?.let {
            // let is inline, so every branch, else included, returns from reduce itself and the
            // trailing return below runs only when the cast fails.
            return when(it) {
                is RequestUserProfileAction -> UserProfileInitState(it.isMyProfile)
                is RequestUserProfileSuccessAction -> UserProfileLoadSucceedState(it.userProfile)
                is UpdateUserProfileVisibilitySettingsAction -> {
                    // Each flag is true only when the matching setting is present, e.g.
                    // performanceVisibility set and tradeHistoryVisibility null gives performance
                    // true and trading activity false.
                    UpdatingUserVisibilitySettingsState(
                        updatingPerformanceVisibilitySettings = it.visibilitySettings.performanceVisibility != null,
                        updatingTradingActivityVisibilitySettings = it.visibilitySettings.tradeHistoryVisibility != null
                    )
                }
                is UserProfileVisibilitySettingsUpdatedAction -> {
                    // Both values pass through as the action carries them, and performanceOverview
                    // may be null.
                    UserProfileVisibilitySettingsUpdatedState(
                        visibilitySettings = it.visibilitySettings,
                        performanceOverview = it.performanceOverview
                    )
                }
                is RequestTradingActivityAction -> {
                    // A non-null afterTransactTime marks a request for a later page; a null one
                    // means the first page, so isFirstPage ends up true.
                    val loadMore = it.afterTransactTime != null
                    RequestTradingActivityStartedState(
                        positionStatus = it.positionStatus,
                        isFirstPage = loadMore.not() // if load more, set false
                    )
                }
                is RequestUserTradeHistorySuccessAction -> RequestTradingActivitySucceedState(
                    isFirstPage = it.isFirstPage,
                    instrumentMap = it.instrumentMap,
                    tradingActivity = it.tradingActivity
                )
                is MySettingsLoadedAction -> MySettingsLoadedState(
                    profileId = it.profileId,
                    settings = it.settings
                )
                is RequestFollowAction -> FollowRequestWaitingState(it.profileId)
                is RequestUnfollowAction -> UnfollowRequestWaitingState(it.profileId)
                is FollowSuccessAction -> FollowSuccessState(it.profileId)
                is UnfollowSuccessAction -> UnfollowSuccessState(it.profileId)
                is FollowFailedAction -> FollowFailedState(it.profileId)
                is UnfollowFailedAction -> UnfollowFailedState(it.profileId)
                is UpdateFollowNotificationsAction -> UpdatingFollowNotificationsState(it.profileId)
                is UpdateFollowNotificationsSuccessAction -> UpdateFollowNotificationsSuccessState(
                    profileId = it.profileId,
                    notifications = it.notifications
                )
                is UpdateFollowNotificationsFailedAction -> UpdateFollowNotificationsFailedState(
                    it.profileId
                )
                is RequestFollowersAction -> WaitingFollowerListState(
                    profileId = it.profileId,
                    isInitialLoading = it.after == null
                )
                is RequestFollowersSuccessAction -> RequestFollowersSuccessState(
                    profileId = it.profileId,
                    isInitialPage = it.isInitialPage,
                    hasNext = it.hasNext,
                    users = it.users
                )
                is RequestFollowersFailedAction -> RequestFollowersFailedState(it.profileId)
                is RequestFollowingAction -> WaitingFollowingListState(
                    profileId = it.profileId,
                    isInitialLoading = it.after == null
                )
                is RequestFollowingSuccessAction -> RequestFollowingSuccessState(
                    profileId = it.profileId,
                    isInitialPage = it.isInitialPage,
                    hasNext = it.hasNext,
                    users = it.users
                )
                is RequestFollowingFailedAction -> RequestFollowingFailedState(it.profileId)

                is ShowPlaceHolder -> {
                    // Gives the same init state as RequestUserProfileAction with the same
                    // isMyProfile value.
                    UserProfileInitState(it.isMyProfile)
                }

                else -> state
            }
        }

        // Reached only when the action is not a UserProfileAction; the state passes through
        // untouched.
        return state
    }

}
