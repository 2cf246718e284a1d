/*
 * Shows a bottom sheet where the user reviews an order that adds to a position, then places it.
 * previewSheetRO maps the controller value object into a render object.
 * AddPositionPreviewSheetEffect watches that object and opens the sheet through the shared sheet
 * controller while visible is true. AddPositionPreviewSheet draws a close button, a title, three
 * info sections and a place-order button. It reports showing, closing and confirming through the
 * user-action interface.
 */
package com.fenrolix.order.presentation.addPosition.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.R
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.order.entities.addposition.AddPositionControllerVO

/**
 * visible comes straight from showPreview. The three info render objects come from other extension
 * functions on the same value object.
 */
internal fun AddPositionControllerVO.previewSheetRO(): AddPositionPreviewSheetRO {
    return AddPositionPreviewSheetRO(
        visible = showPreview,
        positionSizeInfoRO = positionSizeInfoRO(),
        liqPriceInfoRO = liqPriceInfoRO(),
        entryPriceInfoRO = entryPriceInfoRO()
    )
}

@Composable
internal fun AddPositionPreviewSheetEffect(
    ro: AddPositionPreviewSheetRO,
    userAction: AddPositionPreviewSheetUserAction
) {
    val sheetController = LocalSheetController.current
    // Keyed on ro, so the block restarts whenever the new ro is not equal to the previous one.
    // When visible is false it does nothing, so it never closes a sheet that is already open.
    LaunchedEffect(ro) {
        if (ro.visible) {
            // The sheet content captures the ro of this launch, so the open sheet keeps showing
            // the values it had when it opened. The second lambda forwards to onSheetDismissed.
            sheetController.openSheet(
                CommonBottomSheet,
                { userAction.onSheetDismissed() }
            ) {
                AddPositionPreviewSheet(
                    ro = ro,
                    userAction = userAction
                )
            }
        }
    }
}

@Composable
internal fun AddPositionPreviewSheet(
    modifier: Modifier = Modifier,
    ro: AddPositionPreviewSheetRO,
    userAction: AddPositionPreviewSheetUserAction
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val sheetController = LocalSheetController.current

    // Hide the keyboard once the sheet is shown
    LaunchedEffect(true) {
        keyboardController?.hide()
    }
    // The true key runs this once, when the sheet content enters composition. onDispose runs when
    // the content leaves composition, whichever path removed it.
    DisposableEffect(true) {
        userAction.onSheetVisible()
        onDispose {
            userAction.onSheetDismissed()
        }
    }

    CommonBottomSheetView(
        modifier = modifier.padding(top = 6.dp, bottom = 16.dp).padding(horizontal = 16.dp),
        horizontal = Alignment.Start
    ) {
        Box(
            modifier = Modifier.size(32.dp).align(Alignment.End).singleClickable {
                sheetController.closeSheet.invoke()
                userAction.onSheetDismissed()
            }.taid("add_position_bottom_sheet_close"),
            contentAlignment = Alignment.Center
        ) {
            PrexIcon(
                modifier = Modifier.size(20.dp),
                resId = R.drawable.x_mark_icon,
                tint = PrexTheme.fdsColor.contentDefaultLevel4
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Title(
            text = "Review your order",
            modifier = Modifier.taid("add_position_bottom_sheet_order_info_headline")
        )
        Spacer(modifier = Modifier.height(24.dp))
        // spacedBy puts 24dp between the position size, liquidation price and entry price
        // sections, with no gap after the last one.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            PositionSizeInfo(
                modifier = Modifier.fillMaxWidth(),
                ro = ro.positionSizeInfoRO
            )
            LiqPriceInfo(
                modifier = Modifier.fillMaxWidth(),
                ro = ro.liqPriceInfoRO
            )
            EntryPriceInfo(
                modifier = Modifier.fillMaxWidth(),
                ro = ro.entryPriceInfoRO
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Closes the sheet before calling onConfirmClick, so the close request comes before the
        // order confirmation.
        Button(
            modifier = Modifier.fillMaxWidth().taid("add_position_bottom_sheet_order_info_place_order_btn"),
            size = ButtonSize.Large(false),
            hierarchy = ButtonHierarchy.Primary,
            onClick = {
                sheetController.closeSheet.invoke()
                userAction.onConfirmClick()
            }
        ) {
            Text(text = "Place order")
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun Preview() {
    PrexTheme {
    }
}
