/*
 * Adapts defaultStepsToTickFractions into a function object that takes the step count and the
 * value range.
 */
package com.fenrolix.core.component.slider

import kotlin.ranges.ClosedFloatingPointRange

internal class DefaultStepsListLambda : Function2<Int, ClosedFloatingPointRange<Float>, Any?> {
    override fun invoke(steps: Int, valueRange: ClosedFloatingPointRange<Float>): Any? =
        defaultStepsToTickFractions(steps, valueRange)
}
