/*
 * Captures a snackbar surface's modifier, shape, colors, elevation, content and two changed
 * values, and on invocation forwards them to prexSnackBarLambda10.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

class SnackBarLambda10(
    val modifier: Modifier,
    val shape: Shape,
    val color: Long,
    val contentColor: Long,
    val elevation: Float,
    val content: Function2<*, *, *>,
    val changed: Int,
    val changed1: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // Both casts throw unless the caller passes a Composer and a non-null Int, in that order.
        return prexSnackBarLambda10(
            modifier,
            shape,
            color,
            contentColor,
            elevation,
            content,
            changed,
            changed1,
            obj as Composer,
            obj2 as Int
        )
    }
}
