/*
 * Lays out a material radio button followed by a text label in a row, with both calling the same
 * onClick. The function holds no selection state: checked comes from the caller, who must update
 * it in onClick for the button to change.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * onClick is crossinline because it is invoked from lambdas passed on to RadioButton and
 * singleClickable, where a non-local return is not allowed.
 */
@Composable
inline fun PrexRadioButton(
    text: String,
    textColor: Color = PrexTheme.color.neutral1,
    style: TextStyle = PrexTheme.typeScale.textRegularS,
    checked: Boolean = false,
    crossinline onClick: () -> Unit = { }
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the unselected ring is recolored; the selected color keeps the RadioButtonDefaults
        // value.
        RadioButton(
            selected = checked,
            onClick = { onClick() },
            colors = RadioButtonDefaults.colors(unselectedColor = PrexTheme.color.neutral3)
        )
        Spacer(Modifier.width(4.dp))
        // The label is clickable too, so tapping the text acts like tapping the button.
        PrexText(
            modifier = Modifier.singleClickable { onClick() },
            text = text,
            color = textColor,
            style = style
        )
    }
}
