/*
 * Holds the composable content for the airdrop description route before joining. The back-stack
 * entry is not read, and the page gets no parameters.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.flashPositionAirdrop.before.FlashPositionAirdropDescriptionBeforeJoinedPage

internal object FlashPositionAirdropDescriptionBeforeJoinedDestination {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        FlashPositionAirdropDescriptionBeforeJoinedPage()
    }
}
