/*
 * Holds a container modifier, a message modifier, the SnackbarData, a SnackBarUiState and a
 * changed value. Invoking it casts the two arguments to Composer and Int and passes everything to
 * snackbarContentsLambda12.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fenrolix.android.prex.presentations.ui.main.snackbar.SnackBarUiState

class SnackBarLambda6(
    val modifier: Modifier,
    val messageModifier: Modifier,
    val data: SnackbarData,
    val state: SnackBarUiState,
    val changed: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return snackbarContentsLambda12(modifier, messageModifier, data, state, changed, obj as Composer, obj2 as Int)
    }
}
