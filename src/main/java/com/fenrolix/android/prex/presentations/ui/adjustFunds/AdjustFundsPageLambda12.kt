/*
 * Turns adjustFundsPageOnValueChange into a (Float) -> Unit callback tied to the captured action,
 * which may be null.
 */
package com.fenrolix.android.prex.presentations.ui.adjustFunds

class AdjustFundsPageLambda12(
    val action: AdjustFundsUserAction?
) : Function1<Float, Unit> {
    override fun invoke(v: Float) {
        adjustFundsPageOnValueChange(action, v)
    }
}
