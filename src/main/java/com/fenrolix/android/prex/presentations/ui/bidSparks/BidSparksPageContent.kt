package com.fenrolix.android.prex.presentations.ui.bidSparks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** Page body that renders the current state of [roDelegate]. */
internal fun BidSparksPageContent(
    roDelegate: State<BidSparksRO>
): @Composable () -> Unit = {
    BidSparksContent(roDelegate.value)
}
