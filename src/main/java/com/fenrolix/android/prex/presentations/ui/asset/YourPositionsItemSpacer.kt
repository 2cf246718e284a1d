/*
 * Adds spacing between entries of a lazy list; as a LazyItemScope extension it can only be called
 * from inside an item block.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A 16dp gap item, the same as YourAssetsItemSpacer.
 */
@Composable
internal fun LazyItemScope.YourPositionsItemSpacer() {
    Spacer(Modifier.height(16.dp))
}
