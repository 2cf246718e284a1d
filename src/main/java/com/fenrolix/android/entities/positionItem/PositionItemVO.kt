/*
 * Wraps one position with its ticker, instrument, TP/SL orders, margin and config, and derives
 * display values lazily, each computed once per instance. closeVO hands the same ticker,
 * instrument and position to PositionItemCloseVO. The extension flags read those derived values
 * together with config switches. mockPositionItemVO is a fully built instance whose prices carry
 * random offsets, and mockAirdropItemVO copies it with a different position type.
 */
package com.fenrolix.android.entities.positionItem

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.trade.InstantFlipResponseVO
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import java.math.RoundingMode
import com.fenrolix.android.entities.FundingTypeDto
import com.fenrolix.android.entities.PositionAirdropType
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.position.PositionPolicy
import com.fenrolix.android.entities.position.PositionType
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import kotlin.random.Random
import kotlin.time.Duration.Companion.hours

data class PositionItemVO(
    val pSwapVO: PSwapVO,
    val instrumentVO: InstrumentVO,
    val positionVO: PositionVO,
    val tpVO: PendingOrderVO?,
    val slVO: PendingOrderVO?,
    val marginVO: MarginVO,
    val configVO: PositionCollectionConfigVO,
    val flipResponseVO: InstantFlipResponseVO,
) {
    /**
     * Initial plus added isolated margin; unrealizedPnlPercent is measured against this sum.
     */
    val margin by lazy { positionVO.isolatedMarginInitial + positionVO.isolatedMarginAdded }
    val qtyInBaseCurrency by lazy { positionVO.position.abs() }
    /**
     * Uses the absolute quantity, so shorts give a positive quote value.
     */
    val qtyInQuoteCurrency by lazy { qtyInBaseCurrency.mul(pSwapVO.midPrice) }
    /**
     * Rounded down so the amount shown never exceeds what is actually available.
     */
    val marginAvailable by lazy { marginVO.isolatedMarginAvailable.round(2, RoundingMode.DOWN) }
    val unrealizedPnlPercent by lazy {
        positionVO.unrealizedPnl.percentOf(
            margin,
            roundingMode = PrexRoundingType.pnlPercent
        )
    }
    /**
     * Lazy, so the close figures are built only when first read.
     */
    val closeVO by lazy { PositionItemCloseVO(pSwapVO, instrumentVO, positionVO) }
}

/**
 * As a top-level val it is created once. Its prices get random offsets of up to ±100 at that
 * moment, and its funding time is set 8 hours after creation. Both TP and SL are null.
 */
