/*
 * Turns the current order controller value into the data for a pill-shaped button that shows the
 * active order-input mode, then draws that button. orderModeChangeButtonRO picks the label from
 * the runtime type of orderControllerVO.value and greys the button out while that order's config
 * is not valid. OrderModeChangeButton reads a sheet controller from the composition, and a tap
 * opens a bottom sheet with the mode-change options before reporting the tap through the action.
 */
package com.fenrolix.order.presentation.addPosition.modeChange

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.order.entities.addposition.AddPositionControllerVO
import com.fenrolix.order.entities.open.perp.base.isConfigValid
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO
import com.fenrolix.core.component.prexPlaceholder

fun AddPositionControllerVO.orderModeChangeButtonRO(): OrderModeChangeButtonRO {
    // Read for every order type but only used in the base-currency label; for example, a display
    // short name of BTC gives "BTC quantity".
    val displayShortName = orderControllerVO.value.instrumentVO.displayShortName
    // Built once and shared by the three matched branches; the else branch uses the empty sheet
    // data instead.
    val sheet = orderModeChangeSheetRO()
    // Each matched branch sets showPlaceholder to the negated isConfigValid. Any other order type
    // falls back to the empty value, whose placeholder flag is true, so the button shows as a
    // non-clickable placeholder.
    return when (orderControllerVO.value) {
        is MarginOrderVO -> OrderModeChangeButtonRO(
            text = "Margin in USDT",
            showPlaceholder = orderControllerVO.value.isConfigValid.not(),
            sheetRO = sheet
        )

        is QtyInQuoteCurrencyOrderVO ->
            OrderModeChangeButtonRO(
                text = "Position size in USDT",
                showPlaceholder = orderControllerVO.value.isConfigValid.not(),
                sheetRO = sheet
            )

        is QtyInBaseCurrencyOrderVO -> OrderModeChangeButtonRO(
            text = "$displayShortName quantity",
            showPlaceholder = orderControllerVO.value.isConfigValid.not(),
            sheetRO = sheet
        )

        else -> OrderModeChangeButtonRO.empty
    }
}

@Composable
fun OrderModeChangeButton(
    modifier: Modifier = Modifier,
    ro: OrderModeChangeButtonRO,
    action: AddPositionOrderModeChangeUserAction,
) {
    val controller = LocalSheetController.current
    // Keyed on controller, ro and action so the lambda is rebuilt when any of them changes;
    // otherwise a tap could open a sheet with stale sheetRO or call an old action.
    val onClick = remember(controller, ro, action) {
        {
            // The sheet is opened before onClickButton is called, so the action runs after the
            // sheet request has been made.
            controller.openSheet(CommonBottomSheet) {
                OrderModeChangeSheet(ro = ro.sheetRO, action = action.sheetAction)
            }
            action.onClickButton()
        }
    }
    // Clicks are turned off whenever the placeholder is shown, so the sheet cannot open for an
    // empty or invalid config. RoundedCornerShape(50) rounds the corners by 50 percent, which
    // gives the pill shape.
    PrexCard(
        modifier = modifier
            .singleClickable(enabled = ro.showPlaceholder.not(), onClick = onClick)
            .prexPlaceholder(ro.showPlaceholder),
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel2,
        shape = RoundedCornerShape(50),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
    ) {
        Row(
            modifier = Modifier.wrapContentWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            PrexText(
                text = ro.text,
                color = PrexTheme.fdsColor.contentDefaultLevel3,
                style = PrexTheme.typeScale.textRegularM,
            )
            PrexIcon(
                modifier = Modifier.size(16.dp),
                resId = com.fenrolix.library.fds.R.drawable.chevron_down_icon,
                tint = PrexTheme.fdsColor.contentDefaultLevel2,
            )
        }
    }
}

/**
 * Renders the button with the fixed preview data and action inside the theme.
 */
@Composable
private fun Preview() {
    PrexTheme {
        OrderModeChangeButton(
            ro = OrderModeChangeButtonRO.preview,
            action = AddPositionOrderModeChangeUserAction.preview,
        )
    }
}
