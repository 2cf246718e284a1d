/*
 * Renders a preview grid of text buttons for every combination of three sizes, three states and
 * three hierarchies, 27 buttons in all. TextButtonPreview applies FdsTheme and passes a per-cell
 * lambda to MultiTypeTextButtonPreview, which owns the layout: one section per size, a row of
 * state columns inside it, and one button per hierarchy in each column. The remaining extension
 * functions supply fixed sample labels and icons per hierarchy.
 */
package com.fenrolix.library.fds.parts.textButton

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.fenrolix.library.fds.R
import com.fenrolix.library.fds.foundation.theme.FdsTheme
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

@DefaultPreviews
@Composable
fun TextButtonPreview() {
    FdsTheme {
        // Called once per size, state and hierarchy; the lambda only decides what one cell shows.
        MultiTypeTextButtonPreview { hierarchy, size, state ->
            when (state) {
                // Disabled buttons get an empty content slot, so those cells show neither label
                // nor icon.
                TextButtonState.Disabled -> {
                    TextButton(
                        onClick = {},
                        hierarchy = hierarchy,
                        size = size,
                        state = state
                    ) {}
                }
                else -> {
                    // Label and icon both follow the hierarchy, e.g. Primary yields "Trade now"
                    // with the arrows icon.
                    val text = hierarchy.text()
                    TextButton(
                        onClick = {},
                        size = size,
                        hierarchy = hierarchy,
                        state = state
                    ) { IconContent(text = text, icon = hierarchy.icon()) }
                }
            }
        }
    }
}

@Composable
internal fun MultiTypeTextButtonPreview(
    content: @Composable (TextButtonHierarchy, TextButtonSize, TextButtonState) -> Unit
) {
    // remember keeps these lists across recompositions; their order fixes the section order from
    // top to bottom, with Large first.
    val sizes = remember {
        listOf(
            TextButtonSize.Large,
            TextButtonSize.Medium,
            TextButtonSize.Small,
        )
    }
    val hierarchies = remember {
        listOf(
            TextButtonHierarchy.Primary,
            TextButtonHierarchy.Secondary,
            TextButtonHierarchy.Tertiary,
        )
    }
    val states = remember {
        listOf(
            TextButtonState.Enabled,
            TextButtonState.Hovered,
            TextButtonState.Disabled,
        )
    }
    Column(
        verticalArrangement = Arrangement.spacedBy((24).dp)
    ) {
        sizes.forEach { size ->
            Text(
                text = size.name,
                color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                style = FdsThemeImpl.typeScale.textStrongM
            )
            // Inside each size section, states run left to right: Enabled, Hovered, Disabled.
            Row(
                horizontalArrangement = Arrangement.spacedBy((24).dp),
                verticalAlignment = Alignment.Top
            ) {
                states.forEach { state ->
                    Column(
                        verticalArrangement = Arrangement.spacedBy((16).dp)
                    ) {
                        Text(
                            text = state.name,
                            color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                            style = FdsThemeImpl.typeScale.textRegularXS
                        )
                        // Buttons stack as Primary, Secondary, Tertiary, giving 3 per column and 9
                        // per size section.
                        hierarchies.forEach { hierarchy ->
                            content(hierarchy, size, state)
                        }
                    }
                }
            }

        }
    }
}

internal fun TextButtonHierarchy.text(): String {
    return when(this) {
        TextButtonHierarchy.Primary -> "Trade now"
        TextButtonHierarchy.Secondary -> "Set price"
        TextButtonHierarchy.Tertiary -> "Learn more"
    }
}

/**
 * The returned Int is a drawable resource id, as the annotation marks for lint.
 */
@DrawableRes
internal fun TextButtonHierarchy.icon(): Int {
    return when(this) {
        TextButtonHierarchy.Primary -> R.drawable.arrows_right_left_icon
        TextButtonHierarchy.Secondary -> R.drawable.share_icon
        TextButtonHierarchy.Tertiary -> R.drawable.plus_icon
    }
}

/**
 * Gives shorter per-hierarchy labels than text(), one word each.
 */
internal fun TextButtonHierarchy.iconText(): String {
    return when(this) {
        TextButtonHierarchy.Primary -> "Order"
        TextButtonHierarchy.Secondary -> "Share"
        TextButtonHierarchy.Tertiary -> "Add"
    }
}
