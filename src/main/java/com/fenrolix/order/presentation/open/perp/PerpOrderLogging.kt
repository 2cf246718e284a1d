/*
 * Logging for the perpetual order form: a Compose effect that reports the form as shown, an
 * analytics event for the order sheet, and diagnostic logs for changes in the quote. The effect
 * watches the order type and whether the sheet is expanded, and calls its callback once that pair
 * has held for 200 ms. logAfterUpdateSocketData gets the state before and after a socket update.
 * It captures symbol, ask and bid from each into a LogSnapshot and writes one info log for each
 * side whose price moved into or out of zero.
 */
package com.fenrolix.order.presentation.open.perp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.ExperimentKey
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.tradeMode.analyticsTitle
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.component.PrexPersistentBottomSheetState
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.base.pSwapVO
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
internal fun PerpOrderBodyViewLoggingEffect(
    orderType: OrderTypeDto?,
    bottomSheetState: PrexPersistentBottomSheetState,
    onDisplay: () -> Unit,
) {
    // Keyed on both inputs, so a change cancels the running collection and starts a new one;
    // onDisplay runs only if the new pair lasts through the 200 ms debounce without being
    // replaced.
    LaunchedEffect(orderType, bottomSheetState.isExpanded) {
        snapshotFlow { orderType to bottomSheetState.isExpanded }
            .debounce(200)
            .distinctUntilChanged()
            .collectLatest {
                onDisplay()
            }
    }
}

internal fun PerpOrderModel.logOrderFormSheetView(
    isExpanded: Boolean,
) {
    // The variant is read as a snapshot when the event is sent and goes in the same parameter map
    // as its flag key.
    val variant = experimentHelper.variantShapshot(ExperimentKey.OEQ251)
    analyticsHelper.sendEvent(
        AnalyticsEvent.OrderFormSheetView,
        mapOf(
            AnalyticsEventParam.Symbol to vo.value.instrumentVO.symbol,
            AnalyticsEventParam.PositionMode to vo.positionModeVO.analyticsTitle(),
            AnalyticsEventParam.SheetMode to "Order",
            AnalyticsEventParam.TabType to vo.value.priceConfigVO.orderType.analyticsType(),
            AnalyticsEventParam.IsExpanded to isExpanded,
            AnalyticsEventParam.FlagKey to ExperimentKey.OEQ251,
            AnalyticsEventParam.Variant to variant
        )
    )
}

/** AskPrice/BidPrice가 0으로 바뀌거나 0에서 바뀔 때 로그를 남긴다.
 */

private fun PerpetualOrderControllerVO.changes(
    target: PerpetualOrderControllerVO
): Pair<LogSnapshot, LogSnapshot> {
    // An empty symbol name becomes "None", so the log text never has a blank symbol slot.
    val before = LogSnapshot(
        symbol = value.pSwapVO.symbolName.ifEmpty { "None" },
        askPrice = value.pSwapVO.askPrice,
        bidPrice = value.pSwapVO.bidPrice
    )
    val after = LogSnapshot(
        symbol = target.value.pSwapVO.symbolName.ifEmpty { "None" },
        askPrice = target.value.pSwapVO.askPrice,
        bidPrice = target.value.pSwapVO.bidPrice
    )

    // first holds the receiver, which is the state before the update; second holds the target,
    // which is the state after it.
    return before to after
}

private fun Pair<LogSnapshot, LogSnapshot>.getAskPrices(): Pair<PrexNumber, PrexNumber> {
    val before = first
    val after = second
    return before.askPrice to after.askPrice
}

private fun Pair<LogSnapshot, LogSnapshot>.getBidPrices(): Pair<PrexNumber, PrexNumber> {
    val before = first
    val after = second
    return before.bidPrice to after.bidPrice
}

private fun Pair<LogSnapshot, LogSnapshot>.getAskPriceLog(): String {
    val before = first
    val after = second
    return "${before.askPrice} (${before.symbol}) -> ${after.askPrice} (${after.symbol})"
}

private fun Pair<LogSnapshot, LogSnapshot>.getBidPriceLog(): String {
    val before = first
    val after = second
    return "${before.bidPrice} (${before.symbol}) -> ${after.bidPrice} (${after.symbol})"
}

internal fun PerpetualOrderControllerVO.logAfterUpdateSocketData(
    other: PerpetualOrderControllerVO
) {
    // Ask and bid are checked on their own, so one update can write zero, one or two log lines.
    val pair = changes(other)

    if (pair.getAskPrices().receivesZero()) {
        val log = pair.getAskPriceLog()
        PrexLog.i(
            "OrderForm",
            "askPrice changed: $log",
            logId = "logAfterUpdateSocketData(Perp)"
        )
    }

    if (pair.getBidPrices().receivesZero()) {
        val log = pair.getBidPriceLog()
        PrexLog.i(
            "OrderForm",
            "bidPrice changed: $log",
            logId = "logAfterUpdateSocketData(Perp)"
        )
    }
}

private fun Pair<PrexNumber, PrexNumber>.receivesZero(): Boolean {
    val (a, b) = this
    // True when exactly one side is zero: 0 -> 5 and 5 -> 0 count, while 0 -> 0 and 5 -> 7 do not.
    return (a.isZero() && !b.isZero()) || (!a.isZero() && b.isZero())
}
