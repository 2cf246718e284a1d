/*
 * Builds a time-frame display model from a PriceChangeTimeFrame and a display mode, then draws it
 * next to a carousel heading. There are three cases: nothing, the short label in parentheses, or a
 * tappable label with a chevron that opens a bottom sheet of radio buttons. A separate chip group
 * offers the same choice inline. Every visible label comes from one short-text mapping. Picker
 * selection is held in local state keyed on the value passed in, so a new value from the caller
 * replaces whatever the user last picked.
 */
package com.fenrolix.trade.presentation.component.carousel

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.trade.PriceChangeTimeFrame
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.R
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.library.fds.parts.radioButton.RadioButtonContainers
import com.fenrolix.library.fds.parts.radioButton.RadioButtons
import com.fenrolix.trade.presentation.home.LocalTradeHomeUserAction

/**
 * Compact labels used by the inline text, the sheet's radio labels and the chips; None has no
 * label text.
 */
private fun PriceChangeTimeFrame.toDisplayShortText(): String {
    return when (this) {
        PriceChangeTimeFrame.FiveMinutes -> "5m"
        PriceChangeTimeFrame.OneHour -> "1h"
        PriceChangeTimeFrame.OneDay -> "24h"
        PriceChangeTimeFrame.None -> ""
    }
}

/**
 * With the default mode the interval is ignored and the result is TimeFrameDisplayType.None.
 */
fun timeFrameRO(
    interval: PriceChangeTimeFrame,
    timeFrameDisplayType: TimeFrameDisplayTypeEnum = TimeFrameDisplayTypeEnum.None
): TimeFrameRO {
    return TimeFrameRO(
        displayType = when(timeFrameDisplayType) {
            // The label is fixed when the model is built, e.g. OneHour in Text mode stores "1h",
            // which is later drawn as "(1h)".
            TimeFrameDisplayTypeEnum.Text -> TimeFrameDisplayType.Text(interval.toDisplayShortText())
            // The options come from PriceChangeTimeFrame.values, and the given interval becomes
            // the initial selection.
            TimeFrameDisplayTypeEnum.SelectableGroup -> TimeFrameDisplayType.SelectableGroup(
                options = PriceChangeTimeFrame.values,
                selected = interval
            )
            TimeFrameDisplayTypeEnum.None -> TimeFrameDisplayType.None
        }
    )
}

/**
 * The sheet controller and trade-home user actions come from composition locals, so this must be
 * composed where those locals are provided.
 */
@Composable
fun TimeFrameDisplayType.CarouselAppended() {
    val sheetController = LocalSheetController.current
    val userAction = LocalTradeHomeUserAction.current
    when (val timeFrameDisplayType = this) {
        TimeFrameDisplayType.None -> {}
        is TimeFrameDisplayType.Text -> {
            PrexText(
                "(${timeFrameDisplayType.text})",
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textRegularM,
            )
        }
        is TimeFrameDisplayType.SelectableGroup -> {
            // Keyed on the incoming selection, so a new value from the caller resets this state.
            // Until then, a pick made in the sheet survives recomposition and becomes the sheet's
            // starting radio index the next time it opens.
            var selectedTimeFrame by remember(timeFrameDisplayType.selected) { mutableStateOf(timeFrameDisplayType.selected) }
            Spacer(modifier = Modifier.width(2.dp))
            Row (
                modifier = Modifier.Companion
                    .padding(top = 2.dp)
                    .topMoversSelectHour()
                    .singleClickable {
                        // Dismissing the sheet and tapping its close icon both report
                        // onCloseTopMoversTimeFrameChange.
                        sheetController.openSheet(
                            sheet = CommonBottomSheet,
                            onDismiss = {
                                userAction.exploreTabUserAction.onCloseTopMoversTimeFrameChange()
                            }
                        ) {
                            TimeFrameSelectSheetContent(
                                options = timeFrameDisplayType.options,
                                optionModifiers = timeFrameDisplayType.options.map { clickedTimeFrame -> Modifier.Companion.topMoversSelectInterval(clickedTimeFrame) },
                                selected = selectedTimeFrame,
                                onClose = {
                                    userAction.exploreTabUserAction.onCloseTopMoversTimeFrameChange()
                                    sheetController.closeSheet()
                                },
                                onSelect = { given ->
                                    selectedTimeFrame = given
                                    userAction.exploreTabUserAction.onClickTopMoversTimeFrameChange(given)
                                }
                            )
                        }
                    },
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Shows the caller's selected value, not the local state, so the label changes
                // only once the caller supplies a new model.
                PrexText(
                    timeFrameDisplayType.selected.toDisplayShortText(),
                    color = PrexTheme.fdsColor.contentDefaultLevel3,
                    style = PrexTheme.typeScale.textStrongM,
                )
                PrexIcon(
                    modifier = Modifier.Companion.size(12.dp),
                    resId = R.drawable.chevron_down_icon,
                    tint = PrexTheme.fdsColor.contentDefaultLevel3
                )
            }
        }
    }
}

