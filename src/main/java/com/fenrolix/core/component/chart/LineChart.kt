/*
 * Draws line charts of ChartData series on a Compose Canvas. LineChart and SimpleLineChart each
 * pass drawing lambdas to the private LineChartLayout. LineChartLayout places a y-axis label
 * column, the canvas and an x-axis label row, and turns taps and horizontal drags into item
 * indexes. LineChart centers each item in an equal-width slot, so those indexes match the drawn
 * points; SimpleLineChart spreads items from edge to edge instead. The next four composables draw
 * straight from a list with no ChartState, using curves or straight segments, and three of them
 * mark the item whose xValue equals selectedTimeframe.
 */
package com.fenrolix.core.component.chart

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.helpers.hapticfeedback.HapticCategory
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalHapticFeedbackHelper
import com.fenrolix.util.PrexLog

/**
 * Interactive chart that keeps no selection of its own: taps and drags report a slot index through
 * onSelectedIndexChanged, and the highlight moves only when the caller feeds that index back as
 * currentIndex.
 */
@Composable
fun LineChart(
    modifier: Modifier = Modifier,
    state: ChartState,
    currentIndex: Int,
    style: LineChartStyle = LineChartStyle.default(
        IndicatorLineStyle.default()
    ),
    onSelectedIndexChanged: (Int) -> Unit,
    yAxisLabel: (@Composable BoxScope.(PrexNumber) -> Unit)? = null,
    xAxisLabel: (@Composable BoxScope.(ChartData) -> Unit)? = null,
) {
    val hapticFeedbackHelper = LocalHapticFeedbackHelper.current
    // Keyed on state, so a new ChartState resets this to -1 and the first selection on new data
    // always gives feedback.
    var lastSelectedIndex by remember(state) { mutableStateOf(-1) }

    // Feedback fires only when the index differs from the previous one, so a drag that stays
    // inside one slot gives a single pulse even though the same index is reported many times. The
    // caller's callback still runs on every report. lastSelectedIndex is updated only while
    // enableHaptic is true.
    val internalOnSelectedIndexChanged = { index: Int ->
        if (style.enableHaptic && index != lastSelectedIndex) {
            hapticFeedbackHelper.makeHapticFeedback(HapticCategory.CONFIRM)
            lastSelectedIndex = index
        }
        onSelectedIndexChanged(index)
    }
    // LineChartLayout's gesture handlers restart only when state changes and keep the lambda they
    // first captured. Calling through this updated state makes them reach the latest style and
    // caller callback after recompositions.
    val onSelectedIndexChangedState = rememberUpdatedState(internalOnSelectedIndexChanged)
    val infiniteTransition = rememberInfiniteTransition()
    // Runs linearly from 1 to 2 and back, 1000 ms each way, and scales the halo around a selected
    // last item.
    val scaleEffect by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
    )
    // One Path is reused across draws; drawChart resets it before rebuilding, so segments from
    // earlier frames don't pile up.
    val graphPath = remember { Path() }
    LineChartLayout(
        modifier = modifier,
        state = state,
        selectedIndex = currentIndex,
        style = style,
        onChartTapped = { index -> onSelectedIndexChangedState.value(index) },
        drawYAxisLabel = yAxisLabel,
        drawXAxisLabel = xAxisLabel,
        drawChart = { _ ->
            val xInterval = this.size.width / state.itemSize
            graphPath.reset()
            state.base.forEachIndexed { index, chartData ->
                runCatching {
                    // Points sit at slot centers. For width 700 and 7 items, xInterval is 100, so
                    // index 0 is at x = 50 and index 6 at x = 650, inside the slots the layout's
                    // tap handler maps back to those indexes.
                    val xOffset = (xInterval * index) + xInterval / 2
                    // Canvas y grows downward, so a relative value of 1 lands on the top edge and
                    // 0 on the bottom edge; with height 200, a relative 0.25 gives y = 150.
                    val yOffset = this.size.height * (1f - state.calculateRelativeY(chartData.yValue))
                    // The first item opens the path and later items extend it. An item whose
                    // calculation throws is logged and left out of the path.
                    if (index == 0) {
                        graphPath.moveTo(xOffset, yOffset)
                    } else {
                        graphPath.lineTo(xOffset, yOffset)
                    }
                }.onFailure { e ->
                    PrexLog.w("Exception while drawing chart. e : $e")
                }
            }
            this.drawPath(
                path = graphPath,
                brush = style.lineColorBrush,
                style = Stroke(
                    width = style.lineWidth.toPx(),
                    cap = StrokeCap.Round,
                )
            )

        },
        drawPoint = { index, chartData ->
            val xInterval = this.size.width / state.itemSize
            val xOffset = (xInterval * index) + xInterval / 2
            val yOffset = this.size.height * (1f - state.calculateRelativeY(chartData.yValue))
            if (index == currentIndex.coerceAtLeast(0)) {
                // A negative currentIndex marks item 0. Only a selected last item gets the pulsing
                // halo, white fading to translucent at the rim, with a radius swinging between 1x
                // and 2x pointerRadius.
                if (index == state.itemSize - 1) {
                    this.drawCircle(
                        brush = Brush.radialGradient(
                            colorStops = arrayOf(
                                0.7f to Color(0xFFFFFFFF),
                                1f to Color(0xA0FFFFFF),
                            )
                        ),
                        radius = scaleEffect * style.pointerRadius.toPx(),
                        center = Offset(xOffset, yOffset),
                    )
                }
                // A white disc with a dark disc of half its radius on top forms a ring marker,
                // drawn after the halo so it stays in front.
                this.drawCircle(
                    color = Color.White,
                    radius = style.pointerRadius.toPx(),
                    center = Offset(xOffset, yOffset)
                )
                this.drawCircle(
                    color = Color(0xFF111111),
                    radius = style.pointerRadius.toPx() / 2,
                    center = Offset(xOffset, yOffset)
                )
            }
        }
    )
}

