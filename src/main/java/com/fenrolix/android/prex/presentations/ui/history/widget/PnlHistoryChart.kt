/*
 * Draws a profit-and-loss history chart in Compose, in a cumulative line variant and a daily bar
 * variant that share one private scaffold. PnlHistoryChart lays out a Y-axis legend, a divider
 * grid, a Canvas and a floating indicator, and each public variant supplies only its indicator
 * text and a draw lambda. Taps and horizontal drags on the canvas go to
 * PnLHistoryChartState.onChartTapped. The chart then reacts to state.indicator: it gives haptic
 * feedback, places a label card and a vertical marker over the selected slot, and reports the
 * index once 300 ms pass without a change. All horizontal geometry splits the width into
 * state.itemSize equal slots.
 */
package com.fenrolix.android.prex.presentations.ui.history.widget

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.prex.presentations.ui.history.PnLHistoryChartState
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.chart.formattedYAxisValue as chartFormattedYAxisValue
import com.fenrolix.core.ext.taid
import com.fenrolix.core.helpers.hapticfeedback.HapticCategory
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalHapticFeedbackHelper
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlin.math.min
import kotlin.math.roundToInt

@Composable
private fun PnlHistoryChart(
    modifier: Modifier = Modifier,
    state: PnLHistoryChartState,
    onChartTapped: (Int) -> Unit,
    indicator: @Composable BoxScope.() -> Unit,
    onDraw: DrawScope.() -> Unit,
) {
    // Reports the selection only after state.indicator has stayed unchanged for 300 ms, so a drag
    // across many slots gives a single callback for the final slot. Nulls are dropped after
    // debouncing, so clearing the selection reports nothing. The effect restarts when state
    // changes.
    LaunchedEffect(state) {
        snapshotFlow { state.indicator }
            .debounce(300)
            .filterNotNull()
            .collect { onChartTapped(it.toInt()) }
    }

    val chartHapticFeedback = LocalHapticFeedbackHelper.current

    // Unlike the reporting effect, this one is not debounced, so each change to a new non-null
    // indicator gives a CONFIRM haptic, for example each slot crossed during a drag.
    LaunchedEffect(state) {
        snapshotFlow { state.indicator }
            .filterNotNull()
            .collect { chartHapticFeedback.makeHapticFeedback(HapticCategory.CONFIRM) }
    }

    // The fixed 186 dp height is shared by the legend column and the chart box, so the legend
    // labels spread over the same height as the grid rows.
    Row(modifier = modifier.height(186.dp), verticalAlignment = Alignment.Top) {
        // Y axis legend
        Column(modifier = Modifier
            .width(IntrinsicSize.Max)
            .fillMaxHeight(), verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.End) {
            // Labels stack top to bottom in legend order with SpaceBetween, and IntrinsicSize.Max
            // makes the column as wide as its widest label.
            state.legend.forEach { number ->
                PrexText(
                    formattedYAxisValue(state, number),
                    color = PrexTheme.color.neutral3,
                    style = PrexTheme.typeScale.textRegularS
                )
            }
        }

        Spacer(modifier = Modifier.width(8.dp))

        // Chart
        Box(modifier = Modifier.weight(1f)) {
            // Underlying grid
            Column(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                // Draws one grid row per legend entry, matching the label count. Each row holds
                // state.itemSize dividers with 4 dp gaps, so the lines break between slots.
                repeat(state.legend.size) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        repeat(state.itemSize) {
                            PrexDivider(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(0.5.dp),
                            )
                        }
                    }
                }
            }

            // Canvas
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(vertical = 10.dp)
                    .pointerInput(state) {
                        // size is the pointer node's size, which excludes the 10 dp vertical
                        // padding because pointerInput comes after padding. The Canvas draws in
                        // that same area, so tap positions and drawn points share one coordinate
                        // space.
                        detectTapGestures(
                            onTap = { offset ->
                                state.onChartTapped(size, offset)
                            },
                        )
                    }
                    .pointerInput(state) {
                        // Each drag position goes through the same handler as a tap, so the
                        // selection follows the finger.
                        detectHorizontalDragGestures { change, _ ->
                            state.onChartTapped(size, change.position)
                        }
                    },
                onDraw = { onDraw() },
            )

            // Indicator
            val measurePolicy = remember(state) {
                // Expects exactly two children, with the label card first and the vertical marker
                // line second.
                MeasurePolicy { measurables, constraints ->
                    require(measurables.size == 2)

                    // With no selection the layout is zero-sized and neither child is measured or
                    // placed, which hides the indicator.
                    val indicator = state.indicator
                        ?: return@MeasurePolicy layout(0, 0) {}

                    val indicatorA = indicator.toInt()
                    // This is the slot width, and the marker goes at the centre of slot
                    // indicatorA. Example: maxWidth 300 and itemSize 10 give itemWidth 30, so
                    // indicator 9 lands at 9 * 30 + 15 = 285.
                    val itemWidth = constraints.maxWidth.toFloat() / state.itemSize

                    val placeableA = measurables[0].measure(constraints)
                    val placeableB = measurables[1].measure(constraints)

                    layout(constraints.maxWidth, constraints.maxHeight) {
                        val indicatorXOffset = (indicatorA * itemWidth + itemWidth / 2f).roundToInt()
                        // The card is centred over the marker but clamped so that at most a
                        // quarter of it extends past the right edge. Example: a card 80 wide at x
                        // 285 with maxWidth 300 gives min(300 - 60, 285 - 40) = 240. Its negative
                        // y places it 4 dp above the top of the box.
                        placeableA.placeRelative(
                            min(
                                constraints.maxWidth - placeableA.width * 3 / 4,
                                indicatorXOffset - placeableA.width / 2,
                            ),
                            -4.dp.roundToPx() - placeableA.height,
                        )
                        // The 1 dp marker's left edge starts at the slot centre and the marker
                        // runs down from the top. Its bottom 8 dp of padding lies outside the
                        // background, so that part stays unpainted.
                        placeableB.placeRelative(indicatorXOffset, 0)
                    }
                }
            }

            // Content order must match the measure policy, with the card at index 0 and the marker
            // at index 1.
            Layout(
                content = {
                    PrexCard(
                        backgroundColor = PrexTheme.color.neutral4,
                        shape = RoundedCornerShape(5.dp),
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
                        content = { indicator() },
                    )
                    Box(
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .background(PrexTheme.color.neutral3)
                            .width(1.dp)
                            .fillMaxHeight()
                    )
                },
                measurePolicy = measurePolicy,
            )
        }
    }
}

