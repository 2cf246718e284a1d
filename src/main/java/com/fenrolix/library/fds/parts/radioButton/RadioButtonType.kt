/*
 * Selection status as a closed pair, so a when needs only these two branches.
 */
package com.fenrolix.library.fds.parts.radioButton

sealed class RadioButtonType {
    data object Selected : RadioButtonType()
    data object Unselected : RadioButtonType()
}