/**
 * Simpler version of Line Chart UI covering the demand for just line UI.
 *
 * @param modifier Modifier to be applied to the layout
 * @param style Style of the ui.
 * @param lineColor Line color; the default pointer color is derived from it.
 * @param lineWidth Width of the line
 */
@Composable
fun SimpleLineChart(
    modifier: Modifier = Modifier,
    state: ChartState,
    style: LineChartStyle = LineChartStyle.default(),
    type: ChartDataBatchType = ChartDataBatchType.Fill,
    lineColor: Color = PrexTheme.fdsColor.contentStatePositive,
    lineWidth: Dp = 2.dp,
    pointerRadius: Dp = 4.dp,
    showPointer: Boolean = false,
    pointerEffectStyle: PointerEffectStyle = PointerEffectStyle.NONE,
    pointerColor: Color = lineColor.copy(alpha = 0.7f),
    selectedIndex: Int = -1,
    showIndicator: Boolean = false,
    indicatorColor: Color = PrexTheme.fdsColor.borderDefaultLevel4,
    indicatorWidth: Dp = 2.dp
) {

    // Shared path, reset at the start of every draw.
    val graphPath = remember { androidx.compose.ui.graphics.Path() }
    val infiniteTransition = rememberInfiniteTransition()
    // Same 1x–2x pulse as LineChart; only the ANIMATED pointer style reads it.
    val scaleEffect by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
    )

    // Passes -1 as the selection and no tap handler, so touches on this chart report nothing; the
    // selectedIndex parameter only places the dashed indicator.
    LineChartLayout(
        modifier = modifier,
        state = state,
        selectedIndex = -1,
        style = style,
        drawChart = { _ ->
            if (showIndicator) {
                // A negative or out-of-range selectedIndex draws no indicator.
                if (selectedIndex >= 0 && selectedIndex < state.itemSize) {
                    // Unlike LineChart, items run from edge to edge. With width 600, Fill with 7
                    // items gives a step of 100, so index 3 is at x = 300. Evenly spaces for
                    // itemThreshold points instead: with itemThreshold 13 the step is 50, index 3
                    // is at x = 150, and a shorter series stops before the right edge.
                    val x = when (type) {
                        is ChartDataBatchType.Evenly -> {
                            (this.size.width / (type.itemThreshold - 1)) * selectedIndex
                        }

                        ChartDataBatchType.Fill -> {
                            (this.size.width / (state.itemSize - 1)) * selectedIndex
                        }
                    }
                    // Dashes of 4 dp separated by gaps of 4 dp, starting with a dash.
                    val pathEffect =
                        PathEffect.dashPathEffect(
                            intervals = floatArrayOf(
                                4.dp.toPx(),
                                4.dp.toPx()
                            ), // length of dash, gap
                            phase = 0f
                        )
                    // Full-height vertical marker drawn before the series, so the line paints over
                    // it where they cross.
                    drawLine(
                        color = indicatorColor,
                        start = Offset(x, 0f),
                        end = Offset(x, this.size.height),
                        strokeWidth = indicatorWidth.toPx(),
                        cap = StrokeCap.Round,
                        pathEffect = pathEffect
                    )
                }
            }
            graphPath.reset()
            state.base.forEachIndexed { index, chartData ->
                val x = when (type) {
                    is ChartDataBatchType.Evenly -> {
                        (this.size.width / (type.itemThreshold - 1)) * index
                    }

                    ChartDataBatchType.Fill -> {
                        (this.size.width / (state.itemSize - 1)) * index
                    }
                }
                // Same vertical mapping as LineChart: a relative value of 1 at the top and 0 at
                // the bottom.
                val yOffset = this.size.height * (1f - state.calculateRelativeY(chartData.yValue))
                if (index == 0) {
                    graphPath.moveTo(x, yOffset)
                } else {
                    graphPath.lineTo(x, yOffset)
                }
            }
            this.drawPath(
                path = graphPath,
                brush = SolidColor(lineColor),
                style = Stroke(
                    width = lineWidth.toPx(),
                    cap = StrokeCap.Round,
                )
            )
        },
        drawPoint = { index, chartData ->
            if (index == state.itemSize - 1 && showPointer) {
                // The pointer marks only the last item, and only when showPointer is true. Its x
                // uses the same spacing as the line, so it sits on the line's end.
                val xInterval = when (type) {
                    is ChartDataBatchType.Evenly -> {
                        this.size.width / (type.itemThreshold - 1)
                    }

                    ChartDataBatchType.Fill -> {
                        this.size.width / (state.itemSize - 1)
                    }
                }
                val x = xInterval * index
                val yOffset = this.size.height * (1f - state.calculateRelativeY(chartData.yValue))
                // NONE draws no halo but still draws the solid dot below. FIXED draws a halo of
                // twice pointerRadius. ANIMATED makes the halo pulse between 1x and 2x.
                when (pointerEffectStyle) {
                    PointerEffectStyle.NONE -> Unit
                    PointerEffectStyle.FIXED -> {
                        this.drawCircle(
                            color = pointerColor,
                            radius = 2 * pointerRadius.toPx(),
                            center = Offset(x, yOffset)
                        )
                    }

                    PointerEffectStyle.ANIMATED -> {
                        this.drawCircle(
                            color = pointerColor,
                            radius = scaleEffect * pointerRadius.toPx(),
                            center = Offset(x, yOffset)
                        )
                    }
                }
                // Solid dot in lineColor drawn over any halo.
                this.drawCircle(
                    color = lineColor,
                    radius = pointerRadius.toPx(),
                    center = Offset(x, yOffset)
                )
            }
        },
    )
}

