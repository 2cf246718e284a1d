/*
 * Holds an order form, an order result, a user action and an index, so they can later be run as a
 * function of Composer and Int.
 */
package com.fenrolix.android.prex.presentations.ui.order.form

import androidx.compose.runtime.Composer
import com.fenrolix.android.prex.presentations.ui.order.result.OrderResultRO
import com.fenrolix.android.prex.presentations.ui.order.result.OrderResultUserAction

class OrderFormPageLambda0(
    val formRo: OrderFormRO,
    val resultRo: OrderResultRO,
    val action: OrderResultUserAction,
    val index: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Each call forwards the four stored values and both arguments unchanged to
     * orderFormPageLambda0; the class adds no logic of its own.
     */
    override fun invoke(composer: Composer, changed: Int): Unit = orderFormPageLambda0(formRo, resultRo, action, index, composer, changed)
}
