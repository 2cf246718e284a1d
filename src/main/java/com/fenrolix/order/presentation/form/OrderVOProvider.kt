/*
 * Contract for anything that can supply an OrderVO on request.
 */
package com.fenrolix.order.presentation.form

import com.fenrolix.android.entities.order.OrderVO

interface OrderVOProvider {
    val orderVO: OrderVO
}
