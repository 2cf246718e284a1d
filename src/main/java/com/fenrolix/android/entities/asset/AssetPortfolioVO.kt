/*
 * Aggregates a portfolio's wallets, positions and pending orders into balance totals for perpetual
 * and spot trading. Lazy totals are computed on first read and then kept for the instance,
 * netFundingFeeInPerpetual is computed during construction, and get() properties are recomputed on
 * every read. totalBalance and currentBalance build on the lazy totals.
 */
package com.fenrolix.android.entities.asset

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.SpotPendingOrderVO
import com.fenrolix.android.entities.order.isPriceTriggered
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.formula.AssetFormula
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.inv
import com.fenrolix.android.kotlinUtils.number.sum
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import java.util.SortedMap

/**
 * Wallet Info
 */
data class AssetPortfolioVO(
    val instrumentMap: Map<String, InstrumentVO>,
    val walletMap: PrexMutableMap<String, WalletVO>,
    val pSwapMap: PrexMutableMap<String, PSwapVO>,
    val positionMap: PrexMutableMap<String, PositionVO>,
    val pendingOrderMap: PrexMutableMap<String, PendingOrderVO>,
    val spotPendingOrderMap: PrexMutableMap<String, SpotPendingOrderVO>,
) {
    companion object {
        /**
         * Instance with all six maps empty; isEmpty compares against it.
         */
        val empty = AssetPortfolioVO(PrexMutableMap(), PrexMutableMap(), PrexMutableMap(), PrexMutableMap(), PrexMutableMap(), PrexMutableMap())
    }

    val totalWalletBalance by lazy {
        walletMap.values.map { it.walletBalanceInUsdt }.sum()
    }

    val totalWalletBalanceExclWithdrawalPendingInQuoteCurrency by lazy {
        walletMap.values.map {
            it.walletBalanceExclWithdrawalPendingInQuoteCurrency
        }.sum()
    }

    /**
     * Keeps only nonzero positions whose symbol exists in instrumentMap, ordered by key, so later
     * perpetual totals ignore closed or unknown positions.
     */
    val openPositionMap: SortedMap<String, PositionVO> by lazy {
        positionMap.filter {
            !it.value.position.isZero() && instrumentMap.containsKey(it.value.symbolName)
        }.toSortedMap()
    }

    /**
     * Adds unrealized PnL of open positions whose policy includes PnL, starting from zero so no
     * positions yields ZERO.
     */
    val unrealizedPnlInPerpetual by lazy {
        openPositionMap.asSequence().filter {
            it.value.positionPolicy.includePnl
        }.map {
            it.value.unrealizedPnl
        }.fold(PrexNumber.ZERO) { acc, element ->
            acc.add(element)
        }
    }

    val fundsInvestedInPerpetual by lazy {
        openPositionMap.asSequence().filter {
            it.value.positionPolicy.includeFundsInvestedSum
        }.map {
            AssetFormula.fundsInvested(it.value.isolatedMarginInitial, it.value.isolatedMarginAdded)
        }.toList().sum()
    }

    /**
     * Only price-triggered orders count; each reserves leavesAmount divided by its initial
     * leverage, with leavesAmount also passed as safeDiv's third argument. For example, 1000 at
     * leverage 10 reserves 100.
     */
    val fundsReservedInPerpetual by lazy {
        pendingOrderMap.filter {
            it.value.isPriceTriggered()
        }.map {
            it.value.leavesAmount.safeDiv(it.value.initLeverage.toPrexNumber(), it.value.leavesAmount)
        }.sum()
    }

    /**
     * Computed eagerly over every position, not just open ones, and the summed fee goes through
     * inv().
     */
    val netFundingFeeInPerpetual: PrexNumber = positionMap.filter {
        it.value.positionPolicy.includeFundingFeeCalculation
    }.map {
        AssetFormula.netFundingFee(it.value.isolatedMarginRealizedFee, it.value.isolatedMarginExecutedFee)
    }.sum().inv()

    /**
     * Only buy orders reserve spot funds, counted at their full leavesAmount.
     */
    val fundsReservedInSpot by lazy {
        spotPendingOrderMap.filter {
            it.value.orderSide == OrderSide.ORDER_SIDE_BUY
        }.map { it.value.leavesAmount }.sum()
    }

    val totalWalletBalanceInLaunchPool: PrexNumber get() = walletMap.values.map { it.walletBalanceStakedInUsdt }.sum()

    /**
     * Differs from currentBalance only in using the wallet balance that excludes pending
     * withdrawals.
     */
    val totalBalance: PrexNumber get() = totalWalletBalanceExclWithdrawalPendingInQuoteCurrency + unrealizedPnlInPerpetual + totalWalletBalanceInLaunchPool
    val currentBalance: PrexNumber get() = totalWalletBalance + unrealizedPnlInPerpetual + totalWalletBalanceInLaunchPool

    /**
     * Data-class equality, so this is true only when all six maps equal those of empty.
     */
    fun isEmpty() = this == empty

    val isWalletMapInitialized get() = walletMap.isNotEmpty()
}
