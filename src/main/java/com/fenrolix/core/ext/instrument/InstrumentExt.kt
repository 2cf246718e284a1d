/*
 * Maps funding-type values to interval labels, spelled out ("8 hours") or abbreviated ("8h"); both
 * 8-hour types share a label, and any other value yields an empty string.
 */
package com.fenrolix.core.ext.instrument

import com.fenrolix.android.entities.FundingTypeDto

fun FundingTypeDto.frequencyFullStr(): String = when (this) {
    FundingTypeDto.FUNDING_TYPE_8HOURS_IMMEDIATE -> "8 hours"
    FundingTypeDto.FUNDING_TYPE_8HOURS_DELAYED -> "8 hours"
    FundingTypeDto.FUNDING_TYPE_4HOURS_IMMEDIATE -> "4 hours"
    FundingTypeDto.FUNDING_TYPE_2HOURS_IMMEDIATE -> "2 hours"
    FundingTypeDto.FUNDING_TYPE_1HOURS_IMMEDIATE -> "1 hour"
    else -> ""
}

/**
 * Covers the same values as frequencyFullStr, using abbreviated units.
 */
fun FundingTypeDto.frequencyShortStr(): String = when (this) {
    FundingTypeDto.FUNDING_TYPE_8HOURS_IMMEDIATE -> "8h"
    FundingTypeDto.FUNDING_TYPE_8HOURS_DELAYED -> "8h"
    FundingTypeDto.FUNDING_TYPE_4HOURS_IMMEDIATE -> "4h"
    FundingTypeDto.FUNDING_TYPE_2HOURS_IMMEDIATE -> "2h"
    FundingTypeDto.FUNDING_TYPE_1HOURS_IMMEDIATE -> "1h"
    else -> ""
}
