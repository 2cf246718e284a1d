/*
 * Holds a ConversionFormRO, a ConversionFormUserAction, dismiss and confirm callbacks and an
 * integer, so conversionFormSheetsContent6 can be invoked again through one Function2 object.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

// Forwards the captured arguments together with the composer and its flags.
class ConversionFormSheetsLambda6(
    val ro: ConversionFormRO,
    val userAction: ConversionFormUserAction,
    val onDismiss: kotlin.jvm.functions.Function0<Unit>,
    val onConfirm: kotlin.jvm.functions.Function0<Unit>,
    val changed: Int,
) : kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer?, flags: Int) {
        // ro and userAction are passed as the stored references, so the callee sees whatever state
        // those objects hold at invoke time.
        conversionFormSheetsContent6(
            this.ro,
            this.userAction,
            this.onDismiss,
            this.onConfirm,
            this.changed,
            composer,
            flags,
        )
    }
}
