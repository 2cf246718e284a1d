/*
 * Renders the bid sparks page for its navigation destination, ignoring the arguments in the back
 * stack entry.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.bidSparks.BidSparksPage

@Composable
internal fun AnimatedContentScope.BidSparksDestination(it: NavBackStackEntry) {
    BidSparksPage()
}
