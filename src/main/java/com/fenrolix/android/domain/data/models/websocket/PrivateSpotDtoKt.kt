/*
 * Builds and updates the remaining daily buy and sell limits in PrivateSpotVO from websocket
 * strings.
 */
package com.fenrolix.android.domain.data.models.websocket

import com.fenrolix.android.entities.spot.PrivateSpotVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

/**
 * Takes the two raw strings instead of a PrivateSpotDto, and the fallback given to toPrexNumber is
 * Long.MAX_VALUE for both sides.
 */
fun toVO(buyRemainingDailyLimitAmount: String?, sellRemainingDailyLimitAmount: String?): PrivateSpotVO = PrivateSpotVO(
    buyRemainingDailyLimitAmount = buyRemainingDailyLimitAmount.toPrexNumber(PrexNumber.fromNumber(Long.MAX_VALUE)),
    sellRemainingDailyLimitAmount = sellRemainingDailyLimitAmount.toPrexNumber(PrexNumber.fromNumber(Long.MAX_VALUE))
)

/**
 * Each side gets its current limit as the fallback, so the two limits update independently.
 */
fun PrivateSpotVO.copyWith(dto: PrivateSpotDto): PrivateSpotVO = this.copy(
    buyRemainingDailyLimitAmount = dto.buyRemainingDailyLimitAmount.toPrexNumber(this.buyRemainingDailyLimitAmount),
    sellRemainingDailyLimitAmount = dto.sellRemainingDailyLimitAmount.toPrexNumber(this.sellRemainingDailyLimitAmount)
)
