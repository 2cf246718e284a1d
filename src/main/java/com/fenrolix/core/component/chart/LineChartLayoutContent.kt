/*
 * Composes the line chart's three children (y-axis labels, canvas, x-axis labels) and ties them
 * together with constraint references. The canvas starts at the y axis end and ends at the x axis
 * top, while both axes take their span from the canvas. Tap input goes through two pointer
 * handlers on the canvas, and drawing through a remembered onDraw lambda. After each composition,
 * a side effect passes the scope, the start/end state and the channel to LineChartLayoutEffect.
 */
package com.fenrolix.core.component.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.coroutines.channels.Channel

// Lays out the y-axis labels, the chart canvas and the x-axis labels inside the constraint layout scope.
@Composable
internal fun LineChartLayoutContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<PrexNumber>,
    start: MutableState<PrexNumber?>,
    end: MutableState<PrexNumber?>,
    style: LineChartStyle,
    chartState: ChartState,
    onChartTapped: (PrexNumber)->Unit,
    selectedIndex: Int,
    drawChart: DrawScope.(PrexNumber)->Unit,
    drawPoint: DrawScope.(PrexNumber, PrexNumber)->Unit,
    drawYAxisLabel: (@Composable BoxScope.(PrexNumber)->Unit)?,
    drawXAxisLabel: (@Composable BoxScope.(String)->Unit)?,
) {
    contentTracker.value = Unit
    // Only an Unknown source is set to Content, so any other source already recorded is kept.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Resetting first makes the three createRef calls below give the same references on every
    // recomposition, in this order.
    scope.reset()
    val yAxis = scope.createRef()
    val chart = scope.createRef()
    val xAxis = scope.createRef()
    // The constraint block is rebuilt only when the chart reference changes.
    val yAxisConstraints = remember(chart) { YAxisConstraints(chart) }
    val yAxisModifier = scope.run { Modifier.constrainAs(ref = yAxis, constrainBlock = yAxisConstraints) }
    Column(modifier = yAxisModifier.background(color = style.yAxisBackGroundColor), horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.SpaceBetween) {
        drawYAxisLabel?.let {
            for (y in chartState.legend) {
                // Each legend entry gets weight 1, so the labels split the chart height evenly,
                // top-aligned in their slots. With a null drawYAxisLabel, the column still takes
                // its place but stays empty.
                Box(modifier = Modifier.weight(weight = 1f).wrapContentWidth(), contentAlignment = Alignment.TopStart, content = { drawYAxisLabel.invoke(this, y) })
            }
        }
    }
    val chartConstraints = remember(yAxis, xAxis) { ChartBackgroundConstraints(yAxis, xAxis) }
    val chartModifier = scope.run { Modifier.background(color = style.chartBackGroundColor).constrainAs(ref = chart, constrainBlock = chartConstraints) }
    // Both handlers are keyed on the callback and chartState, so a new lambda is built only when
    // either changes.
    val tapHandler = remember(onChartTapped, chartState) { tapSuspend(onChartTapped, chartState) }
    val secondTapHandler = remember(onChartTapped, chartState) { tapSuspendSecond(onChartTapped, chartState) }
    val onDraw = remember(style, chartState, selectedIndex, drawChart, drawPoint) { canvasDraw(style, drawChart, chartState, drawPoint, selectedIndex) }
    // Each pointerInput restarts its handler when chartState or that handler changes, and the two
    // run side by side on the same canvas.
    Canvas(modifier = chartModifier.pointerInput(chartState, tapHandler).pointerInput(chartState, secondTapHandler), onDraw = onDraw)
    val xAxisModifier = scope.run {
        // Linking start to the chart start, not the y axis, lines the x labels up with the canvas
        // width.
        Modifier.constrainAs(ref = xAxis, constrainBlock = {
            this.start.linkTo(chart.start)
            this.bottom.linkTo(parent.bottom, margin = Dp(value = 0f))
            this.end.linkTo(parent.end)
            this.top.linkTo(chart.bottom)
            width = Dimension.fillToConstraints
        })
    }
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top, modifier = xAxisModifier.background(color = style.xAxisBackGroundColor)) {
        drawXAxisLabel?.let {
            // Indexes 0 until itemSize read chartState.base[x], so base needs at least itemSize
            // entries; with 4 items, each label box takes a quarter of the row.
            for (x in 0..<chartState.itemSize) {
                Box(modifier = Modifier.padding(top = Dp(value = 12f)).weight(weight = 1f).wrapContentHeight(), contentAlignment = Alignment.TopStart, content = { drawXAxisLabel.invoke(this, chartState.base[x]) })
            }
        }
    }
    // SideEffect runs after every successful composition, so the effect sees the state of the
    // layout just composed.
    SideEffect(effect = { LineChartLayoutEffect(scope, start, end, channel) })
}
