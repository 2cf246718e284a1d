/*
 * Enum of three price kinds: mid, mark and index price.
 */
package com.fenrolix.order.domain.alert.data.dto

enum class PriceTypeDto {
    MidPrice,
    MarkPrice,
    IndexPrice
}
