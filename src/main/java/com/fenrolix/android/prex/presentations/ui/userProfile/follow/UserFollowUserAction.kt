/*
 * Turns follow-page UI events into store dispatches, view-model changes and analytics events for a
 * profile's followers and following lists. It reads the current vo through VOProvider to decide
 * whether a request may start. It gets store by delegating StoreProvider to the injected provider.
 * Pagination is cursor based: each next-page request carries the followedAt of the last loaded
 * item.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.follow

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.userprofile.RequestFollowAction
import com.fenrolix.android.domain.domain.userprofile.RequestFollowersAction
import com.fenrolix.android.domain.domain.userprofile.RequestFollowingAction
import com.fenrolix.android.domain.domain.userprofile.RequestUnfollowAction
import com.fenrolix.android.entities.profile.UserFollowVO
import com.fenrolix.android.entities.profile.UserFollowVO.ContentsTab
import com.fenrolix.android.entities.profile.toFollowType
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey

class UserFollowUserAction(
    private val storeProvider: StoreProvider<AppState>,
    private val analyticsHelper: AnalyticsHelper,
    override val dataProvider: ViewModelDataProvider<UserFollowVO, ViewModelDataProvider.EmptySocketFlowHolder>
) : StoreProvider<AppState> by storeProvider, VOProvider<UserFollowVO> {

    fun onClickNavigateBack() = store.dispatch(BackNavigateAction)

    /**
     * The tab change is emitted before the refresh, so the view switches tabs even when the reload
     * is skipped because that tab is already loading.
     */
    fun onProfileTabSelected(tab: ContentsTab) {
        dataProvider.emitChange(ViewChange.TabSelected(tab))
        onRefresh(tab)
    }

    /**
     * after = null requests the first page. The request is dropped while an initial or next-page
     * load for the same tab is running, so a refresh during pagination does nothing.
     */
    fun onRefresh(tab: ContentsTab) {
        when (tab) {
            ContentsTab.Followers -> {
                if (vo.isInitialFollowerLoading || vo.isNextFollowerLoading) return
                store.dispatch(RequestFollowersAction(profileId = vo.profileId, after = null))
            }

            ContentsTab.Following -> {
                if (vo.isInitialFollowingLoading || vo.isNextFollowingLoading) return
                store.dispatch(RequestFollowingAction(profileId = vo.profileId, after = null))
            }
        }
    }

    fun onListBottomHit(tab: ContentsTab) {
        when (tab) {
            ContentsTab.Followers -> {
                // Nothing is requested while this tab is loading or when no further page exists,
                // so repeated bottom hits don't send duplicate page requests.
                if (vo.isInitialFollowerLoading || vo.isNextFollowerLoading || !vo.hasNextFollower) return
                // With an empty list, lastOrNull gives null and the request asks for the first
                // page.
                val cursor = if (vo.hasNextFollower) vo.followerList.lastOrNull()?.followedAt else null
                store.dispatch(RequestFollowersAction(profileId = vo.profileId, after = cursor))
            }

            ContentsTab.Following -> {
                if (vo.isInitialFollowingLoading || vo.isNextFollowingLoading || !vo.hasNextFollowing) return
                val cursor = if (vo.hasNextFollowing) vo.followingList.lastOrNull()?.followedAt else null
                store.dispatch(RequestFollowingAction(profileId = vo.profileId, after = cursor))
            }
        }
    }

    /**
     * isFollowing sets the direction: a followed user is unfollowed, and any other user is
     * followed.
     */
    fun onClickFollow(tab: ContentsTab, userInfo: UserFollowRO.FollowUserInfo) {
        if (userInfo.isFollowing) {
            store.dispatch(RequestUnfollowAction(userInfo.userProfileId))
        } else {
            store.dispatch(RequestFollowAction(userInfo.userProfileId))
        }
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.FollowPageUserFollowClick,
            params = mapOf(
                AnalyticsEventParam.ButtonText to (if (userInfo.isFollowing) "Following" else "Follow"),
                AnalyticsEventParam.ProfileId to userInfo.userProfileId,
                AnalyticsEventParam.ProfileUsername to userInfo.nickname,
                AnalyticsEventParam.ProfileRanking to userInfo.weeklyLeaderboardRank?.rank,
                AnalyticsEventParam.FollowType to tab.toFollowType()
            )
        )
    }

    /**
     * Opens the tapped user's profile on its Performance tab.
     */
    fun onClickProfile(userInfo: UserFollowRO.FollowUserInfo) {
        store.dispatch(
            PageNavigateAction(
                page = Page.ProfilePage,
                param = mapOf(
                    NavigationParamKey.ProfileId.key to userInfo.userProfileId,
                    NavigationParamKey.ProfileStartTab.key to "Performance"
                )
            )
        )
    }

    fun onFollowPageView(tab: ContentsTab) {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.FollowPageView,
            params = mapOf(
                AnalyticsEventParam.FollowType to tab.toFollowType()
            )
        )
    }
}
