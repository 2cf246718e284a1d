/*
 * Holds display data for one market news entry, adds two derived flags for the source link and the
 * chart, and provides an empty item and a sample item for previews. The empty check compares the
 * whole item to the empty constant.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea.news

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.component.chart.ChartData
import com.fenrolix.core.ext.PriceChangeStatus

data class MarketNewsItemRO(
    val index: Int,
    val timestamp: String,
    val newsDateTime: String,
    val title: String,
    val sourceName: String,
    val sourceLink: String,
    val eventTimeIndex: Int,
    val chartDataList: List<ChartData>,
    val priceChange: String,
    val priceChangeStatus: PriceChangeStatus,
    val symbol: String,
    val displayShortName: String,
    val icon: String,
) {
    /**
     * True for any non-blank-length link. It is computed on first read and then cached, which
     * holds because sourceLink is a val.
     */
    val hasSourceLink by lazy { 0 < sourceLink.length }
    /**
     * A chart needs at least two points, so a list with one point counts as no chart. For example,
     * the preview's nine points give true.
     */
    val hasChart by lazy { chartDataList.size > 1 }

    /**
     * Uses data-class equality over every constructor field, so an item that differs from empty in
     * any field, even only index, is not empty. The lazy flags are not constructor fields and take
     * no part in this check.
     */
    val isEmpty get() = this == empty
    fun isNotEmpty() = !isEmpty

    companion object {
        /**
         * Uses -1 for eventTimeIndex, unlike the 0 used for index.
         */
        val empty = MarketNewsItemRO(0, "", "", "", "", "", -1, emptyList(), "", PriceChangeStatus.ZERO, "", "", "")
        /**
         * This sample has nine chart points and a blank source link, so hasChart is true and
         * hasSourceLink is false.
         */
        val preview = MarketNewsItemRO(
            index = 0,
            timestamp = "1752073200000000000",
            newsDateTime = "Updated 2 mins ago",
            title = "Trump To Sign Further Executive Orders At 2:30 ET, Deliver Remarks From Digital Assets Summit At 3:00 ET",
            sourceName = "Binance",
            sourceLink = "",
            eventTimeIndex = 5,
            chartDataList = listOf(
                ChartData("", PrexNumber.fromNumber(100_000)),
                ChartData("", PrexNumber.fromNumber(120_000)),
                ChartData("", PrexNumber.fromNumber(110_000)),
                ChartData("", PrexNumber.fromNumber(140_000)),
                ChartData("", PrexNumber.fromNumber(135_000)),
                ChartData("", PrexNumber.fromNumber(138_000)),
                ChartData("", PrexNumber.fromNumber(19_000)),
                ChartData("", PrexNumber.fromNumber(210_000)),
                ChartData("", PrexNumber.fromNumber(235_000)),
            ),
            priceChange = "70.4%",
            priceChangeStatus = PriceChangeStatus.UP,
            symbol = "BTCUSDT.PERP",
            displayShortName = "BTC",
            icon = "https://cdn.example/images/wallet/logo/btc.svg",
        )
    }
}
