/*
 * Bundles what a symbol view needs: the instrument, its swap data, positions keyed by string and
 * chart points, plus a loading flag. The price gap comes from the chart list, and the empty
 * companions serve as loading placeholders.
 */
package com.fenrolix.android.entities.order.pip

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

/**
 * The price gap getter runs again on each read; points valued 10 then 12.5 give 2.5, and a single
 * point gives zero.
 */
data class SymbolInfoPipVO(
    val isLoading: Boolean,
    val instrument: InstrumentVO,
    val pSwap: PSwapVO,
    val positionMap: PrexMutableMap<String, PositionVO>,
    val chartData: List<ChartDataVO>,
) {
    /**
     * Difference between the last and first chart values; zero when there is no chart data.
     * */
    val priceGapAtFirstAndLast: PrexNumber get() = if (chartData.isEmpty()) PrexNumber.ZERO else chartData.last().value.minus(chartData.first().value)


    data class ChartDataVO(
        val timestamp: Instant,
        val value: PrexNumber,
    ) {
        companion object {
            val empty = ChartDataVO(
                timestamp = Instant.DISTANT_FUTURE,
                value = PrexNumber.ZERO
            )
        }
    }


    companion object {
        /**
         * Starts as loading with no chart points, so its price gap is zero.
         */
        val empty = SymbolInfoPipVO(
            isLoading = true,
            instrument = InstrumentVO.empty(),
            pSwap = PSwapVO.empty(),
            positionMap = PrexMutableMap(),
            chartData = emptyList()
        )
    }
}
