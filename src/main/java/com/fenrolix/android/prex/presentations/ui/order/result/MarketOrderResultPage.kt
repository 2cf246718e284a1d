/*
 * Renders the result screen shown after a market order, choosing a success or a failure layout
 * from the order's submit status. Both layouts fill the slots of OrderResultLayout: the success
 * path adds a banner, an instrument header, a quantity and funds row, and either a
 * sending-in-progress label or a price panel with an optional share toggle; the failure path shows
 * only an icon, an error view and a Done button. All data is read from OrderResultRO, and every
 * user interaction is passed to OrderResultBaseUserAction instead of being handled here. The only
 * local state is the Done button state, remembered per submit status, and the sheet controller
 * read from the composition. isPSwap decides which labels appear and whether the long/short word,
 * liquidation price and stop-loss rows are shown.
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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.isBuy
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
import com.fenrolix.android.prex.presentations.ui.order.result.components.ShareToPositionFeed
import com.fenrolix.android.prex.presentations.ui.order.result.components.UsdtSuffixText
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLink2
import com.fenrolix.core.ext.buySellWord
import com.fenrolix.core.ext.longShortColor
import com.fenrolix.core.ext.longShortWord
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet

/**
 * Entry point that picks a layout from ro.submitStatus. Submitted and Executed share the success
 * layout, which tells them apart inside (progress label versus price panel and an enabled button),
 * while Failed gets its own layout.
 */
@Composable
fun MarketOrderResultPage(
    ro: OrderResultRO,
    action: OrderResultBaseUserAction,
) {
    when (ro.submitStatus) {
        SubmitStatus.Submitted, SubmitStatus.Executed -> {
            MarketOrderSuccess(ro, action)
        }

        SubmitStatus.Failed -> {
            MarketOrderFailed(ro, action)
        }
    }
}

