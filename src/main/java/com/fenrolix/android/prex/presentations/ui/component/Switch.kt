/*
 * Wraps the Material Switch with the app's theme colors and a debounce. Each accepted toggle is
 * passed to onCheckedChange, and then more toggles are dropped until a coroutine reopens input 400
 * ms later. A remembered state flag, shared by the click lambda and that coroutine, acts as the
 * gate.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Switch
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.fenrolix.core.theme.PrexTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * In both enabled states the thumb is white. The track is primaryBlue when checked and neutral4
 * when unchecked, both at full opacity.
 */
@Composable
fun PrexSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: SwitchColors = SwitchDefaults.colors(
        checkedThumbColor = PrexTheme.color.white,
        checkedTrackColor = PrexTheme.color.primaryBlue,
        checkedTrackAlpha = 1f,
        uncheckedThumbColor = PrexTheme.color.white,
        uncheckedTrackColor = PrexTheme.color.neutral4,
        uncheckedTrackAlpha = 1f,
        disabledCheckedThumbColor = PrexTheme.color.neutral3,
        disabledCheckedTrackColor = PrexTheme.color.neutral4,
        disabledUncheckedThumbColor = PrexTheme.color.neutral4,
        disabledUncheckedTrackColor = PrexTheme.color.neutral4,
    ),
) {
    val coroutineScope = rememberCoroutineScope()
    // This flag is not keyed on onCheckedChange, so passing a new callback does not end a lockout
    // already in progress.
    val isClickable = remember { mutableStateOf(value = true) }

    // Ignores further toggles for a short time after each accepted one
    val onClick: (Boolean) -> Unit = remember(onCheckedChange, coroutineScope) {
        { given ->
            if (isClickable.value) {
                // The gate closes before the callback runs, so any toggle that arrives while it
                // runs is dropped.
                isClickable.value = false
                onCheckedChange?.invoke(given)
                coroutineScope.launch {
                    // For example, with toggles at 0 ms and 250 ms, the second is dropped, while a
                    // toggle at 450 ms is accepted.
                    delay(timeMillis = 400)
                    isClickable.value = true
                }
            }
        }
    }
    // The checked state comes straight from the caller, so a dropped toggle leaves the switch
    // showing the same state.
    Switch(
        checked = checked,
        onCheckedChange = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        colors = colors,
    )
}
