/*
 * Three Compose button widgets built from Material buttons and PrexText labels, with PrexTheme
 * colors and type scale as defaults. PrexToggleButton draws a two-segment switch and keeps its own
 * left/right choice in local state. PrexDoubleButton lays out two equal-width outlined buttons
 * with independent click handlers and enabled flags. PrexRadioButton renders a horizontally
 * scrollable row of PrexOutlinedText chips and keeps a saveable selected index. Each widget
 * reports user actions through its callbacks.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.component.prexPlaceholderSize
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

@Composable
fun PrexToggleButton(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    leftLabel: String = "Off",
    rightLabel: String = "On",
    selectedColor: Color = PrexTheme.color.primaryBlue,
    enabledTextColor: Color = PrexTheme.color.neutral1,
    backgroundColor: Color = PrexTheme.color.neutral4,
    disabledTextColor: Color = PrexTheme.color.neutral3,
    cornerRadius: Dp = 25.dp,
    innerCornerRadius: Dp = 23.dp,
) {
    // The checked argument only seeds this state on first composition, because remember has no
    // key. Later changes to checked do not reset it, so after that taps are the only thing that
    // move the selection.
    var isRightSelected by remember { mutableStateOf(checked) }
    // Both elevation objects are zero, so the selected and unselected halves differ only in colors
    // and text color, not in shadow.
    val backgroundColors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor)
    val buttonElevation = ButtonDefaults.elevation(defaultElevation = 0.dp)
    val leftButtonColors = ButtonDefaults.buttonColors(backgroundColor = selectedColor)
    val leftButtonElevation = ButtonDefaults.elevation(defaultElevation = 0.dp)

    // The 2.dp padding insets the inner buttons from the rounded background. With the defaults,
    // the 25.dp outer radius minus the 2.dp inset gives the 23.dp innerCornerRadius, so the
    // corners stay concentric.
    Row(
        modifier = modifier
            .fillMaxHeight()
            .background(backgroundColor, RoundedCornerShape(cornerRadius))
            .padding(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The left half gets 50% of the row's inner width. For example, a 200.dp row minus 2.dp
        // padding on each side leaves 196.dp, so this button is 98.dp wide and the right button
        // fills the remaining 98.dp.
        Button(
            onClick = {
                isRightSelected = false
                onCheckedChange?.invoke(false)
            },
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .fillMaxHeight(),
            elevation = if (isRightSelected) buttonElevation else leftButtonElevation,
            shape = RoundedCornerShape(innerCornerRadius),
            colors = if (isRightSelected) backgroundColors else leftButtonColors,
            contentPadding = PaddingValues(0.dp),
        ) {
            // Text color follows the same flag as the button colors: the selected side uses
            // enabledTextColor and the other side uses disabledTextColor.
            PrexText(
                text = leftLabel,
                color = if (isRightSelected) disabledTextColor else enabledTextColor,
                maxLines = 1,
                style = PrexTheme.typeScale.textRegularM,
            )
        }
        // fillMaxSize here takes whatever width the left button left over, rather than a fixed
        // fraction.
        Button(
            onClick = {
                isRightSelected = true
                onCheckedChange?.invoke(true)
            },
            modifier = Modifier
                .fillMaxSize(),
            elevation = if (isRightSelected) leftButtonElevation else buttonElevation,
            shape = RoundedCornerShape(innerCornerRadius),
            colors = if (isRightSelected) leftButtonColors else backgroundColors,
            contentPadding = PaddingValues(0.dp),
        ) {
            PrexText(
                text = rightLabel,
                color = if (isRightSelected) enabledTextColor else disabledTextColor,
                maxLines = 1,
                style = PrexTheme.typeScale.textRegularM,
            )
        }
    }
}

@Composable
@Deprecated("Use PrexDoubleButtonV2 instead")
fun PrexDoubleButton(
    modifier: Modifier = Modifier,
    leftText: String = "Cancel",
    rightText: String = "Confirm",
    onLeftClick: () -> Unit = {},
    onRightClick: () -> Unit = {},
    textStyle: TextStyle = PrexTheme.typeScale.textStrongL,
    leftTextColor: Color = PrexTheme.color.neutral2,
    rightTextColor: Color = PrexTheme.color.neutral2,
    leftBorderColor: Color = PrexTheme.color.neutral3,
    rightBorderColor: Color = PrexTheme.color.neutral3,
    leftBackgroundColor: Color = PrexTheme.color.neutral6,
    rightBackgroundColor: Color = PrexTheme.color.white,
    leftEnabled: Boolean = true,
    rightEnabled: Boolean = true,
    shape: Shape = RoundedCornerShape(4.dp),
    height: Dp = 44.dp
) {
    // With Alignment.Top, both buttons share the same top edge. Since both use the same height,
    // they also line up at the bottom.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
    ) {
        // The two buttons share weight 1f, so they split the width left after the spacer. For
        // example, a 300.dp row gives (300 - 8) / 2 = 146.dp per button.
        OutlinedButton(
            onClick = onLeftClick,
            modifier = Modifier
                .weight(1f)
                .height(height),
            enabled = leftEnabled,
            shape = shape,
            border = BorderStroke(1.dp, leftBorderColor),
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = leftBackgroundColor),
        ) {
            PrexText(
                text = leftText,
                color = leftTextColor,
                style = textStyle,
            )
        }
        // This fixed 8.dp gap is taken out of the row width before the weighted buttons are
        // measured.
        Spacer(Modifier.width(8.dp))
        OutlinedButton(
            onClick = onRightClick,
            modifier = Modifier
                .weight(1f)
                .height(height),
            enabled = rightEnabled,
            shape = shape,
            border = BorderStroke(1.dp, rightBorderColor),
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = rightBackgroundColor),
        ) {
            PrexText(
                text = rightText,
                color = rightTextColor,
                style = textStyle,
            )
        }
    }
}

/**
 * The selectedIndex default depends on allowDeselect: -1 means nothing is selected, and 0 selects
 * the first item.
 */
