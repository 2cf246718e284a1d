/*
 * Contract for anything that can supply an OrderResultVO on request.
 */
package com.fenrolix.order.presentation.form

import com.fenrolix.android.entities.order.OrderResultVO

interface OrderResultVOProvider {
    val orderResultVO: OrderResultVO
}
