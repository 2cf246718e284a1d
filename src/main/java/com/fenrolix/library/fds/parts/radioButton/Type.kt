/*
 * Treats every RadioButtonType other than Unselected as checked.
 */
package com.fenrolix.library.fds.parts.radioButton

internal val RadioButtonType.isChecked
    get() = this != RadioButtonType.Unselected
