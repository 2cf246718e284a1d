package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.challenge.LaunchAirdropEventStatus
import com.fenrolix.android.entities.challenge.LaunchAirdropPositionStatus
import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import kotlinx.datetime.Instant

/**
 * A null events list maps to an empty list, so callers never see null.
 */
fun LaunchAirdropsDto.toVO(): LaunchAirdropsVO {
    return LaunchAirdropsVO(
        events = events?.map { it.toVO() } ?: emptyList(),
    )
}

/**
 * Absent fields become empty strings, zero amounts or the epoch instant, so only isSpecialClaimed
 * and position can stay null. Status matches an enum name ignoring case, and an unknown or null
 * status gives None.
 */
fun LaunchAirdropsDto.AirdropDto.toVO(): LaunchAirdropsVO.LaunchAirdropVO {
    return LaunchAirdropsVO.LaunchAirdropVO(
        claims = claims?.map { it.toVO() } ?: emptyList(),
        isSpecialClaimed = isSpecialClaimed()?.takeIf { it }, // always true or null
        alertMessage = displayName ?: "",
        displayShortName = displayShortName ?: "",
        eventEndTime = eventEndTime?.toInstantFromNano() ?: Instant.fromEpochSeconds(0),
        eventStartTime = eventStartTime?.toInstantFromNano() ?: Instant.fromEpochSeconds(0),
        status = LaunchAirdropEventStatus.entries.firstOrNull { it.name.equals(externalStatus, true) }
            ?: LaunchAirdropEventStatus.None,
        listingTime = listingTime?.toInstantFromNano() ?: Instant.fromEpochSeconds(0),
        position = position?.toVO(),
        symbol = symbol ?: "",
        iconUrl = iconUrl ?: "",
        minRewardAmount = minRewardAmount.toPrexNumber(PrexNumber.ZERO),
        maxRewardAmount = maxRewardAmount.toPrexNumber(PrexNumber.ZERO),
        requiredBalanceUSDT = reqBalanceInUsdt.toPrexNumber(PrexNumber.ZERO),
        specialChipUsdtThreshold = specialChipUsdtThreshold.toPrexNumber(PrexNumber.ZERO),
        showMoreUrl = showMoreLink ?: "",
    )
}

/**
 * Status uses the same case-insensitive name match with None as the fallback, and a null leverage
 * becomes 0.
 */
fun LaunchAirdropsDto.AirdropDto.PositionDto.toVO(): LaunchAirdropsVO.LaunchAirdropVO.PositionVO {
    return LaunchAirdropsVO.LaunchAirdropVO.PositionVO(
        id = id ?: "",
        leverage = leverage?.toInt() ?: 0,
        margin = margin.toPrexNumber(PrexNumber.ZERO),
        side = PositionSide.parseFromRemote(side ?: ""),
        status = LaunchAirdropPositionStatus.entries.firstOrNull { it.name.equals(status, true) }
            ?: LaunchAirdropPositionStatus.None,
    )
}

/**
 * Missing claim times default to the epoch, and a missing period defaults to 0.
 */
fun LaunchAirdropsDto.AirdropDto.ClaimDto.toVO(): LaunchAirdropsVO.LaunchAirdropVO.ClaimVO {
    return LaunchAirdropsVO.LaunchAirdropVO.ClaimVO(
        claimEndTime = claimEndTime?.toInstantFromNano() ?: Instant.fromEpochSeconds(0),
        claimStartTime = claimStartTime?.toInstantFromNano() ?: Instant.fromEpochSeconds(0),
        claimed = claimed,
        period = period?.toInt() ?: 0,
    )
}
