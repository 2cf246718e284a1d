/*
 * Turns a launch-airdrop payload whose fields may all be null into view objects with no missing
 * values. The nested data classes mirror the payload's shape. The toVO extensions convert from the
 * top down: the list-level one maps each event, and each event's mapper calls the claim and
 * position mappers. Absent values become empty strings, zero, PrexNumber.ZERO, an Instant at epoch
 * second 0, or a None status.
 */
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
 * Every field here and in the nested classes is nullable; the toVO functions below supply the
 * defaults.
 */
data class LaunchAirdropsDto(
    val events: List<AirdropDto>?,
) {
    /**
     * The time fields are text parsed by toInstantFromNano, and the amount fields are text parsed
     * into PrexNumber, both inside AirdropDto.toVO.
     */
    data class AirdropDto(
        val claims: List<ClaimDto>?,
        val isSpecialClaimed: Boolean?,
        val displayName: String?,
        val displayShortName: String?,
        val eventEndTime: String?,
        val eventStartTime: String?,
        val externalStatus: String?,
        val listingTime: String?,
        val position: PositionDto?,
        val symbol: String?,
        val iconUrl: String?,
        val minRewardAmount: String?,
        val maxRewardAmount: String?,
        val reqBalanceInUsdt: String?,
        val specialChipUsdtThreshold: String?,
        val showMoreLink: String?,
    ) {
        data class ClaimDto(
                val claimEndTime: String?,
                val claimStartTime: String?,
                val claimed: Boolean?,
                val period: Int?,
        )

        data class PositionDto(
                val id: String?,
                val leverage: Int?,
                val margin: String?,
                val side: String?,
                val status: String?,
        )
    }

}

/**
 * A null events list yields an empty launchAirdrops list rather than null.
 */
fun LaunchAirdropsDto.toVO(): LaunchAirdropsVO {
    return LaunchAirdropsVO(
        launchAirdrops = events?.map { it.toVO() } ?: emptyList(),
    )
}

/**
 * externalStatus is matched to a LaunchAirdropEventStatus entry by name, ignoring case, so null or
 * unrecognized text becomes None. A missing time becomes epoch second 0, which is
 * indistinguishable from a real zero timestamp.
 */
fun LaunchAirdropsDto.AirdropDto.toVO(): LaunchAirdropsVO.LaunchAirdropVO {
    return LaunchAirdropsVO.LaunchAirdropVO(
        claims = claims?.map { it.toVO() } ?: emptyList(),
        isSpecialClaimed = isSpecialClaimed?.takeIf { it }, // always true or null
        displayName = displayName ?: "",
        displayShortName = displayShortName ?: "",
        eventEndTime = eventEndTime?.toInstantFromNano() ?: Instant.fromEpochSeconds(0),
        eventStartTime = eventStartTime?.toInstantFromNano() ?: Instant.fromEpochSeconds(0),
        externalStatus = LaunchAirdropEventStatus.entries.firstOrNull { it.name.equals(externalStatus, true) }
            ?: LaunchAirdropEventStatus.None,
        listingTime = listingTime?.toInstantFromNano() ?: Instant.fromEpochSeconds(0),
        position = position?.toVO(),
        symbol = symbol ?: "",
        icon = iconUrl ?: "",
        minRewardAmount = minRewardAmount.toPrexNumber(PrexNumber.ZERO),
        maxRewardAmount = maxRewardAmount.toPrexNumber(PrexNumber.ZERO),
        reqBalanceInUsdt = reqBalanceInUsdt.toPrexNumber(PrexNumber.ZERO),
        specialChipUsdtThreshold = specialChipUsdtThreshold.toPrexNumber(PrexNumber.ZERO),
        learnMoreLink = showMoreLink ?: "",
    )
}

/**
 * A null side is passed to parseFromRemote as an empty string. Status uses the same
 * case-insensitive name match as the event status, with None as the fallback.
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
 * Unlike the other fields, claimed stays nullable in ClaimVO, while a missing period becomes 0.
 */
fun LaunchAirdropsDto.AirdropDto.ClaimDto.toVO(): LaunchAirdropsVO.LaunchAirdropVO.ClaimVO {
    return LaunchAirdropsVO.LaunchAirdropVO.ClaimVO(
        claimEndTime = claimEndTime?.toInstantFromNano() ?: Instant.fromEpochSeconds(0),
        claimStartTime = claimStartTime?.toInstantFromNano() ?: Instant.fromEpochSeconds(0),
        claimed = claimed,
        period = period?.toInt() ?: 0,
    )
}
