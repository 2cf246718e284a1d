/*
 * Aggregates a map of positions into display totals: isolated margin, unrealized PnL, PnL as a
 * percentage of funds invested, plus open-position counts and long/short filters. Each sum starts
 * from a zero whose display precision is the largest precision among the summed terms, so the
 * total keeps the finest decimals of any term. PnL, funds invested and the position limit count
 * only positions whose policy flags allow it. PositionType.positionPolicy() sets all four flags
 * true for Normal and all false for Launch and Manual.
 */
package com.fenrolix.android.entities.position

import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

fun PrexMutableMap<String, PositionVO>.isolatedMarginSum(): PrexNumber {
    // Example: terms with 2 and 4 decimals give the zero seed precision 4; an empty map gives
    // precision 0.
    val maxDecimal = values.maxOfOrNull {
        (it.isolatedMarginInitial + it.isolatedMarginAdded).precision()
    } ?: 0
    return values.fold(PrexNumber(PrexNumber.ZERO.bigDecimal).setDisplayPrecision(maxDecimal)) { acc, value ->
        acc.add(value.isolatedMarginInitial + value.isolatedMarginAdded)
    }
}

fun PrexMutableMap<String, PositionVO>.unrealizedPnlSum(): PrexNumber {
    val pnlPolicyMatchPositions = values.filter { it.positionPolicy.includeFundsInvestedSum }
    val maxDecimal = pnlPolicyMatchPositions.maxOfOrNull {
        it.unrealizedPnl.precision()
    } ?: 0
    return pnlPolicyMatchPositions.fold(PrexNumber(PrexNumber.ZERO.bigDecimal).setDisplayPrecision(maxDecimal)) { acc, value ->
        acc.add(value.unrealizedPnl)
    }
}

fun PrexMutableMap<String, PositionVO>.unrealizedPnlPctSum(): PrexNumber {
    val unrealizedPnl = unrealizedPnlSum()
    // Funds invested are summed over the same policy-filtered positions as the PnL numerator.
    val fundsPolicyMatchPositions = values.filter { it.positionPolicy.includeFundsInvestedSum }
    val maxDecimal = fundsPolicyMatchPositions.maxOfOrNull { it.fundsInvested.precision() } ?: 0
    val fundsInvestSum = fundsPolicyMatchPositions.fold(PrexNumber(PrexNumber.ZERO.bigDecimal).setDisplayPrecision(maxDecimal)) { acc, value ->
        acc.add(value.fundsInvested)
    }
    // Ratio of summed PnL to summed funds invested over the same positions, rounded with the
    // pnlPercent rounding type.
    return unrealizedPnl.percentOf(fundsInvestSum, roundingMode = PrexRoundingType.pnlPercent)
}

/**
 * Counts only positions with a live position on this symbol whose policy lets them count toward
 * the maximum position count.
 */
fun PrexMutableMap<String, PositionVO>.openPositionCount(symbolName: String): Int =
    values.count { it.symbolName == symbolName && it.hasPosition() && it.positionPolicy.includeMaxPositionCount }

/**
 * Everything for which isLongPosition() is false lands here, so the short and long results never
 * overlap and together cover every entry the predicate accepts.
 */
fun PrexMutableMap<String, PositionVO>.shortPositions(predicate: (PositionVO) -> Boolean = { true }): Map<String, PositionVO> =
    filter { !it.value.isLongPosition() && predicate(it.value) }

fun PrexMutableMap<String, PositionVO>.longPositions(predicate: (PositionVO) -> Boolean = { true }): Map<String, PositionVO> =
    filter { it.value.isLongPosition() && predicate(it.value) }

/**
 * The sign of position decides the side; exactly zero gives NONE.
 */
fun PositionVO.side(): PositionSide =
    when {
        position > PrexNumber.ZERO -> PositionSide.LONG
        position < PrexNumber.ZERO -> PositionSide.SHORT
        else                       -> PositionSide.NONE
    }

/**
 * Valid only for normal positions whose percentile lies strictly between 0 and 100.
 */
val PositionVO.isPnlTopPercentileValid: Boolean
    get() =
        this.positionType == PositionType.Normal && pnlTopPercentile < "100".toPrexNumber() && pnlTopPercentile > PrexNumber.ZERO

/**
 * Unlike openPositionCount, ignores position policy; callers pass any extra filter through the
 * predicate.
 */
fun PrexMutableMap<String, PositionVO>.openPositionCountOf(symbolName: String, predicate: (PositionVO) -> Boolean = { true }): Int =
    count { it.value.symbolName == symbolName && it.value.hasPosition() && predicate(it.value) }

fun PositionType.positionPolicy(): PositionPolicy {
    return when (this) {
        PositionType.Normal -> PositionPolicy(
            includePnl = true,
            includeMaxPositionCount = true,
            includeFundsInvestedSum = true,
            includeFundingFeeCalculation = true
        )
        PositionType.Launch,
        PositionType.Manual -> PositionPolicy(
            includePnl = false,
            includeMaxPositionCount = false,
            includeFundsInvestedSum = false,
            includeFundingFeeCalculation = false
        )
    }
}
