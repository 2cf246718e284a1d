/*
 * Gathers the ticker, instrument, position, pending order and margin maps for one view into a
 * single value, and derives per-symbol lists and totals from them. The constructor builds
 * collections and netFundingFee right away. The other totals and flags are lazy: each is computed
 * on first access and then stays fixed for this instance. When an input changes, a new instance is
 * needed, for example through copy, which rebuilds collections.
 */
package com.fenrolix.android.entities.positionItem

import com.fenrolix.android.entities.order.isOpenOrder
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.auth.UserBlockVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.challenge.LaunchAirdropShareVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.isPriceTriggered
import com.fenrolix.android.entities.order.isTpSlOrder
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.trade.InstantFlipResponseVO
import com.fenrolix.android.formula.AssetFormula
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.kotlinUtils.number.inv
import com.fenrolix.android.kotlinUtils.number.sum
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import java.util.SortedMap

/**
 * Flattens the items of every list in collections' symbol order, so a position whose symbol lacks
 * a ticker or margin entry never appears here.
 */
fun PositionCollectionVO.openPositionVOList(): List<PositionVO> =
    collections.fold(mutableListOf<PositionItemVO>(), { acc, positionCollectionItemVO ->
        return@fold acc.apply { addAll(positionCollectionItemVO.items) }
    }).map { it.positionVO }

fun PositionCollectionVO.openPositionCount(): Int {
    return collections.sumOf { it.openPositionCount() }
}

/**
 * Counts open orders across all symbols, not only those in collections; an empty map gives 0.
 */
fun PositionCollectionVO.openOrderCount(): Int {
    return pendingOrderMap.takeIf { it.isNotEmpty() }?.count { it.value.isOpenOrder() } ?: 0
}

/**
 * 특정 종류의 포지션 정보를 "모두" 포함하는 컨테이너 모델입니다.
 */