@Composable
private fun TimeFrameSelectSheetContent(
    options: List<PriceChangeTimeFrame>,
    optionModifiers: List<Modifier> = emptyList(),
    selected: PriceChangeTimeFrame,
    onClose: () -> Unit,
    onSelect: (PriceChangeTimeFrame) -> Unit,
) {
    Column(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Companion.Start
    ) {
        Spacer(Modifier.Companion.height(6.dp))
        // The 6dp padding enlarges the tap area, and the 6dp translationX shifts the drawing right
        // to cancel that padding visually, so the icon lines up with the column's end edge without
        // changing the measured layout.
        Box(
            modifier = Modifier.Companion
                .padding(6.dp)
                .align(Alignment.Companion.End)
                .graphicsLayer { translationX = 6.dp.toPx() }
                .topMoversSelectIntervalXIcon()
                .singleClickable { onClose() },
            contentAlignment = Alignment.Companion.TopStart
        ) {
            PrexIcon(
                modifier = Modifier.Companion.size(20.dp),
                resId = R.drawable.x_mark_icon,
            )
        }
        Spacer(modifier = Modifier.Companion.height(8.dp))
        PrexText(
            text = "Select interval",
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.titleStrongS,
        )
        Spacer(modifier = Modifier.Companion.height(24.dp))
        // indexOf returns -1 when selected is not in options, for example when None is absent from
        // the list; coerceAtLeast(0) then falls back to the first option.
        RadioButtons(
            initialIndex = options.indexOf(selected).coerceAtLeast(0),
            labelTexts = options.map { it.toDisplayShortText() }.toList(),
            itemModifiers = optionModifiers,
            verticalArrangement = RadioButtonContainers.vertical(
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ),
            onClick = {
                onSelect(options[it])
            }
        )
        Spacer(modifier = Modifier.Companion.height(32.dp))
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TimeFrameSelectChipGroup(
    modifier: Modifier = Modifier.Companion,
    spacing: Dp = 8.dp,
    options: List<PriceChangeTimeFrame>,
    optionModifiers: List<Modifier> = emptyList(),
    interval: PriceChangeTimeFrame,
    onSelect: (PriceChangeTimeFrame) -> Unit,
) {
    // Same keyed reset as the sheet: a new interval from the caller overrides the last chip
    // tapped.
    var selectedTimeFrame by remember(interval) { mutableStateOf(interval) }

    // Local composable that captures selectedTimeFrame, so tapping a chip moves the highlight for
    // the whole group.
    @Composable
    fun Chip(
        modifier: Modifier = Modifier.Companion,
        timeFrame: PriceChangeTimeFrame,
        isSelected: Boolean,
        onSelect: (PriceChangeTimeFrame) -> Unit,
    ) {
        // Background and text colours each animate over 300 ms between the selected and unselected
        // theme colours when isSelected flips.
        val bgColor by animateColorAsState(
            label = "TimeFrameSelectChipGroupBgColor",
            targetValue = if (isSelected) {
                PrexTheme.fdsColor.bgAccentSecondary
            } else {
                PrexTheme.fdsColor.bgAccentSecondaryTint
            },
            animationSpec = tween(
                durationMillis = 300
            )
        )
        val textColor by animateColorAsState(
            label = "TimeFrameSelectChipGroupTextcolor",
            targetValue = if (isSelected) {
                PrexTheme.fdsColor.contentDefaultLevel0
            } else {
                PrexTheme.fdsColor.contentDefaultLevel3
            },
            animationSpec = tween(
                durationMillis = 300
            )
        )
        Box(
            modifier = modifier
                .size(
                    width = 60.dp,
                    height = 32.dp
                )
                .background(bgColor, CircleShape)
                .singleClickable {
                    // The local state is set before notifying, so the highlight moves right away
                    // even if the caller has not yet passed back a new interval.
                    selectedTimeFrame = timeFrame
                    onSelect(timeFrame)
                },
            contentAlignment = Alignment.Companion.TopStart
        ) {
            PrexText(
                modifier = Modifier.Companion.align(Alignment.Companion.Center),
                text = timeFrame.toDisplayShortText(),
                color = textColor,
                style = PrexTheme.typeScale.textRegularM,
            )
        }
    }

    // FlowRow wraps chips onto further lines when the fixed 60dp chips plus spacing exceed the
    // available width.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing)
    ) {
        options.forEachIndexed { index, timeFrame ->
            Chip(
                modifier = optionModifiers.getOrNull(index) ?: Modifier.Companion,
                timeFrame = timeFrame,
                isSelected = selectedTimeFrame == timeFrame,
                onSelect = onSelect
            )
        }
    }
}
