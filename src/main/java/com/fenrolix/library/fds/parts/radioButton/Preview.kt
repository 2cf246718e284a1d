/*
 * Renders one preview that stacks four labelled sections of RadioButtons groups (Enabled,
 * Disabled, Error and Overflow content) inside a padded, vertically scrolling Column. Each section
 * has a themed heading Text followed by one or two groups, all using RadioButtonSize.Large. The
 * first three sections show the same configuration twice: once with the default
 * verticalArrangement and once with RadioButtonContainers.horizontal(). Every onClick only prints
 * the index it receives with println, so this file keeps no selection state of its own.
 */
package com.fenrolix.library.fds.parts.radioButton

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

/**
 * Has no parameters, so the preview tooling can call it directly; every input below is a literal.
 */
@Preview
@Composable
fun RadioButtonPreview() {
    // Padding comes before verticalScroll, so the 16.dp inset stays fixed around the scrolling
    // viewport instead of scrolling with the content. rememberScrollState keeps the scroll offset
    // across recompositions.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // Enabled
        Text(
            text = "Enabled",
            color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
            style = FdsThemeImpl.typeScale.textStrongL,
        )
        // A 20.dp gap separates a heading from its first group and one group from the next within
        // a section; sections are split by 48.dp.
        Spacer(modifier = Modifier.height(20.dp))
        // No initialIndex is passed, so this group starts from the default value that RadioButtons
        // declares for that parameter.
        RadioButtons(
            state = RadioButtonState.Enabled,
            labelTexts = listOf(
                "Option 1",
                "Option 2",
                "Option 3",
            ),
            size = RadioButtonSize.Large,
            onClick = { selectedIndex ->
                println("selectedIndex : $selectedIndex")
            },
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Uses the same labels, state and size as the group above and changes only
        // verticalArrangement, so the two layouts can be compared directly.
        RadioButtons(
            state = RadioButtonState.Enabled,
            labelTexts = listOf(
                "Option 1",
                "Option 2",
                "Option 3",
            ),
            size = RadioButtonSize.Large,
            verticalArrangement = RadioButtonContainers.horizontal(),
            onClick = { selectedIndex ->
                println("selectedIndex : $selectedIndex")
            },
        )

        // The larger gap marks where the next section begins.
        Spacer(modifier = Modifier.height(48.dp))

        // Disabled
        Text(
            text = "Disabled",
            color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
            style = FdsThemeImpl.typeScale.textStrongL,
        )
        Spacer(modifier = Modifier.height(20.dp))
        // initialIndex = 1 gives the disabled group a preset index to render.
        RadioButtons(
            state = RadioButtonState.Disabled,
            initialIndex = 1,
            labelTexts = listOf(
                "Unselected",
                "Selected",
            ),
            size = RadioButtonSize.Large,
            onClick = { selectedIndex ->
                println("selectedIndex : $selectedIndex")
            },
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Mirrors the disabled group above with the horizontal container and keeps initialIndex =
        // 1, so both disabled layouts show the same preset.
        RadioButtons(
            state = RadioButtonState.Disabled,
            initialIndex = 1,
            labelTexts = listOf(
                "Unselected",
                "Selected",
            ),
            size = RadioButtonSize.Large,
            verticalArrangement = RadioButtonContainers.horizontal(),
            onClick = { selectedIndex ->
                println("selectedIndex : $selectedIndex")
            },
        )

        Spacer(modifier = Modifier.height(48.dp))

        // Error
        Text(
            text = "Error",
            color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
            style = FdsThemeImpl.typeScale.textStrongL,
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The error variant keeps state = Enabled and adds errorMessage; no separate error state
        // is passed, so the message argument alone distinguishes this case. initialIndex = 0
        // presets the first option.
        RadioButtons(
            state = RadioButtonState.Enabled,
            initialIndex = 0,
            labelTexts = listOf(
                "Option 1",
                "Option 2",
                "Option 3",
            ),
            errorMessage = "Please select an option",
            size = RadioButtonSize.Large,
            onClick = { selectedIndex ->
                println("selectedIndex : $selectedIndex")
            },
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Horizontal counterpart of the error group above, with the same preset index and message.
        RadioButtons(
            state = RadioButtonState.Enabled,
            initialIndex = 0,
            labelTexts = listOf(
                "Option 1",
                "Option 2",
                "Option 3",
            ),
            errorMessage = "Please select an option",
            size = RadioButtonSize.Large,
            verticalArrangement = RadioButtonContainers.horizontal(),
            onClick = { selectedIndex ->
                println("selectedIndex : $selectedIndex")
            },
        )

        Spacer(modifier = Modifier.height(48.dp))

        // Overflow content
        Text(
            text = "Overflow content",
            color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
            style = FdsThemeImpl.typeScale.textStrongL,
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Each label contains a hard \n, so it renders on at least two lines whatever the width.
        // This section shows only one group, in the default arrangement, and its two labels are
        // identical.
        RadioButtons(
            state = RadioButtonState.Enabled,
            initialIndex = 0,
            labelTexts = listOf(
                "Text label is long and needs\nto wrap to multiple lines",
                "Text label is long and needs\nto wrap to multiple lines",
            ),
            size = RadioButtonSize.Large,
            onClick = { selectedIndex ->
                println("selectedIndex : $selectedIndex")
            },
        )
    }
}