/**
 * The y-axis column is pinned to the right edge. The canvas fills the space to its left and above
 * the x-axis row. The x-axis row sits under the canvas at exactly its width. Wider y labels
 * therefore leave a narrower chart.
 */
@Composable
private fun LineChartLayout(
    modifier: Modifier = Modifier,
    state: ChartState,
    selectedIndex: Int,
    style: LineChartStyle = LineChartStyle.default(),
    onChartTapped: (Int) -> Unit = { },
    drawYAxisLabel: (@Composable BoxScope.(PrexNumber) -> Unit)? = null,
    drawXAxisLabel: (@Composable BoxScope.(ChartData) -> Unit)? = null,
    drawChart: DrawScope.(List<ChartData>) -> Unit,
    drawPoint: (DrawScope.(Int, ChartData) -> Unit)? = null,
) {

    ConstraintLayout(
        modifier = modifier,
    ) {
        val yAxis = createRef()
        val chart = createRef()
        val xAxis = createRef()
        // The column's top and bottom follow the canvas, so y labels span the plot area only and
        // not the x-axis row.
        Column(
            modifier = Modifier
                .constrainAs(yAxis) {
                    top.linkTo(chart.top)
                    bottom.linkTo(chart.bottom)
                    end.linkTo(parent.end)
                    height = Dimension.fillToConstraints
                }
                .background(color = style.yAxisBackGroundColor),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            if (drawYAxisLabel != null) {
                // Each legend value gets an equal share of the column height, with the first value
                // at the top.
                state.legend.forEach { label ->
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentWidth()
                    ) {
                        drawYAxisLabel(label)
                    }
                }
            }
        }
        // Draw order matters: drawChart runs first, then drawPoint for each item, so markers
        // appear above the line.
        Canvas(
            modifier = Modifier
                .background(style.chartBackGroundColor)
                .constrainAs(chart) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(yAxis.start)
                    bottom.linkTo(xAxis.top)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .pointerInput(state) {
                    // A tap maps to floor(x / (width / itemSize)); on 700 px with 7 items, x = 260
                    // gives index 2. Indexes outside 0 until itemSize, as with zero items, are
                    // dropped.
                    detectTapGestures { offset ->
                        val intervalWidth = size.width.toFloat() / state.itemSize
                        val index = (offset.x / intervalWidth).toInt()
                        if (index in 0 until state.itemSize) {
                            onChartTapped(index)
                        }
                    }
                }
                .pointerInput(state) {
                    // Reports on every drag move, so the same index can arrive many times in a
                    // row. Drags past either edge give indexes outside the range and are dropped.
                    detectHorizontalDragGestures { change, _ ->
                        val intervalWidth = size.width.toFloat() / state.itemSize
                        val index = (change.position.x / intervalWidth).toInt()
                        if (index in 0 until state.itemSize) {
                            onChartTapped(index)
                        }
                    }
                }
        ) {
            drawChart(state.base)
            if (drawPoint != null) {
                state.base.forEachIndexed { index, chartData ->
                    drawPoint(index, chartData)
                }
            }
        }
        Row(
            modifier = Modifier
                .constrainAs(xAxis) {
                    start.linkTo(chart.start)
                    end.linkTo(chart.end)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
                .background(style.xAxisBackGroundColor)
        ) {
            if (drawXAxisLabel != null) {
                // One equal-weight box per item, so each label is centered under the slot where
                // LineChart draws that item.
                repeat(state.itemSize) {
                    Box(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .weight(1f)
                            .wrapContentHeight()
                    ) {
                        val label = state.base[it]
                        drawXAxisLabel(label)
                    }
                }
            }
        }
    }
}


