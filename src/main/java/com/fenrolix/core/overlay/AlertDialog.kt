/*
 * Gives composables access to the alert dialog: a composition local that throws when no controller
 * is provided, and remembered factories built on the one shared state object.
 */
package com.fenrolix.core.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember

val LocalAlertDialogController = compositionLocalOf<AlertDialogController> {
    error("No AlertDialogController provided")
}

@Composable
fun rememberAlertDialogController(
    state: AlertDialogState = rememberAlertDialogState()
): AlertDialogController {
    return remember(state) { AlertDialogController(state) }
}

@Composable
fun rememberAlertDialogState(): AlertDialogState {
    // Nothing is created here, because AlertDialogState is a singleton object and remember only
    // keeps a reference to it.
    return remember { AlertDialogState }
}
