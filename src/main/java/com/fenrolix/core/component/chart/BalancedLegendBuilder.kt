/*
 * Builds five y-axis legend values from chart data, ordered from the highest value to the lowest.
 * All-positive and all-negative data get quarter steps between zero and a rounded-up extreme. Data
 * that crosses zero gets zero inside the list, placed off-centre when one side is small.
 * calculateBuffer does the rounding, and calculateY maps a value to its position between
 * legend.last() and legend.first().
 */
package com.fenrolix.core.component.chart

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import java.math.RoundingMode

class BalancedLegendBuilder(
    base: List<ChartData>
) : LegendBuilder(base) {
    override val base: List<ChartData> = base
    /**
     * Every branch scales from this magnitude, whichever sign the extreme has.
     */
    private val maxAbsValue = PrexNumber.max(maxValue.abs(), minValue.abs())
    override fun build(): List<PrexNumber> {
        return when {
            /** 모두 0이상인 경우 */
            minValue.isPositive() && maxValue.isPositive() -> {
                // Runs from the rounded extreme down to zero in quarter steps.
                val unit = calculateBuffer(0.4.toPrexNumber())
                listOf(
                    unit,
                    unit.mul(0.75),
                    unit.mul(0.5),
                    unit.mul(0.25),
                    PrexNumber.ZERO
                )
            }
            /** 모두 0 이하인 경우 */
            minValue.isNegative() && maxValue.isNegative() ->{
                // Mirror of the positive case: from zero down to minus the rounded extreme.
                val unit = calculateBuffer(0.4.toPrexNumber())
                listOf(
                    PrexNumber.ZERO,
                    unit.mul(0.25).mul((-1).toPrexNumber()),
                    unit.mul(0.5).mul((-1).toPrexNumber()),
                    unit.mul(0.75).mul((-1).toPrexNumber()),
                    unit.mul((-1).toPrexNumber())
                )
            }
            /** 0이 기준인 경우 */
            else -> {
                val originalUnit = calculateBuffer(0.3.toPrexNumber())
                // A zero unit would make all five labels identical, so fixed labels from 1 to -1
                // are used instead.
                if (originalUnit.isZero()) {
                    listOf(
                        PrexNumber.fromNumber(1),
                        PrexNumber.fromNumber(0.5),
                        PrexNumber.ZERO,
                        PrexNumber.fromNumber(-0.5),
                        PrexNumber.fromNumber(-1)
                    )
                } else {
                    // When a third of the unit covers the smaller side, the legend is skewed
                    // toward the larger side. For example, with a unit of 90, a max of 100 and a
                    // min of -5, 30 >= 5 gives 90, 60, 30, 0, -30.
                    if (originalUnit.div(3.toPrexNumber()) >= PrexNumber.min(maxValue.abs(), minValue.abs())) {
                        // A tie in magnitude goes to the positive-heavy layout.
                        if (minValue.abs() <= maxValue.abs()) {
                            listOf(
                                originalUnit,
                                originalUnit.mul(2.toPrexNumber()).div(3.toPrexNumber()),
                                originalUnit.mul(1.toPrexNumber()).div(3.toPrexNumber()),
                                PrexNumber.ZERO,
                                originalUnit.mul((-1).toPrexNumber()).div(3.toPrexNumber())
                            )
                        } else {
                            listOf(
                                originalUnit.mul(1.toPrexNumber()).div(3.toPrexNumber()),
                                PrexNumber.ZERO,
                                originalUnit.mul((-1).toPrexNumber()).div(3.toPrexNumber()),
                                originalUnit.mul((-2).toPrexNumber()).div(3.toPrexNumber()),
                                originalUnit.mul((-1).toPrexNumber())
                            )
                        }

                    } else {
                        // Neither side is small, so a symmetric legend around zero uses the finer
                        // 0.2 step.
                        val smallUnit = calculateBuffer(0.2.toPrexNumber())
                        listOf(
                            smallUnit,
                            smallUnit.mul(0.5.toPrexNumber()),
                            PrexNumber.ZERO,
                            smallUnit.mul((-0.5).toPrexNumber()),
                            smallUnit.mul((-1).toPrexNumber())
                        )
                    }
                }

            }
        }
    }

    /**
     * Divides the largest magnitude by the step, rounds it with round(-1, CEILING), and multiplies
     * back, giving a multiple of the step.
     */
    private fun calculateBuffer(unit: PrexNumber): PrexNumber {
        val filling = maxAbsValue.safeDiv(unit).round(-1, RoundingMode.CEILING)
        return filling.mul(unit)
    }

    /**
     * Returns 0 for a value equal to legend.last() and 1 for legend.first(), interpolating
     * linearly between them.
     */
    fun calculateY(value: PrexNumber) : Float {
        val topValue = legend.last()
        val bottomValue = legend.first()
        return value.sub(topValue).div(bottomValue.sub(topValue)).toFloat()
    }
}
