/*
 * Builds the result screen for a conditional (trigger) order from an OrderResultRO and sends Done
 * clicks to the given OrderResultBaseUserAction. The entry composable picks a success or failure
 * layout from submitStatus. Both layouts fill slots of OrderResultLayout and end with a Done
 * button that calls action.onClickOrderResultDoneBtn. In the success layout, status affects only
 * the bottom of the middle section and the button's enabled state. Three private boxes lay out
 * quantity, funds and price. No state is held here apart from the button state, which is
 * remembered per status.
 */
package com.fenrolix.android.prex.presentations.ui.order.result

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.order.OrderResultVO.SubmitStatus
import com.fenrolix.android.prex.presentations.ui.order.OrderAID
import com.fenrolix.android.prex.presentations.ui.order.result.components.MarketOrderResultItem
import com.fenrolix.android.prex.presentations.ui.order.result.components.MarketOrderResultPriceText
import com.fenrolix.android.prex.presentations.ui.order.result.components.OrderFailedIcon
import com.fenrolix.android.prex.presentations.ui.order.result.components.OrderIcon
import com.fenrolix.android.prex.presentations.ui.order.result.components.OrderResultBanner
import com.fenrolix.android.prex.presentations.ui.order.result.components.OrderResultDivider
import com.fenrolix.android.prex.presentations.ui.order.result.components.OrderResultLayout
import com.fenrolix.android.prex.presentations.ui.order.result.components.ErrorResultView
import com.fenrolix.android.prex.presentations.ui.order.result.components.UsdtSuffixText
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet
import com.fenrolix.library.fds.parts.button.TextOnlyContent

/**
 * Entry point for the screen. It only routes on submitStatus, so any change to how a status is
 * shown belongs in the two layouts below.
 */
@Composable
fun ConditionalOrderResultPage(
    orderResult: OrderResultRO,
    action: OrderResultBaseUserAction
) {
    // Submitted and Executed share one success layout. Inside it, Submitted swaps the price box
    // for a progress label and disables Done, so a status update re-renders the same layout rather
    // than switching screens.
    when (orderResult.submitStatus) {
        SubmitStatus.Submitted,
        SubmitStatus.Executed -> {
            ConditionalOrderSuccess(orderResult, action)
        }
        SubmitStatus.Failed -> ConditionalOrderFailed(orderResult, action)
    }
}

/**
 * Success layout. The banner goes in the top slot, order details in the middle and the Done button
 * at the bottom. Every value is read straight from orderResult, with no formatting done here.
 */