data class PositionCollectionVO(
    val pSwapMap: PrexMutableMap<String, PSwapVO>,
    val instrumentMap: Map<String, InstrumentVO>,
    val positionMap: PrexMutableMap<String, PositionVO>,
    val pendingOrderMap: PrexMutableMap<String, PendingOrderVO>,
    val marginMap: PrexMutableMap<String, MarginVO>,
    val quoteCurrencyUsdRate: PrexNumber,
    val configVO: PositionCollectionConfigVO,
    val flipResponseVO: InstantFlipResponseVO,
    val closedLaunchAirdropShareBannerSymbols: List<String>,
    val launchAirdropShareVO: LaunchAirdropShareVO,
    val lossProtectionVO: LossProtectionVO,
    val userBlockInfoList: List<UserBlockVO>,
    val userKycStatus: UserKycStatusVO,
    val showPortfolio: Boolean,
    val orderAttributionType: OrderAttributionType,
) {
    /**
     * An instrument is kept only when it has a pSwap entry under its symbol, a margin entry under
     * its quoteCurrency and at least one held position; otherwise it is skipped without notice.
     * The result is sorted by instrument symbol, and headerVisible relies on that order when it
     * reads first().
     */
    val collections: List<PositionListVO> = buildList {
        instrumentMap.forEach { (symbolName, instrument) ->
            pSwapMap[symbolName]?.let { pSwap ->
                marginMap[instrument.quoteCurrency]?.let { margin ->
                    positionMap.filter {
                        // Inside the let, the filtered map shadows the positionMap property.
                        it.value.symbolName == symbolName && it.value.hasPosition()
                    }.let { positionMap ->
                        if (positionMap.isNotEmpty()) {
                            // The filter reads the class property, so only this symbol's TP/SL
                            // orders are passed to the list.
                            val pendingOrderMap = pendingOrderMap.filter {
                                it.value.symbolName == symbolName && it.value.isTpSlOrder()
                            }
                            PositionListVO(
                                pSwapVO = pSwap,
                                instrumentVO = instrument,
                                marginVO = margin,
                                positionMap = positionMap,
                                tpslOrderMap = pendingOrderMap,
                                configVO = configVO,
                                flipResponseVO = flipResponseVO,
                            )
                        } else {
                            // Null is dropped by the outer let, so no empty list is ever added.
                            null
                        }
                    }
                }
            }?.let {
                add(it)
            }
        }
    }.sortedBy { it.instrumentVO.symbol }

    /**
     * Starts from zero with display precision set to the largest precision() among the lists, then
     * adds each list's value. With no lists the result is zero at precision 0.
     * marginInQuoteCurrency below uses the same fold.
     */
    val unrealizedPnl: PrexNumber by lazy {

        val maxPrecisionFromCollections = collections.maxOfOrNull {
            it.unrealizedPnl.precision()
        } ?: 0

        collections.fold(
            initial = PrexNumber(PrexNumber.ZERO.bigDecimal).setDisplayPrecision(maxPrecisionFromCollections)
        ) { acc, positionListVO ->
            acc.add(positionListVO.unrealizedPnl)
        }
    }

    val marginInQuoteCurrency by lazy {

        val maxPrecisionFromCollections = collections.maxOfOrNull {
            it.marginInQuoteCurrency.precision()
        } ?: 0

        collections.fold(
            initial = PrexNumber(PrexNumber.ZERO.bigDecimal).setDisplayPrecision(maxPrecisionFromCollections)
        ) { acc, positionListVO ->
            acc.add(positionListVO.marginInQuoteCurrency)
        }
    }

    /**
     * The numerator comes from collections, while fundsInvested comes from openPositionMap.
     */
    val unrealizedPnlPercent: PrexNumber by lazy {
        unrealizedPnl.percentOf(
            fundsInvested,
            roundingMode = PrexRoundingType.pnlPercent,
        )
    }

    val airdropShareBannerVisible: Boolean by lazy {
        // Always false when configVO.isFromOrder is set. Otherwise it is true as soon as one list
        // has launch airdrop items and its symbol is not in closedLaunchAirdropShareBannerSymbols.
        configVO.isFromOrder.not() && collections.any {
            // if User had closed airdrop share item in this symbol's PositionList
            closedLaunchAirdropShareBannerSymbols.contains(it.instrumentVO.symbol).not()
                // if User have airdrop share item on this symbol
                    && it.launchAirdropItems.isNotEmpty()
        }
    }

    /**
     * Example: with lists BTC and ETH holding 3 positions, "BTC, ETH" (8 chars) plus " - 3
     * positions total" (20 chars) makes 28, which is under 34, so the names are kept. At 34 or
     * more the names are replaced by the list count. Exactly 1 position uses the singular text
     * without "total".
     */
    val allPositionSummaryText: String by lazy {
        val symbolShortNameText = collections.joinToString(", ") { it.instrumentVO.displayShortName }
        val openPositionCount = this@PositionCollectionVO.openPositionCount()
        val openPositionText = if (openPositionCount == 1) " - $openPositionCount position" else " - $openPositionCount positions total"

        if (symbolShortNameText.length + openPositionText.length >= 34) {
            "${collections.size} symbols${openPositionText}"
        } else {
            "$symbolShortNameText$openPositionText"
        }
    }

    /**
     * Keys are sorted ascending. Unlike collections, this map needs no ticker or margin entry for
     * the symbol, and it tests isZero() rather than hasPosition().
     */
    val openPositionMap: SortedMap<String, PositionVO> by lazy {
        positionMap
            .filter { it.value.position.isZero().not() && instrumentMap.containsKey(it.value.symbolName) }
            .toSortedMap()
    }

    /**
     * Skips positions whose policy sets includeFundsInvestedSum to false.
     */
    val fundsInvested: PrexNumber by lazy {
        openPositionMap
            .asSequence()
            .filter { it.value.positionPolicy.includeFundsInvestedSum }
            .map { AssetFormula.fundsInvested(it.value.isolatedMarginInitial, it.value.isolatedMarginAdded) }
            .toList()
            .sum()
    }

    /**
     * Covers every price-triggered order, whatever its symbol. Each leavesAmount goes through
     * safeDiv by initLeverage, with leavesAmount also passed as the third argument; for example,
     * 100 left at leverage 10 adds 10.
     */
    val fundsReserved: PrexNumber by lazy {
        pendingOrderMap.filter { it.value.isPriceTriggered()}
            .map { mapEntry ->
                mapEntry.value.leavesAmount
                    .safeDiv(
                        mapEntry.value.initLeverage.toPrexNumber(),
                        mapEntry.value.leavesAmount
                    )
            }
            .sum()
    }

    /**
     * Reads only the USDT entry, whatever the instruments' quote currencies are, and falls back to
     * MarginVO.empty().
     */
    val availableFunds: PrexNumber by lazy {
        val margin = marginMap["USDT"] ?: MarginVO.empty()
        margin.isolatedMarginAvailable
    }

    /**
     * For Assets, the header needs more than one open position over all lists, for example two
     * positions on one symbol. For OrderForm, only the first list, the one with the lowest symbol,
     * is checked.
     */
    val headerVisible: Boolean by lazy {
        when (configVO.location) {
            PositionCollectionLocation.Assets -> collections.sumOf { it.openPositionCount() } > 1
            PositionCollectionLocation.OrderForm -> {
                collections.isNotEmpty()
                    && collections.first().items.size > 1
            }
        }
    }

    /**
     * True only when all three maps hold at least one entry; positions and orders are not checked.
     */
    val socketDataReceived: Boolean by lazy {
        pSwapMap.isNotEmpty() && instrumentMap.isNotEmpty() && marginMap.isNotEmpty()
    }

    companion object {
        val empty: PositionCollectionVO = PositionCollectionVO(
            pSwapMap = PrexMutableMap(),
            instrumentMap = emptyMap(),
            positionMap = PrexMutableMap(),
            pendingOrderMap = PrexMutableMap(),
            marginMap = PrexMutableMap(),
            quoteCurrencyUsdRate = PrexNumber.ZERO,
            configVO = PositionCollectionConfigVO.empty,
            flipResponseVO = InstantFlipResponseVO.empty,
            closedLaunchAirdropShareBannerSymbols = emptyList(),
            launchAirdropShareVO = LaunchAirdropShareVO.empty,
            lossProtectionVO = LossProtectionVO.empty,
            userBlockInfoList = emptyList(),
            userKycStatus = UserKycStatusVO.empty(),
            showPortfolio = false,
            orderAttributionType = OrderAttributionType.NONE,
        )
    }

    /**
     * Computed at construction over all of positionMap, including zero positions, for entries
     * whose policy sets includeFundingFeeCalculation. The summed fees are then passed through
     * inv().
     */
    val netFundingFee: PrexNumber = positionMap
        .filter {
            it.value.positionPolicy.includeFundingFeeCalculation
        }.map {
            AssetFormula.netFundingFee(
                it.value.isolatedMarginRealizedFee,
                it.value.isolatedMarginExecutedFee
            )
        }.sum().inv()

}
