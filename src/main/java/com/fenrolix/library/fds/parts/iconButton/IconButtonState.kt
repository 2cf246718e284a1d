/*
 * A closed set of four icon button states, so a `when` over them needs no else branch.
 */
package com.fenrolix.library.fds.parts.iconButton

sealed class IconButtonState {
    data object Enabled: IconButtonState()
    data object Hovered: IconButtonState()
    data object Focused: IconButtonState()
    data object Disabled: IconButtonState()
}