@Composable
private fun ConditionalOrderSuccess(
    orderResult: OrderResultRO,
    action: OrderResultBaseUserAction,
) {
    OrderResultLayout(
        topContent = {
            OrderResultBanner(
                ro = orderResult,
                action = action
            )
        },
        middleContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 0.dp,
                        horizontal = 30.dp
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The image's test id comes from displayShortName, while the name text below
                // builds its id from displayName. Tests that look up either element must use the
                // matching field.
                OrderIcon(
                    orderType = OrderAID.pendingOrderConfirmationImage(
                        chartSymbol = orderResult.displayShortName
                    ),
                    iconUrl = orderResult.icon
                )
                Spacer(
                    modifier = Modifier.height(16.dp)
                )
                // maxLines set to Int.MAX_VALUE lets a long display name wrap over as many lines
                // as it needs instead of being cut off.
                PrexText(
                    text = orderResult.displayName,
                    style = PrexTheme.typeScale.titleStrongS,
                    color = PrexTheme.color.neutral1,
                    textAlign = TextAlign.Center,
                    maxLines = Int.MAX_VALUE,
                    modifier = Modifier.taid(
                        id = OrderAID.pendingOrderConfirmationName(
                            chartSymbol = orderResult.displayName
                        )
                    )
                )
                // The pending label and its icon appear for both Submitted and Executed, because
                // this branch does not check submitStatus.
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    PrexText(
                        text = stringResource(R.string.Trade_r250401_order_pending),
                        style = PrexTheme.typeScale.titleStrongS,
                        color = PrexTheme.color.neutral1,
                    )
                    Spacer(
                        modifier = Modifier.width(
                            4.dp
                        )
                    )
                    PrexIcon(
                        resId = com.fenrolix.android.prex.R.drawable.ic_order_result_pending
                    )
                }
                Spacer(
                    modifier = Modifier.height(24.dp)
                )

                // The trigger condition block appears only for PSwap orders. For other orders the
                // layout goes straight from the pending label to the first divider.
                if (orderResult.isPSwap) {
                    PrexText(
                        text = stringResource(R.string.Trade_r250401_Order_confirmation_trigger_order_when),
                        style = PrexTheme.typeScale.textRegularS,
                        color = PrexTheme.color.neutral3
                    )

                    Spacer(
                        modifier = Modifier.height(2.5.dp)
                    )

                    // trigger value
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(2.dp)
                    ) {
                        // triggerPrice is shown as given, with no unit or rounding applied. The
                        // same string is reused as the entry price in OrderPriceInfoBox once the
                        // order is executed.
                        PrexText(
                            text = orderResult.triggerPrice,
                            style = PrexTheme.typeScale.titleStrongXS,
                            color = PrexTheme.color.neutral1,
                            modifier = Modifier.taid(
                                "pending_order_confirmation_trigger_value_no1"
                            )
                        )
                        PrexIcon(
                            resId = com.fenrolix.android.prex.R.drawable.ic_icon_ic_about,
                        )
                        // This quantity is the fixed text "1" followed by the short name. It is
                        // not read from orderResult, so it does not change with orderQty.
                        PrexText(
                            text = "1",
                            style = PrexTheme.typeScale.textRegularM,
                            color = PrexTheme.color.neutral1,
                            modifier = Modifier.taid(
                                "pending_order_confirmation_trigger_value_no2"
                            )
                        )
                        PrexText(
                            text = orderResult.displayShortName,
                            style = PrexTheme.typeScale.textRegularM,
                            color = PrexTheme.color.neutral1,
                        )
                    }
                }
                OrderResultDivider()

                // expectedInitMargin is passed as the funds value. The box chooses between the
                // funds-invested label and the estimated-value label from isPSwap, but the number
                // shown is the same field in both cases.
                OrderQuantityInfoBox(
                    isPSwap = orderResult.isPSwap,
                    orderQty = orderResult.orderQty,
                    displayShortName = orderResult.displayShortName,
                    fundsInvested = orderResult.expectedInitMargin
                )

                OrderResultDivider()
                // While the order is only Submitted, a sending-in-progress label replaces the
                // price box. Any other status reaching this layout, namely Executed, shows
                // OrderPriceInfoBox with the trigger price.
                if (orderResult.submitStatus == SubmitStatus.Submitted) {
                    PrexText(
                        text = stringResource(R.string.Position_close_r250401_Sending_order_progress_label),
                        style = PrexTheme.typeScale.textRegularM
                    )
                } else {
                    OrderPriceInfoBox(
                        triggerPrice = orderResult.triggerPrice
                    )
                }
            }
        },
        bottomContent = {
            val doneBtnState = remember(orderResult.submitStatus) {
                // Keyed on submitStatus, so the state is worked out again when the status changes.
                // For example, Submitted gives Disabled, and a later Executed gives Enabled
                // without leaving the screen.
                when (orderResult.submitStatus) {
                    SubmitStatus.Submitted -> ButtonState.Disabled
                    else -> ButtonState.Enabled
                }
            }
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .taid("order_confirmation_done"),
                onClick = singleClickable { action.onClickOrderResultDoneBtn() },
                hierarchy = ButtonHierarchy.Primary,
                colorSet = DefaultButtonColorSet.Accent,
                size = ButtonSize.Large(false),
                state = doneBtnState
            ) {
                // The label comes from orderResult.buttonText and is not a fixed string, so the
                // caller decides the wording for each result.
                TextOnlyContent(
                    text = orderResult.buttonText
                )
            }
        }
    )
}

