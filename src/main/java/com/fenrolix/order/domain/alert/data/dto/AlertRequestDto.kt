/*
 * Alert request body whose variant-specific fields travel as a raw JSON object.
 */
package com.fenrolix.order.domain.alert.data.dto

import com.google.gson.JsonObject

data class AlertRequestDto(
    val symbol: String,
    val priceType: PriceTypeDto,
    val period: PeriodTypeDto,
    val alert: JsonObject,
)
