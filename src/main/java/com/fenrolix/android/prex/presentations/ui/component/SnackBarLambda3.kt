/*
 * Binds a SnackbarHostState and a changed value into a two-argument function that casts its
 * arguments to Composer and Int and calls prexSnackbarHostLambda1.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer

class SnackBarLambda3(
    val state: SnackbarHostState,
    val changed: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return prexSnackbarHostLambda1(state, changed, obj as Composer, obj2 as Int)
    }
}
