/*
 * Keeps a title, an enabled flag, a MutableState of String, a list of items, a text, three
 * callbacks and changed. Each invoke forwards them, with the composer and flags, to
 * tpSlRatioPageBody23.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class TpSlRatioPageLambda23(
    val title: String,
    val enabled: Boolean,
    val state: MutableState<String>,
    val items: List<String>,
    val text: String,
    val onDismiss: Function0<Unit>,
    val onFirstChange: Function1<String, Unit>,
    val onSecondChange: Function1<String, Unit>,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Arguments are passed by position, so the field order must match the parameter order of
        // tpSlRatioPageBody23.
        tpSlRatioPageBody23(
            title,
            enabled,
            state,
            items,
            text,
            onDismiss,
            onFirstChange,
            onSecondChange,
            changed,
            composer,
            flags,
        )
    }
}
