/*
 * Builds accessibility identifier strings for pending-order card elements by joining fixed text
 * with one-based positions. Most builders take a PendingOrderCardItemIndex and produce pending_, a
 * no part from the symbol index, an element tag and a slot part from the order index.
 * pendingTickerNo1 and pendingCurrentPriceValue take a plain Int and use only the no part. The two
 * constants at the end carry no index.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card

import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list.PendingOrderCardItemIndex
import com.fenrolix.core.ext.PositionDisplaySide

object Accessibility {

    // symbolAid 생성: ex) PendingOrderCardItemIndex(symbolIndex = 2, orderIndex = 0) 인 경우 "no3" 생성
    private fun getSymbolAid(index: PendingOrderCardItemIndex): String {
        return StringBuilder("no")
            .append(index.symbolIndex + 1)
            .toString()
    }

    /**
     * Same scheme as getSymbolAid but for the order's position within its symbol: orderIndex 0
     * gives slot1.
     */
    private fun getOrderAid(index: PendingOrderCardItemIndex): String {
        return StringBuilder("slot")
            .append(index.orderIndex + 1)
            .toString()
    }

    /**
     * Ticker id keyed by a single list position; index 0 with ticker BTC gives
     * pending_no1_ticker_BTC.
     */
    fun pendingTickerNo1(
        index: Int, ticker: String
    ): String {
        return StringBuilder("pending_no").append(index + 1).append("_ticker_").append(ticker).toString()

    }

    /**
     * The ticker sits between the symbol and slot parts: symbolIndex 2, orderIndex 0 and ticker
     * BTC give pending_no3_ticker_BTC_slot1.
     */
    fun pendingTickerNo2(
        index: PendingOrderCardItemIndex, ticker: String
    ): String {
        return StringBuilder("pending_")
            .append(getSymbolAid(index)).append("_ticker_")
            .append(ticker).append("_")
            .append(getOrderAid(index))
            .toString()
    }

    fun pendingCurrentPriceValue(
        index: Int
    ): String {
        return StringBuilder("pending_no")
            .append(index + 1)
            .append("_current_price_value")
            .toString()
    }

    fun pendingQuantityValue(
        index: PendingOrderCardItemIndex
    ): String {
        return StringBuilder("pending_")
            .append(getSymbolAid(index)).append("_quantity_value_")
            .append(getOrderAid(index))
            .toString()
    }

    /**
     * The side's name is inserted as it stands, so symbolIndex 0 and orderIndex 1 give
     * pending_no1_mark_ followed by the side name and _slot2.
     */
    fun pendingMarkPositionType(
        index: PendingOrderCardItemIndex,
        side: PositionDisplaySide
    ): String {
        return StringBuilder("pending_")
            .append(getSymbolAid(index)).append("_mark_")
            .append(side.name).append("_")
            .append(getOrderAid(index))
            .toString()
    }

    /**
     * The tag here is _pending_cancel_, so the result repeats pending, as in
     * pending_no1_pending_cancel_slot1 for symbolIndex 0 and orderIndex 0.
     */
    fun pendingOpenCancel(
        index: PendingOrderCardItemIndex
    ) : String {
        return StringBuilder("pending_")
            .append(getSymbolAid(index)).append("_pending_cancel_")
            .append(getOrderAid(index))
            .toString()
    }

    fun pendingLvgValue(
        index: PendingOrderCardItemIndex
    ): String {
        return StringBuilder("pending_")
            .append(getSymbolAid(index))
            .append("_lvg_value_")
            .append(getOrderAid(index))
            .toString()
    }

    fun pendingTriggerValue(
        index: PendingOrderCardItemIndex
    ): String {
        return StringBuilder("pending_")
            .append(getSymbolAid(index))
            .append("_trigger_value_")
            .append(getOrderAid(index))
            .toString()
    }

    fun pendingTpValue(
        index: PendingOrderCardItemIndex
    ): String {
        return StringBuilder("pending_")
            .append(getSymbolAid(index))
            .append("_tp_value_")
            .append(getOrderAid(index))
            .toString()
    }

    fun pendingSlValue(
        index: PendingOrderCardItemIndex
    ): String {
        return StringBuilder("pending_")
            .append(getSymbolAid(index))
            .append("_sl_value_")
            .append(getOrderAid(index))
            .toString()
    }

    fun pendingTpRemove(
        index: PendingOrderCardItemIndex
    ): String {
        return StringBuilder("pending_")
            .append(getSymbolAid(index))
            .append("_tp_remove_")
            .append(getOrderAid(index))
            .toString()
    }
    fun pendingSlRemove(
        index: PendingOrderCardItemIndex
    ): String {
        return StringBuilder("pending_")
            .append(getSymbolAid(index))
            .append("_sl_remove_")
            .append(getOrderAid(index))
            .toString()
    }

    /**
     * Unlike the builders above, these ids carry no index, so every card that uses them gets the
     * same identifier.
     */
    const val PendingTriggerTime = "pending_trigger_time"
    const val PendingTriggerTimeValue = "pending_trigger_time_value"
}
