/*
 * Defines a checkbox's two selection values, Selected and Unselected, as a closed set.
 */
package com.fenrolix.library.fds.parts.checkBox

sealed class CheckBoxType {
    data object Selected : CheckBoxType()
    data object Unselected : CheckBoxType()
}