/**
 * Draws the series with a cyan-to-magenta gradient running left to right, scaled between the
 * data's own minimum and maximum. Every item gets a white dot, and the dot whose xValue equals
 * selectedTimeframe pulses between 1x and 1.5x.
 */
@Composable
fun BalanceTrendChart(modifier: Modifier, data: List<ChartData>, selectedTimeframe: String) {
    val infiniteTransition = rememberInfiniteTransition()
    val animatedRadius by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 1.5f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )
    Canvas(modifier = modifier) {
        // An empty list draws nothing, which also keeps minOf and maxOf from being called on it.
        if (data.isEmpty()) return@Canvas

        val maxY = data.maxOf { it.yValue.toFloat() }.toFloat()
        val minY = data.minOf { it.yValue.toFloat() }

        // A value range below 1, flat data included, is treated as 1. Values from 10 to 10.5 then
        // fill only the lower half of the height, and flat data lies on the bottom edge.
        val yScale = size.height / (maxY - minY).coerceAtLeast(1f)
        // A single item divides by 1 and is drawn at x = 0.
        val xScale = size.width / (data.size - 1).coerceAtLeast(1)

        val path = Path()
        val gradient = Brush.horizontalGradient(listOf(Color.Cyan, Color.Magenta))

        data.forEachIndexed { index, chartData ->
            val x = index * xScale
            val y = size.height - (chartData.yValue.toFloat() - minY) * yScale

            if (index == 0) {
                path.moveTo(x, y)
            } else {
                val prevX = (index - 1) * xScale

                // The first control point uses the previous point's height and the second uses the
                // current point's height, which flattens the curve at both ends of each segment.
                // With the previous point at x = 0 and the current one at x = 100, the control
                // points are at x = 30 and x = 70.
                val controlX1 = prevX + (x - prevX) * 0.3f
                val controlY1 = size.height - (data[index - 1].yValue.toFloat() - minY) * yScale
                val controlX2 = prevX + (x - prevX) * 0.7f
                val controlY2 = y

                path.cubicTo(controlX1, controlY1, controlX2, controlY2, x, y)
            }
        }

        drawPath(
            path = path,
            brush = gradient,
            style = Stroke(width = 4.dp.toPx(), cap = StrokeCap.Round)
        )

        // Draw blinking dots
        data.forEachIndexed { i, dataPoint ->
            val x = i * xScale
            // Same y formula as the line, so each dot sits on the curve.
            val y = size.height - (dataPoint.yValue.toFloat() - minY) * yScale
            drawCircle(
                color = Color.White,
                radius = if (dataPoint.xValue == selectedTimeframe) 3.dp.toPx() * animatedRadius else 3.dp.toPx(),
                center = Offset(x, y)
            )
        }
    }
}

