/*
 * Draws a horizontal, pill-shaped selector of text labels and reports taps on them.
 * SegmentedControl holds the current selection and the measured container width, splits that width
 * evenly among the segments, and hands each SegmentedControlSwitch its selected, dot and disabled
 * flags along with the shared selection state. A tap on a switch writes that state first and then
 * calls the caller's callback, so the row recomposes with the new segment highlighted. The two
 * color helpers animate each segment's fill and border between its selected and unselected colors,
 * using the shared duration and easing.
 */
package com.fenrolix.library.fds.parts.segmentedControl

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import com.fenrolix.library.fds.parts.statusBadge.RedDot
import com.fenrolix.library.fds.parts.statusBadge.StatusBadgeContentsType
import com.fenrolix.library.fds.parts.text.FDSText

/**
 * Duration in milliseconds of both the background and border color transitions.
 */
const val INTERACTION_DURATION = 288
/**
 * Two control-point y values, -0.1 and 1.04, lie outside 0..1, so the eased fraction dips slightly
 * below its start and overshoots its end before settling.
 */
val customEasing = CubicBezierEasing(0.51f, -0.1f, 0.56f, 1.04f)
/**
 * Inset between the container border and the segments. It is applied to every segment's top and
 * bottom, but only to the outer edge of the first and last segment, so adjacent segments touch.
 */
val SWITCH_PADDING = 4.dp

@Composable
fun SegmentedControl(
    modifier: Modifier = Modifier,
    labels: List<String>,
    selectedLabel: String,
    dotItems: List<String> = emptyList(),
    disabledLabels: List<String> = emptyList(),
    type: SegmentedControlType,
    onSelected: (String) -> Unit
) {
    // Remembered without a key, so selectedLabel only seeds the initial selection and later
    // changes to that parameter are not picked up. Taps update this state directly.
    val selectedItem = remember { mutableStateOf(selectedLabel) }
    // The row's measured width in pixels, which stays 0 until the first layout pass reports it.
    var containerWidth by remember { mutableIntStateOf(0) }
    Row(
        modifier = modifier
            .height(type.height)
            .background(FdsThemeImpl.fdsColor.transparent, CircleShape)
            .border(BorderStroke(1.dp, FdsThemeImpl.fdsColor.borderDefaultLevel1), CircleShape)
            .onGloballyPositioned { containerWidth = it.size.width },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Selection is matched by string equality, so a selectedLabel that is not in labels
        // highlights nothing, and equal labels would all highlight. With an empty list the loop
        // body never runs, so the division by labels.size is never reached with zero.
        labels.forEachIndexed { index, item ->
            val isSelected = item == selectedItem.value
            // Once the container is measured, each item gets an equal share of its width
            val itemWidth = if (containerWidth > 0) {
                // Integer division in pixels drops the remainder: a 1000 px row with 3 labels
                // gives 333 px per segment, leaving 1 px unused.
                with(LocalDensity.current) { (containerWidth / labels.size).toDp() }
            } else {
                // Before measurement the segments share the row through weight(1f) instead.
                0.dp
            }
            // The dot is hidden on the selected segment. Being disabled only changes clickability
            // and text color.
            SegmentedControlSwitch(
                modifier = Modifier
                    .fillMaxHeight()
                    .then(
                        if (itemWidth > 0.dp) Modifier.width(itemWidth) else Modifier.weight(1f)
                    )
                    .padding(
                        start = if (index == 0) SWITCH_PADDING else 0.dp,
                        top = SWITCH_PADDING,
                        end = if (index == labels.size - 1) SWITCH_PADDING else 0.dp,
                        bottom = SWITCH_PADDING
                    ),
                type = type,
                item = item,
                isSelected = isSelected,
                selectedItem = selectedItem,
                showDot = dotItems.contains(item) && !isSelected,
                disabled = disabledLabels.contains(item),
                onSelect = onSelected
            )
        }
    }
}

@Composable
private fun SegmentedControlSwitch(
    modifier: Modifier = Modifier,
    type: SegmentedControlType,
    item: String,
    isSelected: Boolean,
    selectedItem: MutableState<String>,
    showDot: Boolean = false,
    disabled: Boolean = false,
    onSelect: (String) -> Unit
) {
    // The same source is passed to the state holder and to the clickable, so presses on this
    // segment drive the text color below.
    val interactionSource = remember { MutableInteractionSource() }
    val state = rememberSegmentedControlState(SegmentedControlState.Enabled, interactionSource)

    // The clickable comes after the horizontal padding, so it covers only the area inside that
    // padding. It is disabled for the selected segment, so tapping it again neither updates state
    // nor calls onSelect.
    Row(
        modifier = modifier
            .border(
                BorderStroke(
                    width = if (isSelected) {
                        1.dp
                    } else {
                        // Unselected segments get a zero-width border, so only the selected pill
                        // is outlined.
                        0.dp
                    },
                    color = switchBorderColor(isSelected)
                ),
                shape = CircleShape
            )
            .background(
                color = switchBackgroundColor(isSelected),
                shape = CircleShape
            )
            .padding(PaddingValues(type.horizontalPadding, 0.dp))
            .singleClickable(
                interactionSource = interactionSource,
                onClick = {
                    selectedItem.value = item
                    onSelect(item)
                },
                enabled = isSelected.not() && !disabled
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(4.dp))
        Box {
            // The disabled color takes precedence over the state-based color, so a disabled
            // segment never shows the hover color.
            FDSText(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(
                        horizontal = 2.dp,
                        vertical = 0.dp
                    ),
                text = item,
                color = if (disabled) FdsThemeImpl.fdsColor.contentInteractionDisabled else when (state.value) {
                    SegmentedControlState.Enabled -> FdsThemeImpl.fdsColor.contentDefaultLevel4
                    SegmentedControlState.Pressed -> FdsThemeImpl.fdsColor.contentInteractionHover
                },
                style = textStyle(type),
                maxLines = type.maxLine
            )
            // Box stacks its children, so the dot or spacer is layered over the text rather than
            // placed beside it.
            if (showDot) {
                RedDot(
                    contentsType = StatusBadgeContentsType.Text
                )
            } else {
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
    }
}

/**
 * Animates toward the selected fill or toward transparent whenever isSelected changes, so on a
 * swap the old and new segments cross-fade together over INTERACTION_DURATION ms.
 */
@Composable
private fun switchBackgroundColor(isSelected: Boolean): Color = animateColorAsState(
    targetValue = if (isSelected) {
        FdsThemeImpl.fdsColor.bgDefaultLevel3
    } else {
        FdsThemeImpl.fdsColor.transparent
    },
    animationSpec = tween(
        durationMillis = INTERACTION_DURATION,
        delayMillis = 0,
        easing = customEasing
    ),
    label = "backgroundColor"
).value

/**
 * Targets the same colors as the fill, so the 1 dp selected border blends into the background. The
 * distinct label separates this animation from the fill's in tooling.
 */
@Composable
private fun switchBorderColor(isSelected: Boolean): Color = animateColorAsState(
    targetValue = if (isSelected) {
        FdsThemeImpl.fdsColor.bgDefaultLevel3
    } else {
        FdsThemeImpl.fdsColor.transparent
    },
    animationSpec = tween(
        durationMillis = INTERACTION_DURATION,
        delayMillis = 0,
        easing = customEasing
    ),
    label = "borderColor"
).value
