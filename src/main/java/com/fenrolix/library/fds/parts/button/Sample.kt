/*
 * Renders sample rows of buttons, one per ButtonSize entry, for three button kinds: text-only,
 * two-line and icon. Each sample wraps its content in FdsTheme so the buttons can read theme
 * values. It lays them out in a Row with 8 dp between items and passes no-op click handlers, so
 * the samples show appearance only.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.library.fds.foundation.theme.FdsTheme

@Composable
fun TextOnlyButtonSample() {
    FdsTheme {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {

            // Every size uses Primary emphasis and an enabled, wrap-width button, so only the size
            // and the label built from its name change from one button to the next.
            ButtonSize.entries.forEach { size ->
                TextOnlyButton(
                    modifier = Modifier,
                    emphasis = ButtonEmphasis.Primary,
                    fillMaxWidth = false,
                    enabled = true,
                    size = size,
                    text = "# ${size.name}",
                    onClick = {},
                )
            }
        }
    }
}

@Composable
fun TwoLineButtonSample() {
    FdsTheme {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ButtonSize.entries.forEach { size ->
                TwoLineButton(
                    modifier = Modifier,
                    emphasis = size.useEmphasis({
                        ButtonEmphasis.entries
                    }),
                    fillMaxWidth = false,
                    enabled = true,
                    size = size,
                    text = size.name,
                    subText = "subtitle",
                    onClick = {},
                )
            }
        }
    }
}

@Composable
fun IconButtonSample() {
    FdsTheme {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ButtonSize.entries.forEach { size ->
                IconButton(
                    modifier = Modifier,
                    emphasis = size.useEmphasis({ ButtonEmphasis.entries }),
                    enabled = true,
                    size = size,
                    icon = FdsIcons.Add,
                    onClick = {},
                )
            }
        }
    }
}
