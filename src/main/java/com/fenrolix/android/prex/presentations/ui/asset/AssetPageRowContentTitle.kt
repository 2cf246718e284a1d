/*
 * Renders the centred asset page title in the app bar only while the shared title-visibility state
 * is true. It uses a localized string resource at full width, in white, with the theme's
 * titleStrongXS style.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

// Scope: Lambda for title in AppBar
internal class AssetPageRowContentTitle(
    private val pageTitleVisible: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: RowScope, prexAppBarStyle: PrexAppBarStyle) {
        // Reading the State value during composition makes this content recompose when visibility
        // changes. When the value is false, nothing is emitted, so the slot stays empty.
        if (pageTitleVisible.value) {
            PrexText(
                stringResource(id = R.string.Assets_r250401_Assets),
                modifier = Modifier.fillMaxWidth(),
                color = PrexTheme.color.white,
                textAlign = TextAlign.Center,
                style = PrexTheme.typeScale.titleStrongXS,
            )
        }
    }
}
