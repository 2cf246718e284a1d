/*
 * Renders the user profile header from the fields of a UserProfileRO, followed by an 8 dp divider.
 * Follow, notification, social, follower and following taps go to the supplied callbacks. Follow
 * and notify taps can also open a bottom sheet with the trade notification settings, which shares
 * notificationOnState and sheetController with the header.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.prex.presentations.ui.userProfile.composable.UserProfileHeader
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme

internal class UserProfileHeaderItem(
    private val ro: UserProfileRO,
    private val onClickFollow: (Boolean) -> Unit,
    private val notificationOnState: MutableState<Boolean>,
    private val onFollowNotificationSettingsPageView: () -> Unit,
    private val sheetController: SheetController,
    private val onClickApplyTradeNotificationSetting: (Boolean) -> Unit,
    private val onClickTradeNotification: () -> Unit,
    private val onClickSocialLink: (UserProfileVO.Social) -> Unit,
    private val onClickFollowers: () -> Unit,
    private val onClickFollowing: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The follow and notify controls are disabled while ro reports the matching request as
        // loading or updating.
        UserProfileHeader(
            isLoading = ro.showPlaceHolder,
            isVip = ro.isVip,
            name = ro.nickname,
            followers = ro.followerCount,
            following = ro.followingCount,
            socials = ro.socialLinks,
            isFollowed = ro.isFollowing,
            isFollowDisabled = ro.isFollowUnfollowLoading,
            isNotifyEnabled = ro.isTradeNotificationOn,
            isNotifyDisabled = ro.updatingNotificationSettings,
            ranking = ro.rankChip,
            isInfluencer = ro.isInfluencer,
            weeklyTop10Count = ro.weeklyTop10Count,
            onFollowChange = onFollowClick@{ isFollow ->
                onClickFollow(isFollow)
                // Offer the notification sheet only when not yet following and notifications are off.
                if (ro.isFollowing || notificationOnState.value) {
                    // onClickFollow has already run at this point, so only the sheet is skipped.
                    // For example, if the user is not following and notifications are off, tapping
                    // follow calls onClickFollow(true) and then opens the sheet.
                    return@onFollowClick
                }
                onFollowNotificationSettingsPageView()
                // The page-view callback fires before the sheet opens, and onNotifyClick uses the
                // same order.
                sheetController.openSheet(CommonBottomSheet) {
                    UserProfileNotificationSettingContent(ro, notificationOnState, onClickApplyTradeNotificationSetting, sheetController)()
                }
            },
            onNotifyClick = {
                onFollowNotificationSettingsPageView()
                sheetController.openSheet(CommonBottomSheet) {
                    // Unlike the follow path, a notify tap always opens the sheet and then calls
                    // onClickTradeNotification.
                    UserProfileNotificationSettingContent(ro, notificationOnState, onClickApplyTradeNotificationSetting, sheetController)()
                }
                onClickTradeNotification()
            },
            onSocialClick = onClickSocialLink,
            onFollowersClick = onClickFollowers,
            onFollowingClick = onClickFollowing
        )
        PrexDivider(
            color = PrexTheme.fdsColor.contentDefaultLevel0,
            thickness = 8.dp
        )
    }
}
