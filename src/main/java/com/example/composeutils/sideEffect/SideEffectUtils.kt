/*
 * Runs block until it has completed once. The flag is kept with rememberSaveable, so it survives
 * recreation from saved state. Setting it true restarts the effect keyed on it, and the restarted
 * effect then skips block.
 */
package com.example.composeutils.sideEffect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

@Composable
fun OneShotLaunchedEffect(
    block: suspend () -> Unit
) {
    var isTriggered by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(isTriggered) {
        if (!isTriggered) {
            block()
            isTriggered = true
        }
    }
}
