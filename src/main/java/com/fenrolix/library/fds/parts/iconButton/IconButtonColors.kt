/*
 * Declares per-state icon button colors; icon alpha and tint come with defaults that implementers
 * may override.
 */
package com.fenrolix.library.fds.parts.iconButton

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

/**
 * 버튼 상태별 색상을 제공한다.
 */
interface IconButtonColors {
    @Composable
    fun containerColor(state: IconButtonState): Color

    @Composable
    fun borderColor(state: IconButtonState): Color

    @Composable
    fun iconAlpha(state: IconButtonState): Float = when (state) {
        IconButtonState.Hovered -> 0.6f
        else -> 1.0f
    }

    @Composable
    fun iconTintColor(state: IconButtonState, tint: Color): Color =
        when (state) {
            IconButtonState.Disabled -> FdsThemeImpl.fdsColor.contentInteractionDisabled
            else -> tint
        }
}
