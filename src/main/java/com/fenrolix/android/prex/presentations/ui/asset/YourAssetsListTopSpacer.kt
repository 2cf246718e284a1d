/*
 * Adds a 24dp vertical gap inside a lazy list item. It is identical to the portfolio and positions
 * top spacers and differs only by name.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.YourAssetsListTopSpacer() {
    Spacer(modifier = Modifier.height(24.dp))
}
