/*
 * Wraps a content function and a changed value as a two-argument function that forwards to
 * prexSnackBarLambda0 with a Composer and Int.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.runtime.Composer

class SnackBarLambda0(
    val content: Function2<*, *, *>,
    val changed: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return prexSnackBarLambda0(content, changed, obj as Composer, obj2 as Int)
    }
}
