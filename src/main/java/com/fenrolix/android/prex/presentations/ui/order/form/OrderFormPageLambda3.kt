/*
 * Holds an order form, an order result, the view model, an animation state and an index, so they
 * can later be run as a function of Composer and Int.
 */
package com.fenrolix.android.prex.presentations.ui.order.form

import androidx.compose.runtime.Composer
import com.fenrolix.android.prex.presentations.ui.order.OrderViewModel
import com.fenrolix.android.prex.presentations.ui.order.result.OrderResultRO

class OrderFormPageLambda3(
    val formRo: OrderFormRO,
    val resultRo: OrderResultRO,
    val model: OrderViewModel,
    val state: OrderFormAnimationState,
    val index: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Forwards every stored value plus both arguments, unchanged and in order, to
     * orderFormPageLambda3.
     */
    override fun invoke(composer: Composer, changed: Int): Unit = orderFormPageLambda3(formRo, resultRo, model, state, index, composer, changed)
}