@Composable
fun PrexRadioButton(
    modifier: Modifier = Modifier,
    list: List<String>,
    allowDeselect: Boolean = false,
    selectedIndex: Int = if (allowDeselect) -1 else 0,
    onSelectedChange: (Int) -> Unit = {},
    minWidth: Dp = 80.dp,
    height: Dp = 36.dp,
    horizontalPadding: Dp = 8.dp,
    style: TextStyle = PrexTheme.typeScale.textStrongM,
    selectedTextColor: Color = PrexTheme.color.white,
    unselectedTextColor: Color = PrexTheme.color.neutral3,
    selectedBorderColor: Color = PrexTheme.color.primaryBlue,
    unselectedBorderColor: Color = PrexTheme.color.neutral4,
    selectedBackgroundColor: Color = PrexTheme.color.primaryBlue,
    unselectedBackgroundColor: Color = PrexTheme.color.neutral4,
    isLoading: Boolean = false,
) {
    // rememberSaveable keeps the choice across recreation. selectedIndex is only the initial
    // value, so a caller changing it later does not move the highlight. An index outside the list,
    // such as -1, highlights no chip.
    var selected by rememberSaveable { mutableStateOf(selectedIndex) }

    // The placeholder modifier receives visible = true only while isLoading is set and list is
    // empty. Once items arrive, the real chips are shown even if isLoading is still true.
    Row(
        modifier = modifier
            .horizontalScroll(
                state = rememberScrollState()
            )
            .widthIn(min = minWidth)
            .height(height)
            .prexPlaceholderSize(minWidth, height)
            .prexPlaceholder(visible = isLoading && list.isEmpty()),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Each chip compares its index with selected to choose text, border, background and
        // weight. This means at most one chip is styled as selected.
        list.forEachIndexed { index, value ->
            val textColor = if (index == selected) selectedTextColor else unselectedTextColor
            val borderColor =
                if (index == selected) selectedBorderColor else unselectedBorderColor
            val backgroundColor =
                if (index == selected) selectedBackgroundColor else unselectedBackgroundColor
            // The selected chip is bold. This bold weight is passed separately from the style
            // argument, so a caller's style does not override it.
            val fontWeight = if (index == selected) FontWeight.Bold else FontWeight.Normal
            PrexOutlinedText(
                text = value,
                textStyle = style,
                fontWeight = fontWeight,
                values = PaddingValues(horizontal = horizontalPadding, vertical = 4.dp),
                textColor = textColor,
                backgroundColor = backgroundColor,
                borderColor = borderColor,
                modifier = Modifier
                    .widthIn(min = minWidth)
                    .height(height)
                    .singleClickable {
                        // Tapping the selected item clears the selection when deselection is allowed
                        if (allowDeselect && index == selected) {
                            // -1 matches no index, so after this every chip switches to the
                            // unselected colors. The same -1 value is reported to the caller.
                            selected = -1
                            onSelectedChange(-1)
                        } else {
                            // When deselection is not allowed, tapping the already selected chip
                            // still runs this branch. onSelectedChange is then called again with
                            // the same index.
                            selected = index
                            onSelectedChange(index)
                        }
                    }
            )
        }
    }
}
