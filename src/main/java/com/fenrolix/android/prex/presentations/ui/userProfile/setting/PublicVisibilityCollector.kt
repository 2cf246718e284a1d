/*
 * Turns visibility updates into a confirmation sheet. PublicVisibilityCollector opens the
 * public-done sheet through the SheetController, and PublicVisibilityFilterCollector wraps any
 * collector so that only PUBLIC values reach it.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.setting

import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.overlay.SheetController
import kotlinx.coroutines.flow.FlowCollector

class PublicVisibilityCollector internal constructor(
  private val sheetController: SheetController,
  private val viewModel: UserProfileSettingViewModel,
) : FlowCollector<UserProfileVO.Visibility> {
  // Opens the public-done confirmation sheet for every received value.
  override suspend fun emit(value: UserProfileVO.Visibility) {
    // The received value is never read, so any value opens the sheet unless it is dropped before
    // this collector.
    sheetController.openSheet(CommonBottomSheet) {
      PublicDoneSheetContent(sheetController, viewModel).Content()
    }
  }
}

class PublicVisibilityFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws for null or for any value that is not a Visibility, so in practice T has
        // to be Visibility.
        val visibility = value as UserProfileVO.Visibility
        if (visibility == UserProfileVO.Visibility.PUBLIC) {
            collector.emit(value)
        }
    }
}
