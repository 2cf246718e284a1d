/*
 * AlertDto subtype whose price string and direction are both optional, defaulting to null.
 */
package com.fenrolix.order.domain.alert.data.dto

data class SimplePriceAlertDto(
    val price: String? = null,
    val direction: PriceDirectionTypeDto? = null
) : AlertDto()
