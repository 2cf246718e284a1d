/*
 * Renders a row of percentage-choice buttons. PrexPercentSelectorRow walks the list and passes
 * each number, plus one shared style, to the caller's content lambda. That lambda runs in
 * RowScope, so it can call PrexPercentSelectorItem. Each item is a weighted button whose label
 * color follows whether it is pressed or marked selected.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.fenrolix.core.theme.PrexTheme

/**
 * Defaults read PrexTheme, so this must be called during composition. The three colors are passed
 * by position, so their order must match the style's constructor.
 */
@Composable
fun prexPercentSelectorStyle(
    backgroundColor: Color = PrexTheme.color.neutral7,
    textColor: Color = PrexTheme.color.neutral3,
    borderColor: Color = PrexTheme.color.neutral1,
): PrexPercentSelectorStyle {
    return PrexPercentSelectorStyle(
        backgroundColor,
        textColor,
        borderColor,
    )
}

@Composable
fun <T: Number> PrexPercentSelectorRow(
    list: List<T>,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    style: PrexPercentSelectorStyle = prexPercentSelectorStyle(),
    content: @Composable RowScope.(number: T, style: PrexPercentSelectorStyle) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.Top,
    ) {
        // Items appear in list order. An empty list yields an empty row, and duplicate numbers
        // each get their own item.
        list.forEach {
            content(it, style)
        }
    }

}

@Composable
fun <T : Number> RowScope.PrexPercentSelectorItem(
    modifier: Modifier = Modifier,
    selected: Boolean,
    number: T,
    onClick: (T) -> Unit,
    style: PrexPercentSelectorStyle,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    format: (T) -> String = { "${it}%" },
) {
    // The source is remembered so it survives recomposition. It is given to the Button so
    // collectIsPressedAsState sees that button's presses.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    val isPressed by interactionSource.collectIsPressedAsState()
    // A selected item is drawn like a pressed one. For example, selected=false while a finger is
    // down still gives true.
    val isPressedOrSelected = isPressed || selected

    Button(
        onClick = { onClick(number) },
        modifier = modifier.weight(1f),
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = style.backgroundColor,
            disabledContainerColor = style.backgroundColor,
        ),
        contentPadding = contentPadding,
        interactionSource = interactionSource,
    ) {
        // The label is recomputed only when number changes; with the default format, 25 becomes
        // "25%".
        val text = remember(number) { format(number) }

        PrexText(
            text = text,
            style = PrexTheme.typeScale.textStrongS,
            color = style.textColor(isPressedOrSelected),
        )
    }
}
