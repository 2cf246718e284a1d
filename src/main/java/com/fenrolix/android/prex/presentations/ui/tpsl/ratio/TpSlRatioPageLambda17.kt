/*
 * A Float callback that passes the stored action and the received value to tpSlRatioPageBody17.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio

class TpSlRatioPageLambda17(
    val action: UserAction,
) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        tpSlRatioPageBody17(action, value)
    }
}
