/*
 * Shows a bottom sheet saying that a perpetual trade in this symbol within the last 7 days is
 * required to post; the confirm and cancel buttons both only close the sheet.
 */
package com.fenrolix.android.prex.presentations.ui.order.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.ConfirmBottomSheet
import com.fenrolix.core.overlay.SheetController

@Composable
fun OrderFormContentsConfirmSheet(
  orderFormRO: OrderFormRO,
  sheetController: SheetController,
) {
  // Each callback is remembered with sheetController as the key, so recomposition reuses the same
  // lambda until the controller changes.
  ConfirmBottomSheet(
    title = "Make a ${orderFormRO.displayShortName} perpetual trade to post",
    message = "A ${orderFormRO.displayShortName} trade in the last 7 days is required to post.",
    confirmButtonText = "Done",
    onClickConfirm = remember(sheetController) { { sheetController.closeSheet() } },
    onClickCancel = remember(sheetController) { { sheetController.closeSheet() } }
  )
}
