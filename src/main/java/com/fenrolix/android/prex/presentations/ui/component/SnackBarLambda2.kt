/*
 * Binds a SnackbarHostState and a changed value into a two-argument function that casts its
 * arguments to Composer and Int and calls prexSnackbarHostLambda0.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer

class SnackBarLambda2(
    val state: SnackbarHostState,
    val changed: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return prexSnackbarHostLambda0(state, changed, obj as Composer, obj2 as Int)
    }
}
