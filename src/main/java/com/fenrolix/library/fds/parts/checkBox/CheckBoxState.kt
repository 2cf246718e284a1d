/*
 * Defines the closed set of visual states a checkbox can be in; Error also carries a message.
 */
package com.fenrolix.library.fds.parts.checkBox

sealed class CheckBoxState {
    data object Enabled : CheckBoxState()
    data object Disabled : CheckBoxState()
    data object Focused : CheckBoxState()
    data object Hovered : CheckBoxState()
    data class Error(val message: String) : CheckBoxState()
}
