/*
 * Defines four button states as singletons for exhaustive when matching.
 */
package com.fenrolix.library.fds.parts.button

sealed class ButtonState {
    data object Enabled: ButtonState()
    data object Disabled: ButtonState()
    data object Focused: ButtonState()
    data object Hovered: ButtonState()
}
