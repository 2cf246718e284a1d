/*
 * Draws a bar chart in Compose. BarChart builds a draw lambda that paints each value of state.base
 * against a zero baseline and passes it, along with the caller's slot lambdas, to BarChartLayout.
 * BarChartLayout uses ConstraintLayout to place three regions: a y-axis label column, the chart
 * area and an x-axis label row. The chart area's width depends on the label column and its height
 * on the label row. Taps and horizontal drags on the chart become a bar index that is reported
 * through onChartTapped. When the caller passes that index back as selectedIndex, the indicator
 * card and line move to it and a haptic fires. The bars, hit-testing, indicator and x labels all
 * split the width into state.itemSize equal slots while reading values from state.base.
 */
package com.fenrolix.core.component.chart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.ext.toPx
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.core.helpers.hapticfeedback.HapticCategory
import com.fenrolix.helpers.LocalHapticFeedbackHelper

@Composable
fun BarChart(
    modifier: Modifier = Modifier,
    state: ChartState,
    selectedIndex: Int,
    style: BarChartStyle = BarChartStyle.default(
        indicatorLineStyle = IndicatorLineStyle.default(),
        yAxisGridLineStyle = YAxisGridLineStyle.default()
    ),
    onChartTapped: (Int) -> Unit,
    indicator: @Composable BoxScope.(ChartData) -> Unit,
    drawYAxisLabel: (@Composable BoxScope.(PrexNumber) -> Unit)? = null,
    drawYAxisGrid: (DrawScope.(Int) -> Unit)? = null,
    drawXAxisLabels: (@Composable RowScope.() -> Unit)? = null,
    drawXAxisLabel: (@Composable BoxScope.(ChartData) -> Unit)? = null
) {
    // Keying LaunchedEffect on selectedIndex restarts it on every change. snapshotFlow reads a
    // captured plain Int, so it emits exactly once per launch. The result is one CONFIRM haptic
    // per distinct index, including the first composition.
    val haptics = LocalHapticFeedbackHelper.current
    LaunchedEffect(selectedIndex) {
        snapshotFlow {
            selectedIndex
        }
            .collect { haptics.makeHapticFeedback(HapticCategory.CONFIRM) }
    }
    // The list argument is ignored and the lambda reads state.base directly. The parameter only
    // exists to match the drawChart type BarChartLayout expects.
    val particle: DrawScope.(List<ChartData>) -> Unit =
        { _ ->
            val zero = size.height * (1 - state.calculateRelativeY(PrexNumber.ZERO))
            val itemWidth = size.width / state.itemSize
            state.base.forEachIndexed { index, data ->
                val x = index * itemWidth + (itemWidth * HorizontalPadding)
                // The bar's end is mapped the same way as the baseline, so both values share one
                // scale.
                val y = size.height * (1 - state.calculateRelativeY(data.yValue))

                // A y below the baseline on screen selects negativeColor, and anything else
                // selects positiveColor. When y equals zero the positive branch runs with zero
                // height.
                if (y > zero) {
                    drawRect(
                        color = style.negativeColor,
                        topLeft = Offset(x, y),
                        size = Size(width = itemWidth * (1 - HorizontalPadding * 2), height = zero - y)
                    )
                } else {
                    drawRect(
                        color = style.positiveColor,
                        topLeft = Offset(x, zero),
                        size = Size(width = itemWidth * (1 - HorizontalPadding * 2), height = y - zero)
                    )
                }
            }
        }
    BarChartLayout(
        modifier = modifier,
        state = state,
        selectedIndex = selectedIndex,
        style = style,
        onChartTapped = onChartTapped,
        drawChart = particle,
        indicator = indicator,
        drawYAxisLabel = drawYAxisLabel,
        drawYAxisGrid = drawYAxisGrid,
        drawXAxisLabels = drawXAxisLabels,
        drawXAxisLabel = drawXAxisLabel
    )
}


/**
 * Fraction of each slot left empty on each side. With a 40px slot, x is inset by 1px and the bar
 * is 38px wide, so bar 3 starts at 121px.
 */
private const val HorizontalPadding: Float = 0.025f

/**
 * Lays out the chart regions and turns pointer input into indices. It draws only what it is given;
 * drawChart supplies the bars and the optional lambdas supply labels and grid lines.
 */
