/*
 * Bundles the handlers the header passes down, one for each section that reacts to the user.
 */
package com.fenrolix.order.presentation.form.header

import com.fenrolix.order.presentation.form.header.additionalInfo.OrderAdditionalInfoUserAction

interface OrderFormHeaderUserAction {
    val symbolInfoUserAction: OrderFormSymbolInfoUserAction
    val additionalInfoUserAction: OrderAdditionalInfoUserAction
    val eventIndicatorUserAction: EventIndicatorUserAction
}
