/*
 * Describes one market news row as immutable display data: headline, source name and link, a chart
 * series, a price change with its status, and the market symbol, short name and icon. Two lazy
 * flags derive from the link and the chart list, so a view can tell when those parts are blank.
 */
package com.fenrolix.trade.presentation.component.tradingIdea

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.component.chart.ChartData
import com.fenrolix.core.ext.PriceChangeStatus

data class HomeMarketNewsItemRO(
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
    val visible: Boolean,
) {
    /**
     * Computed on first read and then cached, which holds because sourceLink never changes; like
     * hasChart it is not part of equals.
     */
    val hasSourceLink by lazy { sourceLink.isNotEmpty() }
    val hasChart by lazy { chartDataList.isNotEmpty() }
    companion object {
        /**
         * Blank placeholder with no link and no chart, so both lazy flags read false; status is
         * ZERO and visible is false.
         */
        val empty: HomeMarketNewsItemRO = HomeMarketNewsItemRO(
            0, "", "", "", "", "", -1, emptyList(), "", PriceChangeStatus.ZERO, "", "", "", false
        )

        /**
         * Sample with a blank sourceLink but nine chart points, so hasSourceLink is false while
         * hasChart is true.
         */
        val preview: HomeMarketNewsItemRO = HomeMarketNewsItemRO(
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
            visible = true
        )
    }
}
