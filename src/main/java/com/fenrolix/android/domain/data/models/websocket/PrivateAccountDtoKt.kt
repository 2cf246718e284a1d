/*
 * Converts private account websocket payloads into WsPrivateAccountVO, either creating one with
 * toVO or updating an existing one with copyWith. Both use the same tradeMode parser, and copyWith
 * passes it the current mode so that an unrecognised value leaves the mode unchanged.
 */
package com.fenrolix.android.domain.data.models.websocket

import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

/**
 * Mapper for Private Account.
 *
 * DTO -> VO
 */
fun PrivateAccountDto.toVO(timestamp: String): WsPrivateAccountVO = WsPrivateAccountVO(
    accountId = timestamp,
    positionModeVO = tradeMode.toPositionModeVO(),
    dailyNetDepositInUsdt = dailyNetDepositInUsdt.toPrexNumber(PrexNumber.ZERO),
)

/**
 * Matching is exact and case-sensitive, so null or any other text yields current, which is Invalid
 * unless the caller passes a value.
 */
private fun String?.toPositionModeVO(
    current: PositionModeVO = PositionModeVO.Invalid,
): PositionModeVO = when (this) {
    "MultiplePositions" -> PositionModeVO.MultiplePositions
    "OneWay" -> PositionModeVO.OneWay
    else -> current
}

/**
 * accountId is kept, and dailyNetDepositInUsdt gets the current amount as its fallback.
 */
fun WsPrivateAccountVO.copyWith(dto: PrivateAccountDto): WsPrivateAccountVO = this.copy(
    positionModeVO = dto.tradeMode.toPositionModeVO(positionModeVO),
    dailyNetDepositInUsdt = dto.dailyNetDepositInUsdt.toPrexNumber(
        dailyNetDepositInUsdt,
    ),
)
