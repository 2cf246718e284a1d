/*
 * Declares a composable that takes a SecretConfigViewModel but whose body emits no UI and reads
 * nothing from the model.
 */
package com.fenrolix.android.prex.presentations.ui.component.config

import androidx.compose.runtime.Composable

import com.fenrolix.android.prex.presentations.ui.etc.SecretConfigViewModel

@Composable
fun ConfigDialogNonReleaseMenus(
    model: SecretConfigViewModel,
) {
}
