/*
 * Maps websocket position updates onto PositionVO, either by building a new value or by merging an
 * update into an existing one. toVO builds from scratch and fills absent fields with zero,
 * epoch-zero instants or an empty list. copyWith passes each current field as the fallback, so a
 * partial update only overwrites what it carries. Both paths also record a PriceTimestampVO:
 * getUpdatedTimeStamp creates one, and the private PriceTimestampVO.copyWith refreshes it. The ask
 * or bid client timestamp is set to clientTimestamp only when that price is present in the update.
 */
package com.fenrolix.android.domain.data.models.websocket

import com.fenrolix.android.entities.PositionAirdropType
import com.fenrolix.android.entities.instrument.PriceTimestampVO
import com.fenrolix.android.entities.position.PositionType
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.position.positionPolicy
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import kotlinx.datetime.Instant

fun PositionDto.toVO(timestamp: String, clientTimestamp: String): PositionVO {
    // positionType, positionPolicy and airdropType all come from the same airdropType string, and
    // a null string becomes empty before it is parsed.
    val positionType = PositionType.fromString(airdropType.orEmpty())
    // Missing integers become 0 and missing instants become epoch zero, except openTime, which
    // uses Instant.DISTANT_PAST. Missing buyableBoosts become an empty list. The airdrop match
    // ignores case, so "POSITION_AIRDROP_TYPE_LAUNCH" maps to LAUNCH, while null or any unknown
    // text maps to INVALID.
    return PositionVO(
        positionId = positionId.orEmpty(),
        symbolName = symbol.orEmpty(),
        slot = slot?.toInt() ?: 0,
        isolatedMarginRealizedFee = isolatedMarginRealizedFee.toPrexNumber(PrexNumber.ZERO),
        isolatedMarginExecutedFee = isolatedMarginExecutedFee.toPrexNumber(PrexNumber.ZERO),
        initLeverage = initLeverage?.toInt() ?: 0,
        effectiveLeverage = effectiveLeverage.toPrexNumber(PrexNumber.ZERO),
        isolatedMarginInitial = isolatedMarginInitial.toPrexNumber(PrexNumber.ZERO),
        isolatedMarginAdded = isolatedMarginAdded.toPrexNumber(PrexNumber.ZERO),
        position = position.toPrexNumber(PrexNumber.ZERO),
        avgEntryPrice = avgEntryPrice.toPrexNumber(PrexNumber.ZERO),
        liquidationPrice = liquidationPrice.toPrexNumber(PrexNumber.ZERO),
        unrealizedPnl = unrealizedPnl.toPrexNumber(PrexNumber.ZERO),
        askPrice = askPrice.toPrexNumber(PrexNumber.ZERO),
        bidPrice = bidPrice.toPrexNumber(PrexNumber.ZERO),
        midPrice = midPrice.toPrexNumber(PrexNumber.ZERO),
        bboPriceTimestamp = bboPriceTimestamp?.toInstantFromNano() ?: Instant.fromEpochSeconds(0, 0),
        flipComboCount = flipComboCount?.toInt() ?: 0,
        timeStamp = getUpdatedTimeStamp(timestamp, clientTimestamp),
        positionType = positionType,
        availableTime = lockedUntil?.toInstantFromNano() ?: Instant.fromEpochSeconds(0, 0),
        positionPolicy = positionType.positionPolicy(),
        pnlTopPercentile = pnlTopPercentile.toPrexNumber(PrexNumber.ZERO),
        airdropType = when (airdropType.orEmpty().lowercase()) {
            "position_airdrop_type_launch" -> PositionAirdropType.POSITION_AIRDROP_TYPE_LAUNCH
            "position_airdrop_type_manual" -> PositionAirdropType.POSITION_AIRDROP_TYPE_MANUAL
            else -> PositionAirdropType.POSITION_AIRDROP_TYPE_INVALID
        },
        unrealizedCost = unrealizedCost.toPrexNumber(PrexNumber.ZERO),
        openTime = openTime?.toInstantFromNano() ?: Instant.DISTANT_PAST,
        buyableBoosts = buyableBoosts?.map { it.toVO() } ?: listOf(),
        boostCumPnl = boostCumPnl?.toPrexNumber(PrexNumber.ZERO) ?: PrexNumber.ZERO,
        boostExpiryTimestamp = boostExpiryTimestamp?.toInstantFromNano() ?: Instant.fromEpochSeconds(0, 0),
        boostDailyRemainingCount = boostDailyRemainingCount?.toInt() ?: 0,
        boostDailyLimitCount = boostDailyLimitCount?.toInt() ?: 0,
    )
}

/**
 * Merges a partial update into this position, and fields written with ?: keep their current value
 * when the update lacks them. This method does not change positionType, positionPolicy,
 * airdropType, availableTime, openTime or unrealizedCost.
 */
