/*
 * Draws the app bar title for the listings hub: a fixed white label in the strong extra-small
 * title style, centred in a box that fills the row's width.
 */
package com.fenrolix.android.prex.presentations.ui.listingHub

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * The style argument is never read, so the colour and type always come from the theme.
 */
@Composable
fun RowScope.ListingHubAppBarTitle(style: PrexAppBarStyle) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        PrexText(
            "New listings hub",
            color = PrexTheme.color.white,
            style = PrexTheme.typeScale.titleStrongXS
        )
    }
}
