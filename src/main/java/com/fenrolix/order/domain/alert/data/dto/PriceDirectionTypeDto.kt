/*
 * Three-value direction enum that SimplePriceAlertDto uses for its optional direction.
 */
package com.fenrolix.order.domain.alert.data.dto

enum class PriceDirectionTypeDto {
    Up,
    Down,
    Equal
}
