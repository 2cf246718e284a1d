/*
 * Holds an optional error message for a radio-button group and offers two composables that draw
 * it: a 16 dp caution icon and the message text, both tinted with the theme's negative content
 * color. Callers place ErrorIcon and ErrorText themselves, and neither one checks whether an error
 * is set.
 */
package com.fenrolix.library.fds.parts.radioButton

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.fenrolix.library.fds.R
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

internal class RadioButtonsScopeImpl(private val errorText: String?) : RadioButtonsScope {
    @Composable
    fun ErrorIcon() {
        Icon(
            modifier = Modifier.size(16.dp),
            painter = rememberVectorPainter(ImageVector.vectorResource(R.drawable.caution_circle_icon)),
            tint = FdsThemeImpl.fdsColor.contentStateNegative,
            contentDescription = null,
        )
    }

    @Composable
    fun ErrorText() {
        // A null errorText still renders a Text with an empty string instead of skipping it;
        // maxLines set to Int.MAX_VALUE lets long messages wrap without limit.
        Text(
            text = errorText ?: "",
            style = FdsThemeImpl.typeScale.textRegularS,
            color = FdsThemeImpl.fdsColor.contentStateNegative,
            maxLines = Int.MAX_VALUE,
        )
    }
}
