package com.fenrolix.core.component.chart

import com.fenrolix.android.kotlinUtils.number.PrexNumber

abstract class LegendBuilder(
    open val base: List<ChartData>,
) {

    /**
     * Subclasses return the legend values in display order.
     */
    abstract fun build(): List<PrexNumber>

    ///////////////////////////////////////////////////////////////////////////
    // Getter
    ///////////////////////////////////////////////////////////////////////////

    /**
     * The maximum y value of the chart data, or zero if there is no data.
     */
    val maxValue: PrexNumber
        get() = base.maxOfOrNull { it.yValue } ?: PrexNumber.ZERO

    /**
     * The minimum y value of the chart data, or zero if there is no data.
     */
    val minValue: PrexNumber
        get() = base.minOfOrNull { it.yValue } ?: PrexNumber.ZERO

    /**
     * Not cached. Every read calls build(), and maxValue and minValue rescan base each time.
     */
    val legend get() = build()
}
