/*
 * Renders Toggle samples for Compose previews. ToggleSelectedUnselectedPreview lays out a fixed,
 * labelled set of rows, one for each pairing of ToggleState and ToggleType, and takes its label
 * colors and text styles from FdsThemeImpl. TogglePreview is the @Preview entry point: it draws a
 * single unselected Toggle inside FdsTheme. Every sample passes a constant type and an empty
 * onChange, so a tap never changes what is drawn.
 */
package com.fenrolix.library.fds.parts.toggle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text

import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.fenrolix.library.fds.foundation.theme.FdsTheme

// Shows every toggle type in both the enabled and the disabled state.
@Composable
internal fun ToggleSelectedUnselectedPreview() {
    // The outer column spaces the enabled and disabled groups 48dp apart. Inside each group, the
    // heading and rows are only 20dp apart, so the two groups read as separate blocks.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(48.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Group headings use the strong text style. The row labels below use the regular style
            // in the same color, so headings and rows differ by weight alone.
            Text(
                text = "Enabled",
                color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                style = FdsThemeImpl.typeScale.textStrongL
            )
            // fillMaxWidth with SpaceBetween puts the label at the left edge of the row and the
            // toggle at the right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "Selected",
                    color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                    style = FdsThemeImpl.typeScale.textRegularL
                )
                // The type is fixed here and onChange is empty, so tapping never switches this
                // sample between selected and unselected.
                Toggle(
                    toggleState = ToggleState.Enabled,
                    toggleType = ToggleType.Selected,
                    onChange = {}
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "Unselected",
                    color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                    style = FdsThemeImpl.typeScale.textRegularL
                )
                Toggle(
                    toggleState = ToggleState.Enabled,
                    toggleType = ToggleType.Unselected,
                    onChange = {}
                )
            }
        }
        // Repeats the enabled group with ToggleState.Disabled and identical labels, so the two
        // groups line up row for row.
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Disabled",
                color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                style = FdsThemeImpl.typeScale.textStrongL
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "Selected",
                    color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                    style = FdsThemeImpl.typeScale.textRegularL
                )
                Toggle(
                    toggleState = ToggleState.Disabled,
                    toggleType = ToggleType.Selected,
                    onChange = {}
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "Unselected",
                    color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                    style = FdsThemeImpl.typeScale.textRegularL
                )
                Toggle(
                    toggleState = ToggleState.Disabled,
                    toggleType = ToggleType.Unselected,
                    onChange = {}
                )
            }
        }
    }
}

@android.annotation.SuppressLint("UnrememberedMutableInteractionSource")
@Preview
@Composable
fun TogglePreview(){
	// This sample is wrapped in FdsTheme. The grid above reads FdsThemeImpl directly and adds no
	// wrapper of its own.
	FdsTheme {
		// toggleState is omitted, so this sample uses whatever default Toggle declares for that
		// parameter.
		Toggle(
			toggleType = ToggleType.Unselected,
			onChange = {},
		)
	}
}