val mockPositionItemVO: PositionItemVO = PositionItemVO(
    PSwapVO(
        "BTCUSDT.PERP",
        "50000.0".toPrexNumber().plus(Random.nextDouble(-100.0, 100.0).toPrexNumber()),
        "0.01".toPrexNumber().plus(Random.nextDouble(-0.1, 0.1).toPrexNumber()),
        "0.01".toPrexNumber().plus(Random.nextDouble(-0.1, 0.1).toPrexNumber()),
        "0.01".toPrexNumber().plus(Random.nextDouble(-0.1, 0.1).toPrexNumber()),
        "1000000.0".toPrexNumber().plus(Random.nextDouble(10000.0).toPrexNumber()),
        "49999.0".toPrexNumber().plus(Random.nextDouble(-100.0, 100.0).toPrexNumber()),
        "50001.0".toPrexNumber().plus(Random.nextDouble(-100.0, 100.0).toPrexNumber()),
        PSwapVO.empty().timeStamp,
        "50000.0".toPrexNumber().plus(Random.nextDouble(-100.0, 100.0).toPrexNumber()),
        "50000.0".toPrexNumber().plus(Random.nextDouble(-100.0, 100.0).toPrexNumber()),
        "0.0001".toPrexNumber(),
        currentDateTime().plus(8.hours),
        PSwapVO.empty().fundingTimeBlocking,
        "1000000.0".toPrexNumber(),
        "50000000.0".toPrexNumber()
    ),
    InstrumentVO(
        "BTCUSDT.PERP",
        "Bitcoin",
        "BTC",
        "BTC",
        "USDT",
        "",
        "1000000.0".toPrexNumber(),
        "0.01".toPrexNumber(),
        "50000000".toPrexNumber(),
        "0.00000001",
        "0.00000001",
        "0.01".toPrexNumber(),
        "0.005".toPrexNumber(),
        "BTC",
        ProductType.PRODUCT_TYPE_PERPETUAL_SWAP,
        1,
        true,
        emptyList(),
        emptyList(),
        FundingTypeDto.FUNDING_TYPE_8HOURS_IMMEDIATE,
        "0.00001".toPrexNumber()
    ),
    PositionVO(
        "hwuiehwhalksdhkl-shdjkhkjwhe12Xve",
        "BTCUSDT.PERP",
        0,
        1.84.toPrexNumber(),
        12.72.toPrexNumber(),
        10,
        10.toPrexNumber(),
        10000.0.toPrexNumber(),
        40000.0.toPrexNumber(),
        0.0001.toPrexNumber(),
        50000.0.toPrexNumber(),
        40000.0.toPrexNumber(),
        82.12.toPrexNumber(),
        49999.0.toPrexNumber(),
        50001.0.toPrexNumber(),
        50000.0.toPrexNumber(),
        currentDateTime(),
        0,
        PSwapVO.empty().timeStamp,
        PositionType.Normal,
        currentDateTime(),
        PositionPolicy.default(),
        0.0.toPrexNumber(),
        PositionAirdropType.POSITION_AIRDROP_TYPE_INVALID,
        0.0.toPrexNumber(),
        currentDateTime(),
        emptyList(),
        PrexNumber.ZERO,
        currentDateTime(),
        0,
        0
    ),
    null,
    null,
    MarginVO("USDT", 50000.0.toPrexNumber(), 0.0.toPrexNumber(), 0.0.toPrexNumber()),
    PositionCollectionConfigVO.empty.let {
        // Keeps the first two config components and replaces the remaining ones positionally.
        it.copy(it.component1(), it.component2(), "", false, false, false)
    },
    InstantFlipResponseVO.empty
)

/**
 * Uses the rounded-down value, so 0.004 available becomes 0.00 and disables adding.
 */
val PositionItemVO.adjustFundsAddEnabled: Boolean
    get() = marginAvailable > PrexNumber.ZERO
val PositionItemVO.adjustFundsRemoveEnabled: Boolean
    get() = positionVO.isolatedMarginRemovable > PrexNumber.ZERO
/**
 * Both the position flag and the config switch must be true.
 */
val PositionItemVO.showAddPositionProfitBoostWarning: Boolean
    get() = positionVO.isProfitBoostActivated && configVO.showWarningAlertWhenTryAddPositionDuringProfitBoosted

val PositionItemVO.showFlipPositionProfitBoostWarning: Boolean
    get() = positionVO.isProfitBoostActivated && configVO.showWarningAlertWhenTryFlipPositionDuringProfitBoosted

// Same mock, with the position turned into a launch airdrop position.
val mockAirdropItemVO: PositionItemVO = mockPositionItemVO.copy(
    positionVO = mockPositionItemVO.positionVO.let {
        // Positional copy: components 1 to 19 and 21 to 23 pass through unchanged, slots 20 and 24
        // are replaced, and parameters after the 24th keep their current values.
        it.copy(
            it.component1(),
            it.component2(),
            it.component3(),
            it.component4(),
            it.component5(),
            it.component6(),
            it.component7(),
            it.component8(),
            it.component9(),
            it.component10(),
            it.component11(),
            it.component12(),
            it.component13(),
            it.component14(),
            it.component15(),
            it.component16(),
            it.component17(),
            it.component18(),
            it.component19(),
            PositionType.Launch,
            it.component21(),
            it.component22(),
            it.component23(),
            PositionAirdropType.POSITION_AIRDROP_TYPE_LAUNCH
        )
    }
)
