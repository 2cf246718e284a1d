/*
 * Navigation destination body that renders WithdrawalFormPageV2 with no arguments; the back stack
 * entry it receives is not read.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.withdrawal.formV2.WithdrawalFormPageV2

internal object WithdrawalFormPageV2Composable {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        WithdrawalFormPageV2()
    }
}
