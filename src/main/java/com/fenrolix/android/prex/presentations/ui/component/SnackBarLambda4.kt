/*
 * Binds an outer modifier, a content modifier, a SnackbarHostState and two changed values. When
 * invoked, it forwards them in that order to prexSnackbarHostLambda2, followed by the Composer and
 * Int arguments.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class SnackBarLambda4(
    val modifier: Modifier,
    val contentModifier: Modifier,
    val state: SnackbarHostState,
    val changed: Int,
    val changed1: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return prexSnackbarHostLambda2(modifier, contentModifier, state, changed, changed1, obj as Composer, obj2 as Int)
    }
}
