/*
 * Holds a changed value and, when invoked, passes it with the Composer and Int arguments to
 * snackBarNoArgsLambda.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.runtime.Composer

class SnackBarLambda1(
    val changed: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return snackBarNoArgsLambda(changed, obj as Composer, obj2 as Int)
    }
}
