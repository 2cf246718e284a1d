/*
 * Lists the order-form fields that can take focus; validTarget leaves out None, which means no
 * field is focused.
 */
package com.fenrolix.order.presentation.form.state

enum class FocusTarget {
    None,
    TriggerPrice,
    OrderAmount,
    Leverage,
    ;

    companion object {
        val validTarget = listOf(TriggerPrice, OrderAmount, Leverage)
    }
}