/**
 * Draws the same eased curve without animation, stretched to fill the space the modifier allows.
 * The first item matching selectedTimeframe gets a white dot of 9 px, a size in pixels rather than
 * dp.
 */
@Composable
fun SmoothLineChart(modifier: Modifier = Modifier, data: List<ChartData>, selectedTimeframe: String) {


    val modifier1 = modifier.fillMaxSize()
    Canvas(modifier = modifier1) {
        if (data.isEmpty()) return@Canvas

        val path = Path()
        val brush = Brush.horizontalGradient(listOf(Color.Cyan, Color.Magenta))

        val minY = data.minOf { it.yValue.toFloat() }.toFloat()
        val maxY = data.maxOf { it.yValue.toFloat() }.toFloat()

        val stepX = size.width / (data.size - 1).coerceAtLeast(1)
        // Flat data gets a step of 0, putting every point on the bottom edge instead of dividing
        // by zero.
        val stepY = if (maxY - minY > 0) size.height / (maxY - minY) else 0f

        data.forEachIndexed { index, point ->
            val x = index * stepX
            val y = size.height - (point.yValue.toFloat() - minY) * stepY

            // With a single item, index 0 is also lastIndex and the first branch wins, so the path
            // holds only a move and no line shows.
            if (index == 0) {
                path.moveTo(x, y)
            } else if (index == data.lastIndex) {
                // Ensure last point reaches the edge
                path.lineTo(x, y)
            } else {
                val prevX = (index - 1) * stepX
                // The previous point's y is recomputed with the same formula so the segment starts
                // where the last one ended.
                val prevY = size.height - (data[index - 1].yValue.toFloat() - minY) * stepY

                val nextX = (index + 1) * stepX
                val nextY = size.height - (data[index + 1].yValue.toFloat() - minY) * stepY

                // The first control point lies 30% across the segment at the previous height. The
                // second lies 70% across the segment at the current height. For spacing 100 and
                // x = 200, the controls sit at x = 130 and x = 170.
                val controlX1 = prevX + (x - prevX) * 0.3f
                val controlY1 = prevY

                val controlX2 = prevX + (x - prevX) * 0.7f
                val controlY2 = y

                path.cubicTo(controlX1, controlY1, controlX2, controlY2, x, y)
            }
        }

        drawPath(
            path = path,
            brush = brush,
            style = Stroke(width = 4.dp.toPx(), cap = StrokeCap.Round)
        )

        // Draw selected point
        val selectedIndex = data.indexOfFirst { it.xValue == selectedTimeframe }
        // If no item matches selectedTimeframe, no dot is drawn.
        if (selectedIndex >= 0) {
            val x = selectedIndex * stepX
            val y = size.height - (data[selectedIndex].yValue.toFloat() - minY) * stepY

            drawCircle(
                color = Color.White,
                radius = 9f,
                center = Offset(x, y)
            )
        }
    }
}

