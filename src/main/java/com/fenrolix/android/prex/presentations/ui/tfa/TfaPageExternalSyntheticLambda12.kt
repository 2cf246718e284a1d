/*
 * Stores every argument for one tfaInputField call and repeats that call when invoked with a
 * Composer and an Int.
 */
package com.fenrolix.android.prex.presentations.ui.tfa

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class TfaPageExternalSyntheticLambda12(
    val modifier: Modifier,
    val text: String,
    val hint: String,
    val enabled: Boolean,
    val error: Boolean,
    val label: String,
    val onValueChange: Function1<String, Unit>,
    val color: Long,
    val onAction: Function1<String, Unit>,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int): Unit {
        // Passes the stored values in declaration order, then the caller's Composer and Int last.
        return tfaInputField(modifier, text, hint, enabled, error, label, onValueChange, color, onAction, changedFlags, p1, p2)
    }
}
