/*
 * Wraps the order form sheet content call as a two-argument function object, keeping the modifier,
 * view model, form state, animation state and flag values it needs.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.controlBottomSheet

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fenrolix.android.prex.presentations.ui.order.OrderViewModel
import com.fenrolix.android.prex.presentations.ui.order.form.OrderFormAnimationState
import com.fenrolix.android.prex.presentations.ui.order.form.OrderFormRO

/** Recomposes the order form sheet content with the captured arguments. */
class OrderFormPageSheetsContentLambda39(
    val modifier: Modifier,
    val viewModel: OrderViewModel,
    val orderFormRO: OrderFormRO,
    val animationState: OrderFormAnimationState,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Any?> {

    override fun invoke(composer: Composer, flags: Int): Any? {
        // Positional call: the captured values come first, then the composer and flags from this
        // invocation, matching the target's parameter order.
        return `orderFormPageSheetsContent$lambda$39`(modifier, viewModel, orderFormRO, animationState, changed, defaults, composer, flags)
    }
}
