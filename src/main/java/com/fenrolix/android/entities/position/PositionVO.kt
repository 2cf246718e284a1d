/*
 * Holds a snapshot of one position (margins, prices, PnL and profit-boost data) and derives flags
 * and amounts from it. The two margin amounts are computed through AssetFormula on first use and
 * then cached. hasLiquidationPrice and isAvailable are fixed when the object is built, while
 * isProfitBoostActivated reads the clock on every access. empty() supplies an instance with zero
 * or epoch values for use when no real position exists.
 */
package com.fenrolix.android.entities.position

import com.fenrolix.android.entities.PositionAirdropType
import com.fenrolix.android.entities.instrument.PriceTimestampVO
import com.fenrolix.android.formula.AssetFormula
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import kotlinx.datetime.Instant

/**
 * Only the constructor properties take part in equals, hashCode and copy. The values declared in
 * the body are recomputed for each new instance, including those made by copy().
 */
data class PositionVO(
    val positionId: String,
    val symbolName: String,
    val slot: Int,
    val isolatedMarginRealizedFee: PrexNumber,
    val isolatedMarginExecutedFee: PrexNumber,
    val initLeverage: Int,
    val effectiveLeverage: PrexNumber,
    val isolatedMarginInitial: PrexNumber,
    val isolatedMarginAdded: PrexNumber,
    val position: PrexNumber,
    val avgEntryPrice: PrexNumber,
    val liquidationPrice: PrexNumber,
    val unrealizedPnl: PrexNumber,
    val askPrice: PrexNumber,
    val bidPrice: PrexNumber,
    val midPrice: PrexNumber,
    val bboPriceTimestamp: Instant,
    val flipComboCount: Int,
    val timeStamp: PriceTimestampVO,
    val positionType: PositionType,
    val availableTime: Instant,
    val positionPolicy: PositionPolicy,
    val pnlTopPercentile: PrexNumber,
    val airdropType: PositionAirdropType,
    val unrealizedCost: PrexNumber,
    val openTime: Instant,
    val buyableBoosts: List<PositionProfitBoostVO>,
    val boostCumPnl: PrexNumber,
    val boostExpiryTimestamp: Instant,
    val boostDailyRemainingCount: Int,
    val boostDailyLimitCount: Int
) {
    fun hasPosition(): Boolean = !position.isZero()
    /**
     * A zero position counts as long. For example, position -2 gives false, while 0 and 3 give
     * true, so call hasPosition first when zero must be excluded.
     */
    fun isLongPosition(): Boolean = position >= PrexNumber.ZERO
    /**
     * Stored once at construction, so it tracks the liquidationPrice this instance was built with.
     */
    val hasLiquidationPrice: Boolean = !liquidationPrice.isZero()
    /**
     * The lazy delegate runs the formula on first access and returns the cached value after that,
     * which works because every input is a val.
     */
    val isolatedMarginRemovable: PrexNumber by lazy {
        AssetFormula.isolatedMarginRemovable(
        isolatedMarginAdded,
        isolatedMarginRealizedFee,
        unrealizedPnl
    ) }

    val fundsInvested: PrexNumber by lazy {
        AssetFormula.fundsInvested(
            isolatedMarginInitial,
            isolatedMarginAdded
        )
    }

    // Evaluated once, when the position object is created
    val isAvailable = currentDateTime() >= availableTime

    /**
     * Reads the lazy fundsInvested as the base, so the first call also computes that value, and
     * rounds the result with the pnlPercent rounding type.
     */
    fun getUnrealizedPnlPercent(): PrexNumber = unrealizedPnl.percentOf(fundsInvested, roundingMode = PrexRoundingType.pnlPercent)

    fun isBuyableProfitBoostExist(): Boolean = buyableBoosts.isNotEmpty()
    /**
     * Never returns null. When the list is empty it returns the shared placeholder, so use
     * isBuyableProfitBoostExist to tell a real item from it.
     */
    fun getBuyableProfitBoostItem(): PositionProfitBoostVO = buyableBoosts.firstOrNull() ?: PositionProfitBoostVO.empty
    companion object {
        /**
         * In this instance hasPosition is false, isLongPosition is true, and hasLiquidationPrice
         * is false.
         */
        fun empty(): PositionVO = PositionVO(
            positionId = "",
            symbolName = "",
            slot = 0,
            isolatedMarginRealizedFee = PrexNumber.ZERO,
            isolatedMarginExecutedFee = PrexNumber.ZERO,
            initLeverage = 0,
            effectiveLeverage = PrexNumber.ZERO,
            isolatedMarginInitial = PrexNumber.ZERO,
            isolatedMarginAdded = PrexNumber.ZERO,
            position = PrexNumber.ZERO,
            avgEntryPrice = PrexNumber.ZERO,
            liquidationPrice = PrexNumber.ZERO,
            unrealizedPnl = PrexNumber.ZERO,
            askPrice = PrexNumber.ZERO,
            bidPrice = PrexNumber.ZERO,
            midPrice = PrexNumber.ZERO,
            bboPriceTimestamp = Instant.fromEpochSeconds(0),
            flipComboCount = 0,
            timeStamp = PriceTimestampVO.empty(),
            positionType = PositionType.Normal,
            availableTime = Instant.fromEpochSeconds(0),
            positionPolicy = PositionPolicy.default(),
            pnlTopPercentile = PrexNumber.ZERO,
            airdropType = PositionAirdropType.POSITION_AIRDROP_TYPE_INVALID,
            unrealizedCost = PrexNumber.ZERO,
            openTime = Instant.DISTANT_PAST,
            buyableBoosts = listOf(),
            boostCumPnl = PrexNumber.ZERO,
            boostExpiryTimestamp = Instant.fromEpochSeconds(0),
            boostDailyRemainingCount = 0,
            boostDailyLimitCount = 0
        )
    }

    /**
     * Unlike isAvailable, this is evaluated against the current time on every read, so the same
     * instance flips to false once the expiry passes.
     */
    val isProfitBoostActivated: Boolean
    get() = boostExpiryTimestamp > currentDateTime()
}
