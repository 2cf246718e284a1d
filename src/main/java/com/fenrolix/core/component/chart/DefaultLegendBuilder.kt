/*
 * Turns the chart data's y range into seven legend values, ordered from the top of the axis down,
 * with padding above the max and below the floor. Min and max come from the LegendBuilder getters,
 * which rescan base on every read.
 */
package com.fenrolix.core.component.chart

import com.fenrolix.android.kotlinUtils.number.PrexNumber

class DefaultLegendBuilder(
    override val base: List<ChartData>,
) : LegendBuilder(base) {

    override fun build(): List<PrexNumber> {
        return when {
            // Empty or all-zero data lands here, and a fixed scale from 1.1 to -0.1 keeps the axis
            // from collapsing to one value.
            minValue.isZero() && maxValue.isZero() -> listOf(
                /* 1.1 */
                PrexNumber.fromNumber(1.1),
                /* 1.0 */
                PrexNumber.fromNumber(1),
                /* 0.75 */
                PrexNumber.fromNumber(0.75),
                /* 0.50 */
                PrexNumber.fromNumber(0.5),
                /* 0.25 */
                PrexNumber.fromNumber(0.25),
                /* 0.0 */
                PrexNumber.ZERO,
                /* -0.1 */
                PrexNumber.fromNumber(-0.1)
            )

            // With a zero floor the steps are fractions of max alone, so max 2000 gives 2200,
            // 2000, 1500, 1000, 500, 0 and -200.
            minValue.isZero() && maxValue.isPositive() -> listOf(
                /* 1.1 */
                maxValue.mul(1.1),
                /* 1 */
                maxValue,
                /* 0.75 */
                maxValue.mul(0.75),
                /* 0.50 */
                maxValue.mul(0.5),
                /* 0.25 */
                maxValue.mul(0.25),
                /* 0.0 */
                PrexNumber.ZERO,
                /* -0.1 */
                maxValue.mul(-0.1)
            )

            else -> {
                val fix = 0.1
                // Span from min to max. With min 300 and max 2000 it is 1700.
                val base = maxValue.minus(minValue)
                // Min 300 and max 2000 give 2170, 2000, 1575, 1150, 725, 300 and 130. If min
                // equals max and is non-zero, the span is zero and all seven entries are equal.
                listOf(
                    /* 1.1 */
                    maxValue.plus(base.mul(fix)),
                    /* 1 */
                    maxValue,
                    /* 0.75 */
                    minValue.plus(base.mul(0.75)),
                    /* 0.50 */
                    minValue.plus(base.mul(0.5)),
                    /* 0.25 */
                    minValue.plus(base.mul(0.25)),
                    /* 0.0 */
                    minValue,
                    /* -0.1 */
                    minValue.minus(base.mul(fix))
                )
            }
        }
    }
}
