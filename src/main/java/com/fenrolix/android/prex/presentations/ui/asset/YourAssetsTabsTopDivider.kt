/*
 * Emits a 32dp gap, then a full-width 8dp band in the level-0 default content color, forming a
 * thick separator.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun LazyItemScope.YourAssetsTabsTopDivider() {
    // The spacer and band are two separate children with no wrapping Column, so how they stack is
    // left to the lazy item that hosts them.
    Spacer(modifier = Modifier.height(32.dp))

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(8.dp)
            .background(PrexTheme.fdsColor.contentDefaultLevel0),
    )
}
