/*
 * Alert period values, each mapped by name to AlertPeriodTypeVO and back.
 */
package com.fenrolix.order.domain.alert.data.dto

enum class PeriodTypeDto {
    Once,
    OncePerDay,
    Always,
}
