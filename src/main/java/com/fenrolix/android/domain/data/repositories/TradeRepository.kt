/*
 * Declares suspend trade calls for margin, leverage, profit boost, trade mode and position flips.
 * Position calls take a symbol, an Int id and a request DTO, and only the two flip calls return a
 * result.
 */
package com.fenrolix.android.domain.data.repositories

import com.fenrolix.android.domain.data.repositories.dto.AdjustFundsRequestDto
import com.fenrolix.android.domain.data.repositories.dto.AdjustLeverageRequestDto
import com.fenrolix.android.domain.data.repositories.dto.InstantFlipRequestDto
import com.fenrolix.android.domain.data.repositories.dto.ProfitBoostRequestDTO
import com.fenrolix.android.entities.trade.InstantFlipResponseVO
import com.fenrolix.android.entities.tradeMode.PositionModeVO

interface TradeRepository {

    suspend fun putMargin(
        symbol: String,
        id: Int,
        request: AdjustFundsRequestDto,
    )

    /**
     * Like putMargin and requestProfitBoost, this takes the position id (slot) as an Int.
     */
    suspend fun adjustLeverage(
        symbol: String,
        id: Int,
        request: AdjustLeverageRequestDto,
    )

    // 트레이드 모드 요청
    suspend fun changeTradeMode(modeVO: PositionModeVO)

    suspend fun requestProfitBoost(
        symbol: String,
        id: Int,
        request: ProfitBoostRequestDTO,
    )

    /**
     * Unlike multiPositionFlip, this takes no position id; both use InstantFlipRequestDto and
     * return InstantFlipResponseVO.
     */
    suspend fun oneWayFlip(
        symbol: String,
        request: InstantFlipRequestDto,
    ): InstantFlipResponseVO

    suspend fun multiPositionFlip(
        symbol: String,
        id: Int,
        request: InstantFlipRequestDto,
    ): InstantFlipResponseVO
}
