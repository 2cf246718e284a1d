/*
 * Enumerates funding types; FUNDING_TYPE_INVALID is declared first, so its ordinal is zero.
 */
package com.fenrolix.android.entities

enum class FundingTypeDto {
    FUNDING_TYPE_INVALID,
    FUNDING_TYPE_1MIN_REALTIME,
    FUNDING_TYPE_8HOURS_DELAYED,
    FUNDING_TYPE_8HOURS_IMMEDIATE,
    FUNDING_TYPE_4HOURS_IMMEDIATE,
    FUNDING_TYPE_2HOURS_IMMEDIATE,
    FUNDING_TYPE_1HOURS_IMMEDIATE
}
