/*
 * Exposes the handler for the title's product-type switch to its owner.
 */
package com.fenrolix.order.presentation.form.appbar

interface OrderFormAppBarTitleUserAction {
    val productTypeSwitchUserAction: ProductTypeSwitchUserAction
}
