/*
 * A closed set of interaction states, so a when over them must handle all three.
 */
package com.fenrolix.library.fds.parts.radioButton

sealed class RadioButtonState {
    data object Enabled : RadioButtonState()
    data object Hovered : RadioButtonState()

    data object Disabled : RadioButtonState()
}
