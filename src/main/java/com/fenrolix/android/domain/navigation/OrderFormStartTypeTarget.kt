/*
 * Lets a type turn itself into an order form start type.
 */
package com.fenrolix.android.domain.navigation

import com.fenrolix.android.entities.order.OrderFormStartType

interface OrderFormStartTypeTarget {
    fun toOrderFormStartType(): OrderFormStartType
}
