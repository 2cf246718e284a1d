/*
 * Sends close-position analytics events from default interface methods, so an implementer only has
 * to supply the closeVO state flow and, through CloseStateProvider, the analytics helper. Each
 * method does nothing while midPrice equals PrexNumber.NAN. Otherwise it builds a signed PnL value
 * and a signed PnL percentage and sends them with price and quantity fields.
 */
package com.fenrolix.android.prex.presentations.ui.close

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsOrderSideFromIsLongPosition
import com.fenrolix.android.entities.close.CloseVO
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.formula.TradeFormula
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.core.ext.pnlStatus
import com.fenrolix.core.ext.sign
import kotlinx.coroutines.flow.StateFlow

interface CloseAnalyticsDelegator: CloseAnalyticsEvent, CloseStateProvider {
    /**
     * Each method reads this state's current value at the moment it is called.
     */
    val closeVO: StateFlow<CloseVO>

    override fun onClosePositionClick() {
        if (closeVO.value.midPrice != PrexNumber.NAN) {
            // Prefixes the sign text from pnlStatus to the USDT amount string, then parses the
            // result back into a PrexNumber.
            val prexNumberPnl = "${closeVO.value.unrealizedPnl.pnlStatus().sign()}${closeVO.value.unrealizedPnl.toUsdtAmountString()}".toPrexNumber()
            // Takes the absolute value of the percentage, so the sign comes only from the
            // pnlStatus prefix on the next line. For example, -3.2 becomes 3.2 here and gets the
            // pnlStatus sign back below.
            val percentStr = TradeFormula.unrealizedPnlPercent(closeVO.value.unrealizedPnl, closeVO.value.initMargin, closeVO.value.addedMargin).abs().toString()
            val prexNumberPnlPercent = "${closeVO.value.unrealizedPnl.pnlStatus().sign()}$percentStr".toPrexNumber()
            // Quantity is sent as the absolute positionValue, so long and short positions both
            // report a non-negative size.
            analyticsHelper.sendEvent(
                AnalyticsEvent.ClosePositionClick, mapOf(
                    AnalyticsEventParam.Symbol to closeVO.value.symbol,
                    AnalyticsEventParam.CurrentPrice to closeVO.value.midPrice,
                    AnalyticsEventParam.UnRealizedPnL to prexNumberPnl,
                    AnalyticsEventParam.UnRealizedPnLPercentage to prexNumberPnlPercent,
                    AnalyticsEventParam.Quantity to closeVO.value.positionValue.abs(),
                )
            )
        }
    }

    /**
     * The values come from the closeVO argument rather than the state flow, apart from the symbol.
     * The caller's closeCategory is sent as the event location.
     */
    override fun onClosePositionPageView(closeVO: CloseVO, closeCategory: String) {
        if (closeVO.midPrice != PrexNumber.NAN) {
            val prexNumberPnl = "${closeVO.unrealizedPnl.pnlStatus().sign()}${closeVO.unrealizedPnl.toUsdtAmountString()}".toPrexNumber()
            val percentStr = TradeFormula.unrealizedPnlPercent(closeVO.unrealizedPnl, closeVO.initMargin, closeVO.addedMargin).abs().toString()
            val prexNumberPnlPercent = "${closeVO.unrealizedPnl.pnlStatus().sign()}$percentStr".toPrexNumber()
            analyticsHelper.sendEvent(
                AnalyticsEvent.ClosePositionPageView, mapOf(
                    // The symbol is taken from the current state, not from the passed value
                    AnalyticsEventParam.Symbol to this.closeVO.value.symbol,
                    AnalyticsEventParam.CurrentPrice to closeVO.midPrice,
                    AnalyticsEventParam.UnRealizedPnL to prexNumberPnl,
                    AnalyticsEventParam.UnRealizedPnLPercentage to prexNumberPnlPercent,
                    AnalyticsEventParam.Quantity to closeVO.positionValue.abs(),
                    AnalyticsEventParam.EventLocation to closeCategory,
                )
            )
        }
    }

    /**
     * Reports the closing price, traded quantity, initial leverage, entry price and a side derived
     * from isLongPosition. The caller's eventLocation goes under the MessageText key.
     */
    override fun onPositionClosedConfirmPageView(closeType: String, eventLocation: String) {
        if (closeVO.value.midPrice != PrexNumber.NAN) {
            // The PnL and percentage values are built from unrealizedPnl in the same way as in the
            // other two events.
            val prexNumberRPnl = "${closeVO.value.unrealizedPnl.pnlStatus().sign()}${closeVO.value.unrealizedPnl.toUsdtAmountString()}".toPrexNumber()
            val percentStr = TradeFormula.unrealizedPnlPercent(closeVO.value.unrealizedPnl, closeVO.value.initMargin, closeVO.value.addedMargin).abs().toString()
            val prexNumberRPnlPercent = "${closeVO.value.unrealizedPnl.pnlStatus().sign()}$percentStr".toPrexNumber()
            analyticsHelper.sendEvent(
                AnalyticsEvent.PositionClosedConfirmPageView, mapOf(
                    AnalyticsEventParam.Symbol to closeVO.value.symbol,
                    AnalyticsEventParam.ClosingPrice to closeVO.value.closingPrice,
                    AnalyticsEventParam.RealizedPnL to prexNumberRPnl,
                    AnalyticsEventParam.RealizedPnLPercentage to prexNumberRPnlPercent,
                    AnalyticsEventParam.Quantity to closeVO.value.tradedQty,
                    AnalyticsEventParam.Leverage to closeVO.value.initLeverage,
                    AnalyticsEventParam.CloseType to closeType,
                    AnalyticsEventParam.EntryPrice to closeVO.value.entryPrice,
                    AnalyticsEventParam.Position to analyticsOrderSideFromIsLongPosition(closeVO.value.isLongPosition),
                    AnalyticsEventParam.MessageText to eventLocation,
                )
            )
        }
    }

}
