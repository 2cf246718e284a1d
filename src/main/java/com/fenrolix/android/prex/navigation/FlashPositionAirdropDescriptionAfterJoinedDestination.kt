/*
 * Holds the composable content for the airdrop description route after joining, which renders its
 * page with no route arguments.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.flashPositionAirdrop.after.FlashPositionAirdropDescriptionAfterJoinedPage

internal object FlashPositionAirdropDescriptionAfterJoinedDestination {
    /**
     * The entry parameter is never read.
     */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            FlashPositionAirdropDescriptionAfterJoinedPage()
        }
}