/**
 * Formats a Y-axis legend value against the chart's current max and min. remember is keyed on both
 * bounds and the number, so the label is recomputed only when one of them changes.
 */
@Composable
fun formattedYAxisValue(
    state: PnLHistoryChartState,
    number: PrexNumber,
): String = remember(state.maxValue, state.minValue, number) {
    derivedStateOf {
        chartFormattedYAxisValue(
            state.maxValue,
            state.minValue,
            number
        )
    }
}.value

@Composable
fun PnlHistoryCumulativeChart(state: PnLHistoryChartState, onClick: () -> Unit) {
    // The wrapper fits the no-argument onClick to the chart's index callback, so the selected
    // index is not passed on.
    PnlHistoryChart(
        modifier = Modifier.taid("pnl_analysis_sub_no1_value_no2"),
        state = state,
        onChartTapped = remember(onClick) { { onClick() } },
        indicator = {
            PrexText(
                state.indicatorText,
                color = Color.White,
                style = PrexTheme.typeScale.textRegularXS,
            )
        },
        onDraw = remember(state) {
            {
                // Each point sits at its slot centre, and y maps calculateY onto the height with 1
                // at the top and 0 at the bottom. Example: height 160 and calculateY 0.25 give y =
                // 160 * 0.75 = 120.
                val itemWidth = size.width / state.itemSize
                val itemWidthDot = itemWidth / 2f
                val lineStroke = 2.dp.toPx()
                val pointRadius = 1.dp.toPx()

                val iterator = state.base.iterator()
                // Lines join consecutive points, so fewer than two entries draw nothing. The dot
                // goes at each segment's end, which leaves the first point without one.
                if (iterator.hasNext()) {
                    var previous = iterator.next()
                    // i is the index of item, so previous is always at i - 1.
                    var i = 1
                    while (iterator.hasNext()) {
                        val item = iterator.next()

                        val start = Offset(
                            (i - 1) * itemWidth + itemWidthDot,
                            size.height * (1f - state.calculateY(previous.pnl)),
                        )
                        val end = Offset(
                            i * itemWidth + itemWidthDot,
                            size.height * (1f - state.calculateY(item.pnl)),
                        )

                        drawLine(
                            color = Color.White,
                            start = start,
                            end = end,
                            strokeWidth = lineStroke,
                        )
                        drawCircle(
                            color = Color.White,
                            radius = pointRadius,
                            center = end,
                        )
                        i += 1
                        previous = item
                    }
                }
            }
        },
    )
}

@Composable
fun PnlHistoryDailyChart(
    state: PnLHistoryChartState,
    buyColor: Color = PrexTheme.color.productBuyGreen,
    sellColor: Color = PrexTheme.color.productSellRed,
    onClick: () -> Unit,
) {
    PnlHistoryChart(
        modifier = Modifier.taid("pnl_analysis_sub_no2_value_no2"),
        state = state,
        onChartTapped = remember(onClick) { { onClick() } },
        indicator = {
            PrexText(
                state.indicatorText,
                color = Color.White,
                style = PrexTheme.typeScale.textRegularXS,
            )
        },
        onDraw = remember(state, sellColor, buyColor) {
            {
                // Screen y of zero P&L, the baseline that every bar is measured from.
                val zeroY = size.height * (1f - state.calculateY(PrexNumber.ZERO))

                val itemWidth = size.width / state.itemSize
                // Bars are half a slot wide and start a quarter of the way into the slot, which
                // centres them. Example: itemWidth 40 gives bar i the x range i * 40 + 10 to i *
                // 40 + 30.
                state.base.forEachIndexed { i, item ->
                    val x = i * itemWidth + itemWidth * 0.25f
                    val y = size.height * (1f - state.calculateY(item.pnl))

                    // A y below the baseline on screen uses sellColor, and a value exactly on the
                    // baseline takes the buy branch with zero height. In both branches the rect
                    // spans the vertical distance between y and zeroY.
                    if (y > zeroY) { // Sell
                        val topLeft = Offset(x, y)
                        // This local size shadows DrawScope.size only inside the branch, and y and
                        // zeroY were already computed from the canvas size.
                        val size = Size(itemWidth * 0.5f, zeroY - y)
                        drawRect(sellColor, topLeft, size)
                    } else { // Buy
                        val topLeft = Offset(x, zeroY)
                        val size = Size(itemWidth * 0.5f, y - zeroY)
                        drawRect(buyColor, topLeft, size)
                    }
                }
            }
        },
    )
}
