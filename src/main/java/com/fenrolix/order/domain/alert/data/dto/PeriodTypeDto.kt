package com.fenrolix.order.domain.alert.data.dto

/**
 * Each entry maps to the same-named AlertPeriodTypeVO, so both enums must change together.
 */
internal enum class PeriodTypeDto {
    Once,
    OncePerDay,
    Always,
}
