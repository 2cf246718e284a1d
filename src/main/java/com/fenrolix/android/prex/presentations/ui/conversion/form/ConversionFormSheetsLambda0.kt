/*
 * Stores a modifier, text, two optional row-scoped slots and two integers so that
 * conversionFormSheetsContent0 can be called again later through one Function2 object. Nothing is
 * computed here; each field is read once per invoke.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

// Forwards the captured arguments together with the composer and its flags.
class ConversionFormSheetsLambda0(
    val modifier: androidx.compose.ui.Modifier,
    val text: String,
    val leadingContent: kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int, Unit>?,
    val trailingContent: kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int, Unit>?,
    val changed: Int,
    val defaults: Int,
) : kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    /**
     * The fields are vals, so repeated calls differ only in the composer and flags passed in.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer?, flags: Int) {
        // The stored arguments go first in field order, then the composer and flags.
        conversionFormSheetsContent0(
            this.modifier,
            this.text,
            this.leadingContent,
            this.trailingContent,
            this.changed,
            this.defaults,
            composer,
            flags,
        )
    }
}
