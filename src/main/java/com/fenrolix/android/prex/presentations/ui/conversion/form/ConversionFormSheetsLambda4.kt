/*
 * Packages a Boolean, two composable content lambdas and an integer so that
 * conversionFormSheetsContent4 can be called again later through one Function2 object.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

// Forwards the captured arguments together with the composer and its flags.
class ConversionFormSheetsLambda4(
    val condition: Boolean,
    val content: kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Int, Unit>,
    val alternativeContent: kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Int, Unit>,
    val changed: Int,
) : kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer?, flags: Int) {
        // This object never reads condition itself; both lambdas are forwarded every time,
        // whatever its value.
        conversionFormSheetsContent4(
            this.condition,
            this.content,
            this.alternativeContent,
            this.changed,
            composer,
            flags,
        )
    }
}
