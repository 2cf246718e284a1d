/*
 * Shows a bottom sheet saying the trade history is now public, with a single Done button. Tapping
 * Done closes the sheet and then reports the tap through the view model's user actions, which only
 * sends an analytics event.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.setting

import androidx.compose.runtime.remember
import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.prex.presentations.ui.userProfile.setting.composable.ConfirmPublicDoneBottomSheet
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.overlay.SheetController

// Opens the confirmation sheet once the profile visibility turned public.
internal class PublicDoneSheetOpener(
    private val sheetController: SheetController,
    private val viewModel: UserProfileSettingViewModel
) {
    suspend operator fun invoke(visibility: UserProfileVO.Visibility) {
        sheetController.openSheet(CommonBottomSheet) {
            // The lambda is remembered with the controller and view model as keys, so
            // recompositions reuse one callback and a new one is built only if either key changes.
            val onDone = remember(sheetController, viewModel) {
                {
                    sheetController.closeSheet()
                    viewModel.userAction.onClickPublicNowDone()
                }
            }
            ConfirmPublicDoneBottomSheet(
                title = "Your trade history is now public",
                body = "Your detailed trading history including position activities are now visible to others users.",
                ctaLabel = "Done",
                onClickCTA = onDone
            )
        }
    }
}
