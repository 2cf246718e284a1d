/*
 * Builds the top row of the spot order form: a two-segment buy/sell toggle, an order-type selector
 * and a holdings link on the far right. spotOrderHeaderRO maps the controller VO into a render
 * object, and SpotOrderHeader draws that object. rememberSpotHeaderUserAction bundles the click
 * handlers taken from the model, so the composable only forwards taps. The order-type selector
 * stays under a placeholder while the config is not valid. Tapping the holdings link first sends
 * an analytics event and then dispatches a bottom-sheet tab action.
 */
package com.fenrolix.order.presentation.holding.spot.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLink2
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.domain.open.ClickBottomSheetTabAction
import com.fenrolix.order.entities.open.spot.SpotOrderControllerVO
import com.fenrolix.order.entities.open.spot.base.SpotBuySellType
import com.fenrolix.order.entities.open.spot.base.instrumentVO
import com.fenrolix.order.entities.open.spot.base.isConfigValid
import com.fenrolix.order.presentation.form.state.KeyboardAnimationState
import com.fenrolix.order.presentation.holding.spot.SpotOrderModel

/**
 * The placeholder is shown whenever value fails isConfigValid, and the two button render objects
 * are built from the same VO.
 */
internal fun SpotOrderControllerVO.spotOrderHeaderRO(): SpotOrderHeaderRO = SpotOrderHeaderRO(
    showPlaceholder = !value.isConfigValid,
    buySellChangeButtonRO = buySellButtonRO(),
    orderTypeChangeButtonRO = orderTypeChangeButtonRO(),
)


/**
 * Everything drawn comes from ro, and state is passed on only to the order-type button.
 */
@Composable
internal fun SpotOrderHeader(
    modifier: Modifier = Modifier,
    ro: SpotOrderHeaderRO,
    state: KeyboardAnimationState,
    action: SpotOrderHeaderUserAction,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier,
    ) {
        BuySellButton(
            ro = ro.buySellChangeButtonRO,
            action = action.buySellButtonUserAction,
        )

        Spacer(modifier = Modifier.width(8.dp))

        SpotOrderTypeChangeButton(
            modifier = Modifier.prexPlaceholder(
                visible = ro.showPlaceholder,
            ),
            ro = ro.orderTypeChangeButtonRO,
            state = state,
            action = action.orderTypeChangeButtonUserAction,
        )

        // weight(1f) takes all leftover row width, which pushes the holdings link to the right
        // edge whatever the width of the buttons before it.
        Spacer(modifier = Modifier.weight(1f))

        TextLink2(
            text = stringResource(id = R.string.Assets_r250401_Holdings),
            color = PrexTheme.fdsColor.contentAccentInfo,
            modifier = Modifier.singleClickable(
                onClick = {
                    action.clickOrderFormHoldingsSwitch()
                },
            ),
        )
    }
}


/**
 * The outer object is remembered with only the model as key, so it keeps the child action
 * instances it captured when it was first created for this model.
 */
@Composable
internal fun SpotOrderModel.rememberSpotHeaderUserAction(): SpotOrderHeaderUserAction {
    val orderTypeChangeButtonUserAction =
        rememberOrderTypeChangeButtonUserAction(this)

    val buySellButtonUserAction = rememberSpotBuySellButtonUserAction(this)

    return remember(
        this,
    ) {
        object : SpotOrderHeaderUserAction {
            override val orderTypeChangeButtonUserAction: OrderTypeChangeButtonUserAction =
                orderTypeChangeButtonUserAction
            override val buySellButtonUserAction: SpotBuySellButtonUserAction = buySellButtonUserAction

            override fun clickOrderFormHoldingsSwitch() {
                // The instrument is read from vo.value at click time, so the symbol sent is the
                // current one, not the one seen at composition.
                val instrumentVO = vo.value.instrumentVO
                // The analytics event goes out before the dispatch; the event location is a fixed
                // literal, while the trade type and button text come from analyticsType on fixed
                // enum values.
                this@rememberSpotHeaderUserAction.analyticsHelper.sendEvent(
                    event = AnalyticsEvent.OrderFormSheetSwitchClick,
                    params = mapOf(
                        AnalyticsEventParam.TradeType to ProductType.PRODUCT_TYPE_SPOT.analyticsType(),
                        AnalyticsEventParam.Symbol to instrumentVO.symbol,
                        AnalyticsEventParam.ButtonText to OrderVO.BottomSheetType.Holdings.analyticsType(),
                        AnalyticsEventParam.EventLocation to "trade_page"
                    )
                )
                // Selects the Holdings bottom-sheet tab for the same symbol that was reported to
                // analytics.
                dispatch(
                    action = ClickBottomSheetTabAction(
                        symbol = instrumentVO.symbol,
                        selected = OrderVO.BottomSheet(
                            type = OrderVO.BottomSheetType.Holdings,
                        ),
                    )
                )
            }
        }
    }
}


@Composable
internal fun BuySellButton(
    ro: SpotBuySellButtonRO,
    action: SpotBuySellButtonUserAction,
) {
    // Any type other than BUY, SELL included, draws the sell segment as the selected one.
    val isBuy = ro.selectedBuySellType == SpotBuySellType.BUY
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the start corners are rounded, so this box and the sell box join into one pill; the
        // outer padding is 16dp and the inner padding where they meet is 12dp.
        Box(
            modifier = Modifier
                .height(35.dp)
                .background(
                    color = if (isBuy) PrexTheme.fdsColor.bgAccentBuy else PrexTheme.fdsColor.bgDefaultLevel2,
                    shape = RoundedCornerShape(topStart = 100.dp, bottomStart = 100.dp),
                )
                .padding(start = 16.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
                .singleClickable {
                    // A tap sends BUY even when buy is already selected, and the action receives
                    // it either way.
                    action.onClickBuySellButtonSelect(SpotBuySellType.BUY)
                },
            contentAlignment = Alignment.Center,
        ) {
            // The text color stays the same in both states; only the type style switches between
            // strong and regular.
            PrexText(
                text = stringResource(id = R.string.Trade_r250401_Buy),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = if (isBuy) PrexTheme.typeScale.textStrongM else PrexTheme.typeScale.textRegularM,
            )
        }

        // Mirrors the buy segment: the end corners are rounded, and the sell accent shows only
        // when isBuy is false.
        Box(
            modifier = Modifier
                .height(35.dp)
                .background(
                    color = if (isBuy) PrexTheme.fdsColor.bgDefaultLevel2 else PrexTheme.fdsColor.bgAccentSell,
                    shape = RoundedCornerShape(topEnd = 100.dp, bottomEnd = 100.dp),
                )
                .padding(start = 12.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                .singleClickable {
                    // Like the buy segment, this sends SELL on every tap, whether or not sell is
                    // already selected.
                    action.onClickBuySellButtonSelect(SpotBuySellType.SELL)
                },
            contentAlignment = Alignment.Center,
        ) {
            // The style choice is the inverse of the buy label, so exactly one of the two labels
            // is strong at a time.
            PrexText(
                text = stringResource(id = R.string.Trade_r250401_Sell),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = if (isBuy) PrexTheme.typeScale.textRegularM else PrexTheme.typeScale.textStrongM,
            )
        }
    }
}
