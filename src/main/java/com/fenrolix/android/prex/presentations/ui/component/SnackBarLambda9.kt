/*
 * Captures the SnackbarData, message and action content functions, and two changed values. When
 * invoked, it forwards them to prexSnackBarLambda9 along with the cast Composer and Int.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composer

class SnackBarLambda9(
    val data: SnackbarData,
    val messageContent: Function3<*, *, *, *>,
    val actionContent: Function3<*, *, *, *>,
    val changed: Int,
    val changed1: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return prexSnackBarLambda9(data, messageContent, actionContent, changed, changed1, obj as Composer, obj2 as Int)
    }
}
