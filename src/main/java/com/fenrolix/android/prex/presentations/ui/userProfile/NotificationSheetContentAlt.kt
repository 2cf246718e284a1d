/*
 * Draws the trade notification bottom sheet, called with a Composer and change flags. Toggling the
 * switch only updates notificationOnState and calls no outside callback. Apply then hands the
 * current state value to onClickApplyTradeNotificationSetting and closes the sheet with
 * sheetController. ro.isTradeHistoryPublic picks between the hourly-limit wording and the wording
 * about being told when trades become public.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.fenrolix.android.prex.presentations.ui.userProfile.follow.composable.FollowNotificationSettingBottomSheet
import com.fenrolix.core.overlay.SheetController
import kotlin.jvm.functions.Function2

// Bottom sheet content for the trade notification setting; applying closes the sheet
internal class NotificationSheetContentAlt(
    private val ro: UserProfileRO,
    private val notificationOnState: MutableState<Boolean>,
    private val onClickApplyTradeNotificationSetting: (Boolean) -> Unit,
    private val sheetController: SheetController,
) : Function2<Composer, Int, Unit> {
    /**
     * The body returns early only when both are true: the flags masked with 0x0003 equal 2, and
     * composer.skipping holds.
     */
    override fun invoke(composer: Composer, i: Int) {
        if ((i and 0x0003) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) traceEventStart(-2023629161, i, -1, "com.fenrolix.android.prex.presentations.ui.userProfile.UserProfilePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UserProfilePage.kt:325)")
        // notificationOnState.value is read when Apply is clicked, not when the sheet opens, so
        // the last toggle wins. Closing follows the callback.
        FollowNotificationSettingBottomSheet(title = "Notifications", subtitle = "Turn on notifications for this user's latest activity.", description = if (ro.isTradeHistoryPublic) "Limited to one notification per hour.\nView full history in trading activity." else "Get notified when this user makes their trades public.", isNotificationOn = notificationOnState.value, onNotificationSettingChanged = { notificationOn -> notificationOnState.value = notificationOn }, primaryCtaText = "Apply", onPrimaryAction = { onClickApplyTradeNotificationSetting(notificationOnState.value); sheetController.closeSheet() })
        if (isTraceInProgress()) traceEventEnd()
    }
}