@Composable
private fun MarketOrderSuccess(
    ro: OrderResultRO,
    action: OrderResultBaseUserAction,
) {
    // The controller is read here, during composition, because the Done button's onClick lambda
    // runs outside composition and cannot read a CompositionLocal itself; the lambda captures this
    // value instead.
    val sheetController = LocalSheetController.current
    OrderResultLayout(
        topContent = {
            OrderResultBanner(
                ro = ro,
                action = action,
            )
        },
        middleContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The test tag is derived from the display name, so each instrument's confirmation
                // image gets its own tag.
                OrderIcon(
                    OrderAID.orderConfirmationImage(ro.displayName),
                    ro.icon
                )

                Spacer(modifier = Modifier.height(16.dp))

                // maxLines of Int.MAX_VALUE lets a long display name wrap over as many lines as it
                // needs instead of being cut off.
                PrexText(
                    modifier = Modifier
                        .taid(OrderAID.orderConfirmationName(ro.displayName)),
                    text = ro.displayName,
                    textAlign = TextAlign.Center,
                    maxLines = Int.MAX_VALUE,
                    style = PrexTheme.typeScale.titleStrongM
                )

                Row(
                    modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center
                ) {
                    // For isPSwap the side row reads buySellWord, then " - ", then longShortWord;
                    // only the long/short part is colored by side and carries a test tag. For
                    // other instruments only the buy/sell word is shown, with no tag.
                    if (ro.isPSwap) {
                        PrexText(
                            text = "${ro.orderSide.buySellWord} - ",
                            style = PrexTheme.typeScale.titleStrongS
                        )
                        PrexText(
                            modifier = Modifier.taid(OrderAID.orderConfirmationLongShort(ro.orderSide)),
                            text = ro.orderSide.longShortWord,
                            color = ro.orderSide.longShortColor,
                            style = PrexTheme.typeScale.titleStrongS
                        )
                    } else {
                        PrexText(
                            text = ro.orderSide.buySellWord,
                            style = PrexTheme.typeScale.titleStrongS
                        )
                    }
                }

                OrderResultDivider()

                // Quantity, unit and funds are passed as strings that are already formatted, and
                // isPSwap only changes the funds label.
                OrderQuantityInfoBox(
                    resultQty = ro.orderQty,
                    unit = ro.displayShortName,
                    fundsInvested = ro.initMargin,
                    isPSwap = ro.isPSwap
                )

                OrderResultDivider()

                // While the order is only Submitted, a sending-progress label takes the place of
                // the price panel, and the share-to-feed section is not offered; both appear only
                // once the status is Executed.
                if (ro.submitStatus == SubmitStatus.Submitted) {
                    PrexText(
                        text = stringResource(R.string.Position_close_r250401_Sending_order_progress_label),
                        style = PrexTheme.typeScale.textRegularM
                    )
                } else {
                    // The set-price callback is passed as a method reference, so a tap on the
                    // stop-loss link goes straight to action.onSetPriceButtonClicked.
                    OrderPriceInfoBox(
                        entryPrice = ro.entryPrice,
                        liqPrice = ro.liqPrice,
                        autoSl = ro.autoSl,
                        onSetPriceButtonClick = action::onSetPriceButtonClicked,
                        isPSwap = ro.isPSwap,
                        side = ro.orderSide
                    )

                    // The share section is shown only when ro.showShareToPositionFeed is true, and
                    // it is separated from the price panel by a 24dp gap and a 1dp divider.
                    if (ro.showShareToPositionFeed) {
                        Spacer(Modifier.height(24.dp))
                        HorizontalDivider(
                            thickness = 1.dp,
                            color = PrexTheme.fdsColor.borderDefaultLevel3
                        )

                        // The toggle is stateless: selected and enabled come from ro, and a change
                        // is only reported to the action, so the checkmark moves only after a new
                        // ro with an updated shareToPositionFeed arrives.
                        ShareToPositionFeed(
                            modifier = Modifier
                                .padding(vertical = 24.dp),
                            selected = ro.shareToPositionFeed,
                            enabled = ro.enableShareToPositionFeed,
                            onCheckedChange = { isEnabled ->
                                action.onShareToPositionFeedChanged(isEnabled)
                            }
                        )
                    }
                }
            }
        },
        bottomContent = {
            val ctaButtonState = remember(ro.submitStatus) {
                // Keyed on submitStatus, this state is recomputed only when the status changes.
                // Submitted gives Disabled, so Done cannot be tapped while the order is sending;
                // Executed gives Enabled.
                if (ro.submitStatus != SubmitStatus.Submitted) {
                    ButtonState.Enabled
                } else {
                    ButtonState.Disabled
                }
            }
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .taid("order_confirmation_done"),
                onClick = singleClickable {
                    // When both the nudge flag and the share-enabled flag are true, Done opens a
                    // bottom sheet instead of finishing, and onClickOrderResultDoneBtn is not
                    // called from this lambda. The nudge is reported as shown when the sheet is
                    // dismissed, and the sheet content receives the controller and the action to
                    // act on its own.
                    if (ro.showShareToPositionFeedNudge && ro.enableShareToPositionFeed) {
                        sheetController.openSheet(
                            sheet = CommonBottomSheet,
                            onDismiss = {
                                action.onShareToPositionFeedNudgeShowed()
                            },
                            content = {
                                MarketOrderSuccessShareNudgeContent(
                                    sheetController = sheetController,
                                    orderResultUserAction = action
                                )
                            }
                        )
                    } else {
                        // Done finishes directly when the nudge is not due or sharing is disabled,
                        // e.g. nudge true but enableShareToPositionFeed false.
                        action.onClickOrderResultDoneBtn()
                    }
                },
                hierarchy = ButtonHierarchy.Primary,
                colorSet = DefaultButtonColorSet.Accent,
                state = ctaButtonState,
                size = ButtonSize.Large(false),
            ) {
                // The button label is built from ro by MarketOrderSuccessButtonContent and drawn
                // by calling its invoke inside the button's content scope.
                MarketOrderSuccessButtonContent(ro).run { invoke() }
            }
        }
    )
}

@Composable
private fun MarketOrderFailed(
    ro: OrderResultRO,
    action: OrderResultBaseUserAction,
) {
    // No topContent is passed, so the failure screen has no banner, only the middle and bottom
    // slots.
    OrderResultLayout(
        middleContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The failure icon reuses the same per-name test tag as the success image.
                OrderFailedIcon(
                    OrderAID.orderConfirmationImage(ro.displayName)
                )

                ErrorResultView(
                    ro = ro
                )
            }
        },
        bottomContent = {
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .taid("order_confirmation_done"),
                onClick = singleClickable {
                    // On failure Done is the only action; there is no nudge check, and no state is
                    // passed, so the button keeps the Button default state.
                    action.onClickOrderResultDoneBtn()
                },
                hierarchy = ButtonHierarchy.Primary,
                colorSet = DefaultButtonColorSet.Accent,
                size = ButtonSize.Large(false),
            ) {
                // The failure label is built from ro the same way as the success label.
                MarketOrderFailedButtonContent(ro).run { invoke() }
            }
        }
    )
}

/**
 * Lays out two equal-width columns, each weight 1f and centered, with 24dp between them: quantity
 * with its unit on the left and funds invested on the right.
 */