fun PositionVO.copyWith(positionDto: PositionDto, timestamp: String, clientTimestamp: String): PositionVO {
    // For liquidationPrice, the fallback given to toPrexNumber is zero when
    // hasLiquidationPriceField is set and the current price otherwise.
    return copy(
        positionId = positionDto.positionId ?: this.positionId,
        symbolName = positionDto.symbol ?: this.symbolName,
        slot = positionDto.slot?.toInt() ?: this.slot,
        isolatedMarginRealizedFee = positionDto.isolatedMarginRealizedFee.toPrexNumber(this.isolatedMarginRealizedFee),
        isolatedMarginExecutedFee = positionDto.isolatedMarginExecutedFee.toPrexNumber(this.isolatedMarginExecutedFee),
        initLeverage = positionDto.initLeverage?.toInt() ?: this.initLeverage,
        effectiveLeverage = positionDto.effectiveLeverage.toPrexNumber(this.effectiveLeverage),
        isolatedMarginInitial = positionDto.isolatedMarginInitial.toPrexNumber(this.isolatedMarginInitial),
        isolatedMarginAdded = positionDto.isolatedMarginAdded.toPrexNumber(this.isolatedMarginAdded),
        position = positionDto.position.toPrexNumber(this.position),
        avgEntryPrice = positionDto.avgEntryPrice.toPrexNumber(this.avgEntryPrice),
        liquidationPrice = positionDto.liquidationPrice.toPrexNumber(if (positionDto.hasLiquidationPriceField) PrexNumber.ZERO else this.liquidationPrice),
        unrealizedPnl = positionDto.unrealizedPnl.toPrexNumber(this.unrealizedPnl),
        askPrice = positionDto.askPrice.toPrexNumber(this.askPrice),
        bidPrice = positionDto.bidPrice.toPrexNumber(this.bidPrice),
        midPrice = positionDto.midPrice.toPrexNumber(this.midPrice),
        bboPriceTimestamp = positionDto.bboPriceTimestamp?.toInstantFromNano() ?: Instant.fromEpochSeconds(0, 0),
        flipComboCount = positionDto.flipComboCount?.toInt() ?: this.flipComboCount,
        timeStamp = this.timeStamp.copyWith(positionDto, timestamp, clientTimestamp),
        pnlTopPercentile = positionDto.pnlTopPercentile.toPrexNumber(this.pnlTopPercentile),
        boostCumPnl = positionDto.boostCumPnl?.toPrexNumber(PrexNumber.ZERO) ?: this.boostCumPnl,
        buyableBoosts = positionDto.buyableBoosts?.map { it.toVO() } ?: this.buyableBoosts,
        boostExpiryTimestamp = when {
            // hasBoostExpiryTimestamp tells a field sent as null apart from one not sent at all.
            // When it is flagged, a null value resets the expiry to epoch zero; when it is not
            // flagged, the current expiry is kept.
            positionDto.hasBoostExpiryTimestamp -> positionDto.boostExpiryTimestamp?.let {
                it.toInstantFromNano()
            } ?: Instant.fromEpochSeconds(0, 0)

            else -> this.boostExpiryTimestamp
        },
        boostDailyRemainingCount = (positionDto.boostDailyRemainingCount?.toInt()
            ?: this.boostDailyRemainingCount),
        boostDailyLimitCount = (positionDto.boostDailyLimitCount?.toInt()
            ?: this.boostDailyLimitCount),
    )
}


/**
 * The server timestamp is always replaced. Each side's client timestamp moves only when that price
 * is in the update, and midPriceClientTs is left as it was. Example: an update with askPrice but
 * no bidPrice sets askPriceClientTs to clientTimestamp and keeps the old bidPriceClientTs.
 */
private fun PriceTimestampVO.copyWith(positionDto: PositionDto, timestamp: String, clientTimestamp: String): PriceTimestampVO {
    val newAskPriceClientTs = if (positionDto.askPrice == null) askPriceClientTs else clientTimestamp
    val newBidPriceClientTs = if (positionDto.bidPrice == null) bidPriceClientTs else clientTimestamp
    return copy(
        timestamp = timestamp,
        askPriceClientTs = newAskPriceClientTs,
        bidPriceClientTs = newBidPriceClientTs,
    )
}

/**
 * Builds a new timestamp record for toVO, where a missing ask or bid price leaves its client
 * timestamp empty and midPriceClientTs always starts empty.
 */
private fun PositionDto.getUpdatedTimeStamp(timestamp: String, clientTimestamp: String): PriceTimestampVO {
    return PriceTimestampVO(
        timestamp = timestamp,
        askPriceClientTs = if (askPrice == null) "" else clientTimestamp,
        bidPriceClientTs = if (bidPrice == null) "" else clientTimestamp,
        midPriceClientTs = "",
    )
}
