/*
 * Lists the four interaction states a text button can show, which the color lookups take as input.
 */
package com.fenrolix.library.fds.parts.textButton

sealed class TextButtonState {
    data object Enabled : TextButtonState()
    data object Focused : TextButtonState()
    data object Hovered : TextButtonState()
    data object Disabled : TextButtonState()
}
