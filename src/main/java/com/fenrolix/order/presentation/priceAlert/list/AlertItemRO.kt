/*
 * Holds one alert row's display data. price and priceChange are preformatted strings, and each
 * mapper fills only one of them.
 */
package com.fenrolix.order.presentation.priceAlert.list

import com.fenrolix.order.presentation.priceAlert.AlertDirection
import com.fenrolix.order.presentation.priceAlert.AlertType

data class AlertItemRO(
    val alertId:String,
    val type: AlertType,
    val direction:AlertDirection,
    val price:String,
    val priceChange:String
)