/**
 * Draws a white smoothed line in a full-width box 200 dp tall, with stroke width and dot sizes
 * given in pixels.
 */
@Composable
fun SmoothLineChart1(data: List<ChartData>, selectedTimeframe: String) {


    val modifier1 = Modifier
        .fillMaxWidth()
        .height(200.dp)
    Canvas(modifier = modifier1) {
        val path = Path()
        // This local size shadows DrawScope.size, so the canvas dimensions below are read through
        // this.size.
        val size = data.size
        // Fewer than two items draw nothing.
        if (size < 2) return@Canvas

        val width = this.size.width
        val minY = data.minOf { it.yValue.toFloat() }
        val maxY = data.maxOf { it.yValue.toFloat() }

        val xScale = width / (size - 1).coerceAtLeast(1)
        // Same min–max scaling as BalanceTrendChart, with the value range held at 1 or more.
        val yScale = this.size.height / (maxY - minY).coerceAtLeast(1f)

        val points = data.mapIndexed { index, item ->
            Offset(
                x = index * xScale,
                y = this.size.height - (item.yValue.toFloat() - minY) * yScale
            )
        }

        path.moveTo(points.first().x, points.first().y)

        // Each step curves from the pen's position to the midpoint of the current segment, with
        // the previous point as control. Inner points are therefore passed near rather than
        // through, and the first step is a straight run from point 0 to the first midpoint.
        for (i in 1 until points.size) {
            val prev = points[i - 1]
            val curr = points[i]

            // Curve through the previous point towards the midpoint of the segment
            val midPoint = Offset((prev.x + curr.x) / 2, (prev.y + curr.y) / 2)

            path.quadraticBezierTo(prev.x, prev.y, midPoint.x, midPoint.y)
        }

        val last = points.last()
        // Straight closing run from the last midpoint to the final point.
        path.lineTo(last.x, last.y)

        // The corner effect rounds the remaining sharp joins with a 20 px radius.
        drawPath(
            path = path,
            color = Color.White,
            style = Stroke(
                width = 4f,
                pathEffect = PathEffect.cornerPathEffect(20f)
            )
        )

        // Draw circles on each point
        points.forEach { point ->
            drawCircle(
                color = Color.White,
                radius = if (data[points.indexOf(point)].xValue == selectedTimeframe) 12f else 8f,
                center = point
            )
        }
    }
}


/**
 * Draws straight gradient segments in a full-width box 200 dp tall, inside a 50 px margin. Heights
 * are measured from zero rather than from the data minimum.
 */
