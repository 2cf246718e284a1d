/*
 * Builds one scrollable preview screen of checkboxes in four groups: Enabled, Disabled, Error and
 * Overflow content. Each group is an inner Column that starts with a heading Text styled from
 * FdsThemeImpl. The CheckBox calls that follow differ only in type, state, label or width. Every
 * onCheckedChange is an empty lambda, so nothing here reacts to taps and each type stays the
 * literal passed in.
 */
package com.fenrolix.library.fds.parts.checkBox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

internal object ComposableSingletonsPreview {

    /**
     * Padding comes before verticalScroll in the chain, so the 16dp inset wraps the scroll
     * container and stays put while the content moves. rememberScrollState keeps the scroll
     * position across recompositions, and groups sit 48dp apart.
     */
    val lambda1: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(48.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Rows inside a group are 20dp apart, tighter than the 48dp between groups, so each
            // heading stays visually tied to its own checkboxes.
            Column(
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Group headings use textStrongL; the sub-headings in the Error group use the
                // smaller textStrongM with the same color.
                Text(
                    text = "Enabled",
                    color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                    style = FdsThemeImpl.typeScale.textStrongL,
                )
                // Pairs Unselected and Selected under the same Enabled state so the two types can
                // be compared side by side.
                CheckBox(
                    type = CheckBoxType.Unselected,
                    state = CheckBoxState.Enabled,
                    label = "Unselected",
                    onCheckedChange = {},
                )
                CheckBox(
                    type = CheckBoxType.Selected,
                    state = CheckBoxState.Enabled,
                    label = "Selected",
                    onCheckedChange = {},
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = "Disabled",
                    color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                    style = FdsThemeImpl.typeScale.textStrongL,
                )
                // The same two types as the Enabled group, now with CheckBoxState.Disabled.
                CheckBox(
                    type = CheckBoxType.Unselected,
                    state = CheckBoxState.Disabled,
                    label = "Unselected",
                    onCheckedChange = {},
                )
                CheckBox(
                    type = CheckBoxType.Selected,
                    state = CheckBoxState.Disabled,
                    label = "Selected",
                    onCheckedChange = {},
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = "Error",
                    color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                    style = FdsThemeImpl.typeScale.textStrongL,
                )
                Text(
                    text = "Single case",
                    color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                    style = FdsThemeImpl.typeScale.textStrongM,
                )
                // Unlike Enabled and Disabled, Error takes a message String, so each error case
                // supplies its own wording.
                CheckBox(
                    type = CheckBoxType.Unselected,
                    state = CheckBoxState.Error("Please agree to proceed"),
                    label = "I agree with the Privacy Notice",
                    onCheckedChange = {},
                )
                // Heads three options in which only the last one gets an Error state; the first
                // two stay Enabled.
                Text(
                    text = "Single case",
                    color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                    style = FdsThemeImpl.typeScale.textStrongM,
                )
                CheckBox(
                    type = CheckBoxType.Unselected,
                    state = CheckBoxState.Enabled,
                    label = "Option 1",
                    onCheckedChange = {},
                )
                CheckBox(
                    type = CheckBoxType.Unselected,
                    state = CheckBoxState.Enabled,
                    label = "Option 2",
                    onCheckedChange = {},
                )
                // The message about the whole set of options is attached to this single checkbox
                // and is not repeated on Options 1 and 2.
                CheckBox(
                    type = CheckBoxType.Unselected,
                    state = CheckBoxState.Error("Please select at least one of the options"),
                    label = "Option 3",
                    onCheckedChange = {},
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = "Overflow content",
                    color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                    style = FdsThemeImpl.typeScale.textStrongL,
                )
                // Fixes the width at 200dp so that a label much longer than that gets less room
                // than one line needs, which is the case this group exists to show.
                CheckBox(
                    modifier = Modifier.width(200.dp),
                    type = CheckBoxType.Unselected,
                    state = CheckBoxState.Enabled,
                    label = "Text label is long and needs to wrap to multiple lines",
                    onCheckedChange = {},
                )
            }
        }
    }
}
