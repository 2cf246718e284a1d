/*
 * Navigation destination that shows SignInDialog, ignoring the back stack entry's arguments and
 * the animated content scope handed to it.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.auth.signIn.SignInDialog

object SignInDialogDestination {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        SignInDialog()
    }
}
