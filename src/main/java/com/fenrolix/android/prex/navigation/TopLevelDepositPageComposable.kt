/*
 * Navigation destination body that renders TopLevelDepositPage with no arguments; the back stack
 * entry handed in is ignored.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.asset.deposit.TopLevelDepositPage

internal object TopLevelDepositPageComposable {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TopLevelDepositPage()
    }
}