/**
 * Failure layout. Unlike the success layout it passes no topContent, so no banner is shown, and
 * the error details are left to ErrorResultView.
 */
@Composable
private fun ConditionalOrderFailed(
    orderResult: OrderResultRO,
    action: OrderResultBaseUserAction,
) {
    OrderResultLayout(
        middleContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 0.dp,
                        horizontal = 30.dp
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Uses the same image test id scheme as the success icon, built from
                // displayShortName, so tests can find the icon in either outcome.
                OrderFailedIcon(
                    orderType = OrderAID.pendingOrderConfirmationImage(
                        chartSymbol = orderResult.displayShortName
                    )
                )
                ErrorResultView(
                    ro = orderResult,
                )
            }
        },
        bottomContent = {
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .taid("order_confirmation_done"),
                onClick = singleClickable { action.onClickOrderResultDoneBtn() },
                hierarchy = ButtonHierarchy.Primary,
                colorSet = DefaultButtonColorSet.Accent,
                size = ButtonSize.Large(false),
            ) {
                // No state argument is passed here. The Done button takes Button's default state
                // and is not disabled on failure.
                TextOnlyContent(
                    text = orderResult.buttonText
                )
            }
        }
    )
}

/**
 * Places two equal-weight columns side by side with a 24dp gap: quantity on the left and funds or
 * value on the right. Each column takes half of the remaining width whatever its text length.
 */
@Composable
private fun OrderQuantityInfoBox(
    isPSwap: Boolean,
    orderQty: String,
    displayShortName: String,
    fundsInvested: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Order quantity
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PrexText(
                text = stringResource(R.string.Assets_r250401_Order_quantity),
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularS
            )

            // FlowRow lets the quantity and the short name move onto separate lines when they do
            // not fit on one. They stay centred with a 4dp gap, and neither line limit truncates
            // the text.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(
                    4.dp,
                    alignment = Alignment.CenterHorizontally
                ),
                verticalArrangement = Arrangement.Center
            ) {
                PrexText(
                    text = orderQty,
                    modifier = Modifier.taid("pending_order_confirmation_quantity_value"),
                    maxLines = Int.MAX_VALUE,
                    style = PrexTheme.typeScale.titleStrongXS
                )
                PrexText(
                    text = displayShortName,
                    maxLines = Int.MAX_VALUE,
                    style = PrexTheme.typeScale.titleStrongXS
                )
            }
        }

        Spacer(modifier = Modifier.width(24.dp))

        // Funds invested
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // isPSwap only chooses this caption: funds invested for PSwap orders, an estimated
            // USDT value otherwise. The value underneath does not change with it.
            PrexText(
                text = if (isPSwap) {
                    stringResource(R.string.Assets_r250401_Funds_invested_usdt)

                } else {
                    stringResource(R.string.Assets_r250401_Est_dot_usdt_value)

                },
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularS
            )
            PrexText(
                text = fundsInvested,
                modifier = Modifier.taid("pending_order_confirmation_funds_invested_value"),
                style = PrexTheme.typeScale.titleStrongXS
            )
        }
    }
}

/**
 * Shows a single entry-price row on a rounded neutral background. The given price string is
 * followed by a USDT suffix. In this file it is called only for executed orders, with the trigger
 * price as the value.
 */
@Composable
internal fun OrderPriceInfoBox(
    triggerPrice: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = PrexTheme.color.neutral5,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        MarketOrderResultItem(
            title = stringResource(
                id = R.string.Trade_r250401_Iso_entry_price
            )
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The test id "order_confirmation_entry_price_value" is fixed, so at most one such
                // box should be on screen for tests to tell it apart.
                MarketOrderResultPriceText(
                    modifier = Modifier.taid(
                        id = "order_confirmation_entry_price_value"
                    ),
                    price = triggerPrice
                )
                UsdtSuffixText()
            }
        }
    }
}
