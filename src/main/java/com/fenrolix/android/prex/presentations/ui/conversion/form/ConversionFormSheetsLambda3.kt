/*
 * Captures a modifier, text, the enabled and loading flags, a non-null click handler and two
 * integers so that conversionFormSheetsContent3 can be replayed with a fresh composer and flags.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

// Forwards the captured arguments together with the composer and its flags.
class ConversionFormSheetsLambda3(
    val modifier: androidx.compose.ui.Modifier,
    val text: String,
    val enabled: Boolean,
    val loading: Boolean,
    val onClick: kotlin.jvm.functions.Function0<Unit>,
    val changed: Int,
    val defaults: Int,
) : kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer?, flags: Int) {
        // Argument order mirrors field order; swapping enabled and loading would still compile but
        // would exchange their meaning.
        conversionFormSheetsContent3(
            this.modifier,
            this.text,
            this.enabled,
            this.loading,
            this.onClick,
            this.changed,
            this.defaults,
            composer,
            flags,
        )
    }
}
