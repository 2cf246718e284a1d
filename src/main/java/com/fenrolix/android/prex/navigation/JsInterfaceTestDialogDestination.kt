/*
 * Navigation destination that renders JsInterfaceTestDialog with no arguments, and the animation
 * scope and back stack entry it receives are not forwarded to the dialog.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.component.config.JsInterfaceTestDialog

object JsInterfaceTestDialogDestination {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        JsInterfaceTestDialog()
    }
}
