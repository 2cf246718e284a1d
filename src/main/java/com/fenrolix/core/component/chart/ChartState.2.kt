package com.fenrolix.core.component.chart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType

@Composable
fun rememberChartState(
    list: List<ChartData>,
    builder: LegendBuilder = DefaultLegendBuilder(list)
) = remember(list) {
    ChartState(
        list = list, builder = builder
    )
}

/**
 * Formats with at most two decimals and abbreviated units. The max and min arguments do not change
 * the result.
 */
fun formattedYAxisValue(
    maxValue: PrexNumber,
    minValue: PrexNumber,
    value: PrexNumber
): String {
    return value.toString(
        maxDecimal = 2,
        prexRoundingType = PrexRoundingType.yAxisDecimal,
        handleZeroDecimal = true,
        prexNumberUnit = PrexNumberUnit.Abbreviation
    )
}

@Composable
fun formattedYAxisValue(
    builder: BalancedLegendBuilder,
    number: PrexNumber
) = remember(builder.maxValue, builder.minValue, number) {
    derivedStateOf {
        formattedYAxisValue(
            maxValue = builder.maxValue,
            minValue = builder.minValue,
            value = number
        )
    }
}.value
