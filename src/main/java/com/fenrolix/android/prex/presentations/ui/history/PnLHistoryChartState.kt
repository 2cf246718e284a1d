/*
 * Derives a PnL chart's axis labels, its value-to-height mapping and the readout for a tapped
 * point from a list of chart data points. The constructor finds the extremes and picks five legend
 * labels from their signs and sizes. The tapped index lives in Compose state, seeded by
 * indicatorProvider and changed by onChartTapped, and the pnl, status, text and date derived from
 * it recompute whenever it changes.
 */
package com.fenrolix.android.prex.presentations.ui.history

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.pnlStatus
import com.fenrolix.core.ext.sign
import java.math.RoundingMode
import kotlin.math.roundToInt

class PnLHistoryChartState(
    val base: List<PnLHistoryRO.ChartData>,
    indicatorProvider: (List<PnLHistoryRO.ChartData>) -> Int? = { null }
) {
    // With no data points, both extremes fall back to zero, so the legend is built from zero.
    val maxValue: PrexNumber = base.maxOfOrNull { it.pnl } ?: PrexNumber.ZERO
    val minValue: PrexNumber = base.minOfOrNull { it.pnl } ?: PrexNumber.ZERO
    private val maxAbsValue: PrexNumber = PrexNumber.max(maxValue.abs(), minValue.abs())
    val itemSize = base.size

    // Five axis labels, ordered from the top of the chart to the bottom.
    val legend: List<PrexNumber> = if (minValue.isPositive() && maxValue.isPositive()) {
        val maximum = calculateBuffer(0.4.toPrexNumber())
        listOf(
            maximum,
            maximum.mul(0.75),
            maximum.mul(0.5),
            maximum.mul(0.25),
            PrexNumber.ZERO
        )
    } else if (minValue.isNegative() && maxValue.isNegative()) {
        val maximum = calculateBuffer(0.4.toPrexNumber())
        listOf(
            PrexNumber.ZERO,
            maximum.mul(0.25).mul((-1).toPrexNumber()),
            maximum.mul(0.5).mul((-1).toPrexNumber()),
            maximum.mul(0.75).mul((-1).toPrexNumber()),
            maximum.mul((-1).toPrexNumber())
        )
    } else {
        // For mixed signs, if the smaller side is at most a third of the buffered maximum, the
        // larger side gets three steps and the other side one; otherwise the labels are symmetric
        // around zero.
        val maximum = calculateBuffer(0.3.toPrexNumber())
        // A zero span would make calculateY divide by zero, so fixed labels from 1 to -1 are used
        // instead.
        if (maximum.isZero()) {
            listOf(
                PrexNumber.fromNumber(1),
                PrexNumber.fromNumber(0.5),
                PrexNumber.ZERO,
                PrexNumber.fromNumber(-0.5),
                PrexNumber.fromNumber(-1)
            )
        } else if (maximum.div(3.toPrexNumber()) >= PrexNumber.min(maxValue.abs(), minValue.abs())) {
            if (minValue.abs() <= maxValue.abs()) {
                listOf(
                    maximum,
                    maximum.mul(2.toPrexNumber()).div(3.toPrexNumber()),
                    maximum.mul(1.toPrexNumber()).div(3.toPrexNumber()),
                    PrexNumber.ZERO,
                    maximum.mul((-1).toPrexNumber()).div(3.toPrexNumber())
                )
            } else {
                listOf(
                    maximum.mul(1.toPrexNumber()).div(3.toPrexNumber()),
                    PrexNumber.ZERO,
                    maximum.mul((-1).toPrexNumber()).div(3.toPrexNumber()),
                    maximum.mul((-2).toPrexNumber()).div(3.toPrexNumber()),
                    maximum.mul((-1).toPrexNumber())
                )
            }
        } else {
            val max = calculateBuffer(0.2.toPrexNumber())
            listOf(
                max,
                max.mul(0.5.toPrexNumber()),
                PrexNumber.ZERO,
                max.mul((-0.5).toPrexNumber()),
                max.mul((-1).toPrexNumber())
            )
        }
    }

    // Divides the largest magnitude by ratio, rounds the quotient up at scale -1, then multiplies
    // it back by ratio.
    private fun calculateBuffer(ratio: PrexNumber): PrexNumber {
        return maxAbsValue.safeDiv(ratio).round(-1, RoundingMode.CEILING).mul(ratio)
    }

    private val mutableIndicator: MutableState<Int?> = mutableStateOf(
        indicatorProvider(base)
    )
    val indicator: Int? get() = mutableIndicator.value
    // Reading indicator here subscribes to mutableIndicator, so this value and the ones below
    // recompute after each tap; with nothing selected it reads as zero.
    private val indicatingPnl: PrexNumber by derivedStateOf {
        indicator?.let { idx ->
            base[idx].pnl
        } ?: PrexNumber.ZERO
    }
    val indicatingPnlStatus: PnlStatus by derivedStateOf { indicatingPnl.pnlStatus() }
    val indicatingPnlText: String by derivedStateOf {
        "${indicatingPnlStatus.sign()}${indicatingPnl.abs().toUsdtAmountString(
            trim = true
        )}"
    }

    // Maps a value to 0 at the bottom label and 1 at the top: with labels from 100 down to 0, a
    // pnl of 25 gives 0.25.
    fun calculateY(value: PrexNumber): Float {
        val min = legend.last()
        val max = legend.first()
        return value.sub(min).div(max.sub(min)).toFloat()
    }

    // Empty string when no point is selected.
    val indicatorText: String by derivedStateOf {
        indicator?.let { base[it].date } ?: ""
    }

    fun onChartTapped(
        size: IntSize,
        offset: Offset
    ) {
        // With no points there is nothing to select, and the integer division below would throw.
        if (itemSize == 0) {
            return
        }
        // Integer division gives each point's slot width: a width of 300 over 10 points is 30, and
        // a tap at x 44 gives 1.47, which rounds to index 1.
        val width = size.width / itemSize
        val idx = (offset.x / width).roundToInt()
        // Clamping keeps taps past either edge on the first or last point.
        mutableIndicator.value = idx.coerceIn(0, base.lastIndex)
    }
}
