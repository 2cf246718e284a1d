/*
 * Draws the header row of the order form's positions sheet. It holds the position tabs, an
 * optional history icon and an "Order" link. Every value shown comes from the OrderFormRO state,
 * and every tap is passed to OrderUserAction, so the composable keeps no state of its own.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.controlBottomSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.order.OrderUserAction
import com.fenrolix.android.prex.presentations.ui.order.form.OrderFormRO
import com.fenrolix.android.prex.presentations.ui.order.form.widget.YourPositionTabs
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.TextLink2
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
fun PositionHeader(
    modifier: Modifier = Modifier,
    ro: OrderFormRO,
    action: OrderUserAction,
) {

    Row(
        modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // isSpot is true only for PRODUCT_TYPE_SPOT. The tab callback drops its first argument and
        // passes only the second to onYourPositionsTabClicked.
        YourPositionTabs(
            modifier = Modifier.wrapContentSize(),
            isSpot = ro.productType == ProductType.PRODUCT_TYPE_SPOT,
            tab = ro.yourPositionsSelectedTab,
            onTabSelected = { _, it ->
                action.onYourPositionsTabClicked(it)
            }, showPlaceholder = ro.showPlaceHolder,
        )
        // When positionHistoryEnable is false, both the history icon and its 16dp gap are left
        // out, so the tabs run straight into the flexible spacer.
        if (ro.positionHistoryEnable) {
            Spacer(modifier = Modifier.width(16.dp))
            PrexIcon(
                modifier = Modifier
                    .singleClickable {
                        action.onPositionHistoryClicked()
                    }
                    .prexPlaceholder(ro.showPlaceHolder)
                    .taid("tab_history_icon"),
                resId = R.drawable.ic_position_history,
            )
        }
        // Inside the Row, weight(1f) takes all leftover width, which pushes the Order link to the
        // far end.
        Spacer(modifier = Modifier.weight(1f))
        TextLink2(
            text = "Order",
            modifier = Modifier
                .singleClickable {
                    // Asks the action to switch the sheet to BottomSheetType.Order.
                    action.clickOrderFormPositionsSwitch(OrderFormRO.BottomSheetType.Order)
                }
                .taid("tab_order_form_order"),
            color = PrexTheme.fdsColor.contentAccentInfo,
        )
    }
}
