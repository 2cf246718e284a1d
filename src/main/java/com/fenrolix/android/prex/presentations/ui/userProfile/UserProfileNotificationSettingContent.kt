/*
 * Shows a notification-setting bottom sheet for a user profile. Its guide text depends on whether
 * the profile's trade history is public. The toggle only writes the caller-owned MutableState, so
 * the sheet shows the pending choice, and nothing is applied until Apply passes that value to the
 * callback and closes the sheet.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.fenrolix.android.prex.presentations.ui.userProfile.follow.composable.FollowNotificationSettingBottomSheet
import com.fenrolix.core.overlay.SheetController

/**
 * Implements a composable function type, so an instance can be passed as content and called like a
 * lambda.
 */
internal class UserProfileNotificationSettingContent(
    private val ro: UserProfileRO,
    private val notificationOnState: MutableState<Boolean>,
    private val onClickApplyTradeNotificationSetting: (Boolean) -> Unit,
    private val sheetController: SheetController
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        return with(ro) {
            FollowNotificationSettingBottomSheet(
                title = "Notifications",
                body = "Turn on notifications for this user's latest activity.",
                notificationGuide = if (isTradeHistoryPublic) "Limited to one notification per hour.\nView full history in trading activity." else "Get notified when this user makes their trades public.",
                isOn = notificationOnState.value,
                onToggle = remember(notificationOnState) {
                    {
                        // Only local state changes here; the choice is not applied yet.
                        notificationOnState.value = it
                    }
                },
                ctaLabel = "Apply",
                onClickCTA = remember(
                    onClickApplyTradeNotificationSetting,
                    notificationOnState,
                    sheetController
                ) {
                    {
                        // The value is read when Apply is clicked. For example, toggling off and
                        // then pressing Apply passes false.
                        onClickApplyTradeNotificationSetting(
                            notificationOnState.value
                        )
                        // The sheet closes after the callback, so the callback runs while the
                        // sheet is still open.
                        sheetController.closeSheet()
                    }
                }
            )
        }
    }
}
