/*
 * Renders a centered error result column: a 40 dp error icon tinted negative, a fixed error
 * heading from a string resource, then an optional title and description, each preceded by a
 * divider. Both texts come from the caller and either may be null. A null text is skipped, but the
 * spacers and dividers around it still render, so the vertical layout stays much the same.
 */
package com.fenrolix.android.prex.presentations.ui.close.result

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
fun CloseErrorPage(
    title: String? = null,
    description: String? = null,
    modifier: Modifier = Modifier,
) {
    // Only this outer column receives the caller's modifier; each child starts from a fresh
    // Modifier.
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = modifier) {
        Spacer(modifier = Modifier.height(68.dp))

        PrexIcon(
            modifier = Modifier
                .size(40.dp),
            resId = R.drawable.ic_24_error,
            tint = PrexTheme.fdsColor.contentStateNegative,
        )

        Spacer(modifier = Modifier.height(16.dp))

        PrexText(
            text = stringResource(R.string.Convert_r250401_Error),
            style = PrexTheme.typeScale.titleStrongM,
        )

        Spacer(modifier = Modifier.height(24.dp))

        PrexDivider()

        Spacer(modifier = Modifier.height(24.dp))

        // maxLines is unbounded so a long title wraps fully; the 12 dp side padding applies here
        // but not to the description.
        title?.let {
            PrexText(
                text = it,
                style = PrexTheme.typeScale.textRegularM,
                textAlign = TextAlign.Center,
                maxLines = Int.MAX_VALUE,
                modifier = Modifier.padding(horizontal = 12.dp),
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        PrexDivider()

        Spacer(modifier = Modifier.height(24.dp))

        // Drawn smaller and in a neutral color below the second divider.
        description?.let {
            PrexText(
                text = it,
                style = PrexTheme.typeScale.textXXS,
                color = PrexTheme.color.neutral4,
                textAlign = TextAlign.Center,
                maxLines = Int.MAX_VALUE,
            )
        }
    }
}