@Composable
fun BalanceTrendGraph(data: List<ChartData>, selectedTimeframe: String) {
    val infiniteTransition = rememberInfiniteTransition()
    val animatedRadius by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 1.5f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // An empty list gives 0.
    val maxY = data.maxOfOrNull { it.yValue.toFloat() } ?: 0f

    // Empty or all-zero data counts as flat. That sets yStep to 0 and lays the line on the bottom
    // margin instead of dividing by a zero maximum.
    val isFlat = data.all { it.yValue.toFloat() == 0f }
    val modifier1 = Modifier
        .fillMaxWidth()
        .height(200.dp)
    Canvas(modifier = modifier1) {
        val padding = 50f

        val graphWidth = size.width - 2 * padding
        val graphHeight = size.height - 2 * padding
        // A single item divides by 1.
        val xStep = graphWidth / (data.size - 1).coerceAtLeast(1)
        // With a graph height of 300 px and maxY 150, yStep is 2, so a value of 75 sits 150 px
        // above the bottom margin.
        val yStep = if (isFlat) 0f else graphHeight / maxY

        val gradient = Brush.horizontalGradient(listOf(Color.Cyan, Color.Magenta))

        val path = mutableListOf<Triple<String, Float, Float>>()
        data.forEachIndexed { index, chartData ->
            val x = padding + index * xStep
            val y = size.height - padding - chartData.yValue.toFloat() * yStep
            path.add(Triple(chartData.xValue, x, y))
        }

        // Joins each point to the next; fewer than two points draw nothing.
        for (i in 0 until path.size - 1) {
            drawLine(
                brush = gradient,
                start = Offset(path[i].second, path[i].third),
                end = Offset(path[i + 1].second, path[i + 1].third),
                strokeWidth = 4.dp.toPx(),
                cap = StrokeCap.Round
            )
        }
    }
}

/**
 * Preview of LineChart with seven zero-valued items. The selection starts on the last item and
 * follows taps through local state.
 */
@Preview
@Composable
fun LineChartPreView() {

    val dataList = listOf(
        ChartData(
            xValue = "01/28",
            yValue = PrexNumber.fromNumber(0)
        ),
        ChartData(
            xValue = "01/29",
            yValue = PrexNumber.fromNumber(0)
        ),
        ChartData(
            xValue = "01/30",
            yValue = PrexNumber.fromNumber(0)
        ),
        ChartData(
            xValue = "01/31",
            yValue = PrexNumber.fromNumber(0)
        ),
        ChartData(
            xValue = "02/01",
            yValue = PrexNumber.fromNumber(0)
        ),
        ChartData(
            xValue = "02/02",
            yValue = PrexNumber.fromNumber(0)
        ),
        ChartData(
            xValue = "02/03",
            yValue = PrexNumber.fromNumber(0)
        ),
    )
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PrexTheme(
        ) {

        }
        var currentIndex by remember { mutableStateOf(dataList.lastIndex) }

        val chartState = rememberChartState(dataList)
        // The x label equal to the current selection gets contentDefaultLevel5 and the others
        // contentDefaultLevel1. The empty yAxisLabel still creates legend boxes, which take space
        // but show nothing.
        LineChart(
            modifier = Modifier.size(360.dp, 200.dp),
            state = chartState,
            currentIndex = currentIndex,
            onSelectedIndexChanged = {
                currentIndex = it
            },
            yAxisLabel = { },
            xAxisLabel = { data ->
                val selected =
                    chartState[currentIndex] == data
                PrexText(
                    text = data.xValue,
                    modifier = Modifier.fillMaxWidth(),
                    style = PrexTheme.typeScale.textRegularXS,
                    textAlign = TextAlign.Center,
                    color =
                        if (selected) PrexTheme.fdsColor.contentDefaultLevel5
                        else PrexTheme.fdsColor.contentDefaultLevel1
                )
            }
        )
    }
}
