/*
 * This file holds helpers for the two-valued CheckBoxType: flipping it, testing whether it is
 * checked and keeping it as remembered Compose state.
 */
package com.fenrolix.library.fds.parts.checkBox

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

val CheckBoxType.opposite: CheckBoxType
    get() {
        return when (this) {
            CheckBoxType.Selected -> CheckBoxType.Unselected
            CheckBoxType.Unselected -> CheckBoxType.Selected
        }
    }

val CheckBoxType.isChecked: Boolean
    get() {
        return this != CheckBoxType.Unselected
    }

@Composable
fun rememberCheckBoxType(type: CheckBoxType): MutableState<CheckBoxType> {
    // Keyed on type: passing a new type discards the old state and any local toggles. Passing the
    // same type keeps the state across recompositions.
    return remember(type) {
        mutableStateOf(type)
    }
}