@Composable
private fun BarChartLayout(
    modifier: Modifier = Modifier,
    state: ChartState,
    selectedIndex: Int,
    style: BarChartStyle,
    onChartTapped: (Int) -> Unit,
    drawChart: DrawScope.(List<ChartData>) -> Unit,
    indicator: @Composable BoxScope.(ChartData) -> Unit,
    drawYAxisLabel: (@Composable BoxScope.(PrexNumber) -> Unit)? = null,
    drawYAxisGrid: (DrawScope.(Int) -> Unit)? = null,
    drawXAxisLabels: (@Composable RowScope.() -> Unit)? = null,
    drawXAxisLabel: (@Composable BoxScope.(ChartData) -> Unit)? = null
) {
    ConstraintLayout(
        modifier = modifier
    ) {
        // References that let the three regions constrain each other's edges.
        val yAxisBackground = createRef()
        val chartBackground = createRef()
        val xAxisBackground = createRef()

        // The column has no set width, so it is as wide as its widest label. Its height is tied to
        // the chart area so the labels span the plotted range.
        Column(
            modifier = Modifier
                .constrainAs(yAxisBackground) {
                    start.linkTo(parent.start)
                    top.linkTo(chartBackground.top)
                    bottom.linkTo(chartBackground.bottom)
                    height = Dimension.fillToConstraints
                }
                .background(style.yAxisBackGroundColor),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.End
        ) {
            // SpaceBetween spreads one label per legend entry from top to bottom. Nothing is drawn
            // when drawYAxisLabel is null, but the column still takes part in the layout.
            drawYAxisLabel?.let { draw ->
                state.legend.forEach { number ->
                    Box(modifier = Modifier.wrapContentWidth(), contentAlignment = Alignment.TopStart) {
                        draw(number)
                    }
                }
            }
        }
        // The chart area fills the space right of the y column and above the x row.
        Box(
            modifier = Modifier
                .background(style.chartBackGroundColor)
                .constrainAs(chartBackground) {
                    top.linkTo(parent.top)
                    start.linkTo(yAxisBackground.end)
                    end.linkTo(parent.end)
                    bottom.linkTo(xAxisBackground.top)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }, contentAlignment = Alignment.TopStart) {
            // Grid lines are laid out only when the style carries a yAxisGridLineStyle. They use
            // the same 8dp vertical padding as the chart canvas, so the first and last lines line
            // up with the chart's top and bottom.
            style.yAxisGridLineStyle?.let {
                Column(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    val pathEffect = PathEffect.dashPathEffect(
                        floatArrayOf(6.dp.toPx(), 4.dp.toPx()),
                        0f
                    )
                    // Each Canvas passes its legend index to drawYAxisGrid, which does all the
                    // drawing. A null drawYAxisGrid leaves the canvases empty.
                    repeat(state.legend.size) {
                        Canvas(modifier = Modifier.fillMaxWidth()) {
                            drawYAxisGrid?.invoke(this, it)
                        }
                    }
                }
            }
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(vertical = 8.dp)
                    .pointerInput(state) {
                        // The tap x is divided by the slot width and truncated. With width 400,
                        // itemSize 10 and x 125, the index is 3. maxOf keeps the upper bound at
                        // least 0 so coerceIn cannot throw. When itemSize is 0 the slot width is
                        // infinite and the index is 0.
                        detectTapGestures { offset ->
                            val index = (offset.x / (size.width.toFloat() / state.itemSize)).toInt()
                            onChartTapped(index.coerceIn(0, maxOf(state.itemSize - 1, 0)))
                        }
                    }
                    .pointerInput(state) {
                        // The index is reported on every drag move, so sliding scrubs the
                        // selection and may report the same index several times. Keying
                        // pointerInput on state restarts both detectors when the state object
                        // changes.
                        detectHorizontalDragGestures { change, _ ->
                            val index = (change.position.x / (size.width.toFloat() / state.itemSize)).toInt()
                            onChartTapped(index.coerceIn(0, maxOf(state.itemSize - 1, 0)))
                        }
                    }
            ) {
                // Bars are drawn inside the padded area, between 8dp insets at the top and bottom.
                drawChart(state.base)
            }
            // Places the indicator card and its line over the selected bar
            Layout(
                content = {
                    PrexCard(
                        backgroundColor = PrexTheme.color.neutral4,
                        shape = RoundedCornerShape(5.dp),
                        contentPadding = PaddingValues(8.dp, 4.dp)
                    ) {
                        // getOrNull leaves the card empty when selectedIndex is out of range
                        // instead of throwing.
                        state.base.getOrNull(selectedIndex)?.let { data ->
                            Box {
                                indicator(data)
                            }
                        }
                    }
                    Box(
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .background(PrexTheme.color.neutral3)
                            .width(1.dp)
                            .fillMaxHeight()
                    )
                },
                modifier = Modifier,
                measurePolicy = MeasurePolicy { measurables, constraints ->
                    val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
                    // Loose constraints let the card and the line keep their own sizes instead of
                    // being stretched to the chart.
                    val placeables = measurables.map { it.measure(looseConstraints) }
                    layout(constraints.maxWidth, constraints.maxHeight) {
                        // The same slot width as the bars. For width 400, itemSize 10 and
                        // selectedIndex 3, centerX is 140.
                        val itemWidth = constraints.maxWidth.toFloat() / state.itemSize
                        val centerX = (itemWidth * selectedIndex + itemWidth / 2).toInt()
                        // The card and the line are both placed after it, so the line is drawn
                        // over the card.
                        placeables.forEach { placeable ->
                            val x = (centerX - placeable.width / 2)
                                .coerceAtMost(constraints.maxWidth - placeable.width)
                                .coerceAtLeast(0)
                            placeable.place(x, 0)
                        }
                    }
                }
            )
        }
        // x축 시간 표시 영역
        Row(
            modifier = Modifier
                .constrainAs(xAxisBackground) {
                    // The row shares the chart area's start and end so each label sits under its
                    // bar.
                    top.linkTo(chartBackground.bottom)
                    start.linkTo(chartBackground.start)
                    end.linkTo(chartBackground.end)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
                .background(style.xAxisBackGroundColor),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both label slots may be given, and their content then follows one after the other in
            // the same row.
            drawXAxisLabels?.let {
                this@Row.drawXAxisLabels()
            }
            // Each label box gets weight 1f, so itemSize boxes share the width equally like the
            // bar slots. state.base must therefore hold at least itemSize entries.
            drawXAxisLabel?.let { draw ->
                repeat(state.itemSize) { index ->
                    Box(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .weight(1f)
                            .wrapContentHeight(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        draw(state.base[index])
                    }
                }
            }
        }
    }
}
