/*
 * Holds the view model and an index, so they can later be run as a function of Composer and Int.
 */
package com.fenrolix.android.prex.presentations.ui.order.form

import androidx.compose.runtime.Composer
import com.fenrolix.android.prex.presentations.ui.order.OrderViewModel

class OrderFormPageLambda7(
    val model: OrderViewModel,
    val index: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Forwards both stored values and both arguments unchanged to orderFormPageLambda7.
     */
    override fun invoke(composer: Composer, changed: Int): Unit = orderFormPageLambda7(model, index, composer, changed)
}
