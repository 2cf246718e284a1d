/*
 * Previews a radio and a checkbox inside the theme. Both read and write one remembered checked
 * flag, so tapping either flips both.
 */
package com.fenrolix.library.fds.parts.radioButton

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.fenrolix.library.fds.foundation.theme.FdsTheme

@Composable
fun RadioButtonPreview() {
    FdsTheme {
        Column {
            // Remembered so the flag survives recomposition, and each onNavigate stores the value
            // it is given.
            var checked by remember { mutableStateOf(false) }
            RadioButton(
                checked = checked,
                onNavigate = { checked = it },
                text = { Text("RadioButton") },
                type = RadioButtonType.Radio,
            )
            RadioButton(
                checked = checked,
                onNavigate = { checked = it },
                text = { Text("Checkbox") },
                type = RadioButtonType.CheckBox,
            )
        }
    }
}
