/*
 * Defines ChevronRightIcon, a 16 dp right-chevron drawable tinted with the theme's level-3 content
 * colour and centred in a 24 dp box.
 */
package com.fenrolix.android.prex.presentations.ui.asset.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.theme.PrexTheme

/**
 * Icons used in asset Compose files
 */

@Composable
fun ChevronRightIcon() {
    // The 24 dp box gives a fixed footprint larger than the 16 dp glyph, leaving 4 dp on each
    // side.
    Box(
        modifier = Modifier.size(24.dp),
        contentAlignment = Alignment.Center,
    ) {
        PrexIcon(
            modifier = Modifier.size(16.dp),
            resId = R.drawable.ic_chevron_right,
            tint = PrexTheme.fdsColor.contentDefaultLevel3,
        )
    }
}
