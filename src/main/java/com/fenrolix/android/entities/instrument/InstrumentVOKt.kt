/*
 * Maps an instrument's funding type to its funding interval in whole hours: 8, 4, 2 or 1 for the
 * hourly types, 0 for realtime and -1 for invalid.
 */
package com.fenrolix.android.entities.instrument

import com.fenrolix.android.entities.FundingTypeDto

val InstrumentVO.fundingIntervalHour: Int
    get() = when (fundingType) {
        // There is no else branch, so any new funding type must be added here for this to compile.
        FundingTypeDto.FUNDING_TYPE_8HOURS_DELAYED,
        FundingTypeDto.FUNDING_TYPE_8HOURS_IMMEDIATE,
        -> 8
        FundingTypeDto.FUNDING_TYPE_4HOURS_IMMEDIATE -> 4
        FundingTypeDto.FUNDING_TYPE_2HOURS_IMMEDIATE -> 2
        FundingTypeDto.FUNDING_TYPE_1HOURS_IMMEDIATE -> 1
        FundingTypeDto.FUNDING_TYPE_1MIN_REALTIME -> 0
        FundingTypeDto.FUNDING_TYPE_INVALID -> -1
    }
