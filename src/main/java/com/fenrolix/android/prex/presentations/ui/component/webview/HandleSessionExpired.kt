/*
 * Calls onSessionExpired only when the shared flag is clear, then holds the flag set for three
 * seconds so repeated triggers in that window are dropped.
 */
package com.fenrolix.android.prex.presentations.ui.component.webview

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun handleSessionExpired(
    onSessionExpired: () -> Unit,
    isIgnoreSessionExpired: MutableState<Boolean>,
) {
    if (isIgnoreSessionExpired.value.not()) {
        isIgnoreSessionExpired.value = true
        onSessionExpired.invoke()
        delay(3_000)
        isIgnoreSessionExpired.value = false
    }
}
