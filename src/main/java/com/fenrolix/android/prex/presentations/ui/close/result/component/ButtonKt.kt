/*
 * Defines the two action buttons for the close result screen, sharing one 46dp height and a 4dp
 * corner radius so they match when shown together. The done button is filled and uses the accent
 * color when enabled. The share button is outlined with a transparent fill and a 1dp border, and
 * its label comes from a shared lambda.
 */
package com.fenrolix.android.prex.presentations.ui.close.result.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

private val ButtonHeight = 46.dp

@Composable
internal fun DoneButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    text: String,
    onClick: () -> Unit,
) {
    // When enabled is false, Button draws disabledContainerColor, the level-2 color, instead of
    // the accent color.
    Button(
        modifier = modifier.height(ButtonHeight),
        colors = ButtonDefaults.buttonColors(containerColor = PrexTheme.fdsColor.contentAccentInfo, disabledContainerColor = PrexTheme.fdsColor.contentDefaultLevel2),
        enabled = enabled,
        onClick = onClick,
        shape = RoundedCornerShape(4.dp),
    ) {
        PrexText(text = text, style = PrexTheme.typeScale.textStrongM)
    }
}

@Composable
internal fun ShareButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The share button has no enabled parameter, so it can always be clicked.
    OutlinedButton(
        modifier = modifier.height(ButtonHeight),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.Transparent),
        onClick = onClick,
        shape = RoundedCornerShape(4.dp),
        border = BorderStroke(width = 1.dp, color = PrexTheme.fdsColor.contentDefaultLevel3),
        content = shareButtonContent,
    )
}
