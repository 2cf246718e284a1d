/*
 * Keeps a modifier, a label, an optional click handler and two integers so that
 * conversionFormSheetsContent1 can be run again through a single Function2 instance.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

// Forwards the captured arguments together with the composer and its flags.
class ConversionFormSheetsLambda1(
    val modifier: androidx.compose.ui.Modifier,
    val text: String,
    val onClick: kotlin.jvm.functions.Function0<Unit>?,
    val changed: Int,
    val defaults: Int,
) : kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer?, flags: Int) {
        // A null onClick is passed on unchanged; no default is substituted here.
        conversionFormSheetsContent1(
            this.modifier,
            this.text,
            this.onClick,
            this.changed,
            this.defaults,
            composer,
            flags,
        )
    }
}