@Composable
private fun OrderQuantityInfoBox(
    resultQty: String,
    unit: String,
    fundsInvested: String,
    isPSwap: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PrexText(
                text = stringResource(R.string.Home_r250401_Quantity_title),
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularS
            )
            // FlowRow keeps the quantity and unit on one line with an 8dp gap when they fit, and
            // moves the unit under the quantity when they do not. Both lines stay centered, and
            // the whole group carries one test tag.
            FlowRow(
                modifier = Modifier.taid("order_confirmation_quantity_value"),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.Center,
            ) {
                PrexText(
                    text = resultQty,
                    textAlign = TextAlign.Center,
                    maxLines = Int.MAX_VALUE,
                    style = PrexTheme.typeScale.textStrongL
                )
                PrexText(
                    text = unit,
                    textAlign = TextAlign.Center,
                    maxLines = Int.MAX_VALUE,
                    style = PrexTheme.typeScale.textStrongL
                )
            }
        }

        Spacer(modifier = Modifier.width(24.dp))

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // PSwap orders use the funds-invested label that names USDT; other orders use the
            // plain one.
            PrexText(
                text = if (isPSwap) {
                    stringResource(R.string.Assets_r250401_Funds_invested_usdt)
                } else {
                    stringResource(R.string.Assets_r250401_Funds_invested)
                },
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularS
            )
            PrexText(
                modifier = Modifier.taid("order_confirmation_funds_invested_value"),
                text = fundsInvested,
                style = PrexTheme.typeScale.textStrongL
            )
        }
    }
}

/**
 * Draws the rounded neutral panel of price rows, 12dp inside padding and 8dp between rows. The
 * entry-price row is always present; the liquidation and stop-loss rows are added only for
 * isPSwap.
 */
@Composable
internal fun OrderPriceInfoBox(
    entryPrice: String,
    liqPrice: String,
    autoSl: OrderResultRO.AutoSlRO,
    onSetPriceButtonClick: () -> Unit,
    isPSwap: Boolean,
    side: OrderSide,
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
        // The first row's title depends on order type and side: PSwap gives "Entry price";
        // otherwise side.isBuy() picks Buy price or Sell price, so a non-PSwap sell shows the Sell
        // price title.
        MarketOrderResultItem(
            title = if (isPSwap) {
                stringResource(R.string.Assets_r250401_Entry_price)
            } else {
                if (side.isBuy()) {
                    stringResource(R.string.Trade_r250401_Buy_price)
                } else {
                    stringResource(R.string.Trade_r250401_Sell_price)
                }
            }
        ) {
            // Each price row shows the preformatted price string followed by the shared USDT
            // suffix.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    MarketOrderResultPriceText(
                        modifier = Modifier.taid("order_confirmation_entry_price_value"),
                        price = entryPrice,
                    )
                    UsdtSuffixText()
                }
            )
        }

        // Only PSwap orders get liquidation and stop-loss rows; for other orders the panel holds
        // just the entry-price row.
        if (isPSwap) {
            MarketOrderResultItem(
                title = stringResource(R.string.Assets_r250401_Liquidation_price)
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    content = {
                        MarketOrderResultPriceText(
                            modifier = Modifier.taid("order_confirmation_liq_price_value"),
                            price = liqPrice,
                        )
                        UsdtSuffixText()
                    }
                )
            }

            MarketOrderResultItem(
                title = stringResource(R.string.Assets_r250401_Stop_loss)
            ) {
                // A triggered auto stop loss shows its triggerPrice like the other prices.
                // Otherwise a set-price link is shown, colored by autoSl.setPriceTextColor.
                if (autoSl.isTriggered) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                        content = {
                            MarketOrderResultPriceText(
                                modifier = Modifier.taid("order_confirmation_stop_loss_value"),
                                price = autoSl.triggerPrice,
                            )
                            UsdtSuffixText()
                        }
                    )
                } else {
                    // The link stays visible when a retry is not allowed; its color comes from
                    // autoSl.setPriceTextColor, not from the retry flag.
                    TextLink2(
                        modifier = Modifier
                            .taid("tab_set_price")
                            .singleClickable {
                                // Taps are ignored unless canRetrySetStopLoss is true, so an inert
                                // link simply does nothing when clicked.
                                if (autoSl.canRetrySetStopLoss) {
                                    onSetPriceButtonClick()
                                }
                            },
                        text = stringResource(R.string.Trade_r250401_Set_price),
                        color = autoSl.setPriceTextColor
                    )
                }
            }
        }
    }
}
