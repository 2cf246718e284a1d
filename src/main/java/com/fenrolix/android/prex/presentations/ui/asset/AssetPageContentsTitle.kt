/*
 * Shows the asset page heading as white strong title text with 16dp side padding, hidden under a
 * placeholder while assetRO.showPlaceHolder is set.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun AssetPageContentsTitle(scope: LazyItemScope, assetRO: AssetRO) {
    with(scope) {
        // Padding comes before prexPlaceholder in the chain, so the placeholder covers the text
        // area inside the 16dp margins rather than the margins too.
        PrexText(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .prexPlaceholder(assetRO.showPlaceHolder),
            text = stringResource(R.string.Assets_r250401_Assets),
            color = PrexTheme.color.white,
            style = PrexTheme.typeScale.titleStrongM
        )
    }
}
