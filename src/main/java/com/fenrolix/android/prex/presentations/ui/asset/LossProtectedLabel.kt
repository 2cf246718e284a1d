/*
 * Draws a one-row label: the localized loss-protected text followed by a 16dp right-arrow icon.
 * Both use the same level-0 default content color, so they read as one unit.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun BoxScope.LossProtectedLabel() {
    // Start arrangement puts the text first and the icon right after it. Vertical centering lines
    // up the 16dp icon with the extra-small text.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexText(
            text = stringResource(id = R.string.Assets_r250401_Loss_protected),
            color = PrexTheme.fdsColor.contentDefaultLevel0,
            style = PrexTheme.typeScale.textStrongXS,
        )

        PrexIcon(
            modifier = Modifier.size(16.dp),
            resId = R.drawable.ic_arrow_right_line_32,
            tint = PrexTheme.fdsColor.contentDefaultLevel0,
        )
    }
}
