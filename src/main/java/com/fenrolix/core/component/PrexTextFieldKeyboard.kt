/*
 * Pairs keyboard options and actions for a text field, both defaulting to Compose's Default
 * values.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions

class PrexTextFieldKeyboard(
    val options: KeyboardOptions = KeyboardOptions.Default,
    val actions: KeyboardActions = KeyboardActions.Default,
)
