package com.fenrolix.library.fds.parts.text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

/**
 * Text of the design system: one line unless maxLines says otherwise, in the theme's default
 * content colour unless a colour is given.
 */
@Composable
fun FDSText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = 1,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
    )
}
