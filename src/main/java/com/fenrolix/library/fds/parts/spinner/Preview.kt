/*
 * Renders both spinner color variants inside the theme, each in its own full-width row labelled
 * with the variant's name. The white variant sits on the column's level-0 default background. The
 * gray variant's row fills itself with the content level-4 color and switches its label to content
 * level-0, so the label colors swap between the two rows.
 */
package com.fenrolix.library.fds.parts.spinner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.library.fds.foundation.theme.FdsTheme
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

@Composable
internal fun SpinnerPreview() {
    FdsTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(FdsThemeImpl.fdsColor.bgDefaultLevel0),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The first row has no background of its own, so the column's level-0 fill shows
            // behind the white spinner.
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 40.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "White",
                    color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                    style = FdsThemeImpl.typeScale.textStrongL
                )
                // Two equal-weight spacers split the width left after the label, which centers the
                // 24 dp spinner in that remaining space.
                Spacer(modifier = Modifier.weight(1f))
                Spinner(
                    modifier = Modifier.size(24.dp),
                    colors = WhiteSpinnerColors
                )
                Spacer(modifier = Modifier.weight(1f))
            }

            // Background comes before padding, so the fill also covers the 16 dp and 40 dp padded
            // margins, not just the content.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(FdsThemeImpl.fdsColor.contentDefaultLevel4)
                    .padding(horizontal = 16.dp, vertical = 40.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Gray",
                    color = FdsThemeImpl.fdsColor.contentDefaultLevel0,
                    style = FdsThemeImpl.typeScale.textStrongL
                )
                Spacer(modifier = Modifier.weight(1f))
                // The size and spacers match the white row, so only the raw resource differs
                // between the two spinners.
                Spinner(
                    modifier = Modifier.size(24.dp),
                    colors = GraySpinnerColors
                )
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}
