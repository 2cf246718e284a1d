package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A 24dp gap item, the same as YourPositionsPortfolioTopSpacer, YourAssetsPortfolioTopSpacer and
 * YourAssetsListTopSpacer.
 */
@Composable
internal fun LazyItemScope.YourPositionsListTopSpacer() {
    Spacer(modifier = Modifier.height(24.dp))
}
