/*
 * Builds the read model for a leverage-adjustment sheet aimed at either an existing position or an
 * order being entered. Two factory functions map a position with its instrument, or a perpetual
 * order, into one data class holding current leverage, a hard range and an available range. Each
 * instance derives its field and slider models from those values when constructed.
 */
package com.fenrolix.order.presentation.adjustLeverage

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderVO
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO

/**
 * The field and slider models are class-body properties, so copy() rebuilds them, but equals and
 * hashCode ignore them.
 */
data class AdjustLeverageSheetRO(
    val adjustTarget: AdjustTarget,
    val symbol: String,
    val slot: Int,
    val currentLeverage: PrexNumber,
    val rangeLeverageHardLimit: ClosedRange<PrexNumber>,
    val rangeLeverageAvailableLimit: ClosedRange<PrexNumber> // may be narrower than the hard limit
) {
    enum class AdjustTarget {
        Position,
        Order,
        Invalid
    }

    companion object {
        /**
         * Placeholder state: Invalid target, slot -1 (the slot orders also use) and zero-width
         * zero ranges.
         */
        val empty = AdjustLeverageSheetRO(
            adjustTarget = AdjustTarget.Invalid,
            symbol = "",
            slot = -1,
            currentLeverage = PrexNumber.ZERO,
            rangeLeverageHardLimit = PrexNumber.ZERO..PrexNumber.ZERO,
            rangeLeverageAvailableLimit = PrexNumber.ZERO..PrexNumber.ZERO
        )
    }

    val inputFieldRO: LeverageInputFieldRO = leverageInputFieldRO()
    /**
     * This runs after the constructor properties are set, so the sheet it receives is fully
     * populated.
     */
    val inputSliderRO: LeverageInputSliderRO = leverageInputSliderRO(this)
}

fun adjustLeverageSheetRO(positionVO: PositionVO, instrumentVO: InstrumentVO): AdjustLeverageSheetRO {
    val initLeverage = positionVO.initLeverage.toPrexNumber()

    // The lower bound is fixed at 1 and the instrument maximum is raised to at least 1, so a
    // maximum of 0 gives 1..1.
    val rangeHardLimit = lazy {
        val min = 1.toPrexNumber()
        min..instrumentVO.maxLeverageHardLimit.coerceAtLeast(min)
    }
    // Available range starts no lower than the position's current leverage
    val rangeAvailable = lazy {
        // A hard range of 1..100 with initial leverage 20 gives 20..100, and initial leverage 0.5
        // gives 1..100.
        val min = PrexNumber.max(rangeHardLimit.value.start, initLeverage)
        min..rangeHardLimit.value.endInclusive
    }

    return AdjustLeverageSheetRO(
        adjustTarget = AdjustLeverageSheetRO.AdjustTarget.Position,
        symbol = positionVO.symbolName,
        slot = positionVO.slot,
        currentLeverage = initLeverage,
        rangeLeverageHardLimit = rangeHardLimit.value,
        rangeLeverageAvailableLimit = rangeAvailable.value
    )
}

/**
 * Orders have no slot, so -1. Only MarginOrderVO takes its available range from
 * leverageRangeByInputMarginInQuoteCurrency; other orders use the configured range for both
 * limits.
 */
internal fun PerpetualOrderVO.adjustLeverageSheetRO(): AdjustLeverageSheetRO =
    when (this) {
        is MarginOrderVO -> {
            AdjustLeverageSheetRO(
                adjustTarget = AdjustLeverageSheetRO.AdjustTarget.Order,
                symbol = instrumentVO.symbol,
                slot = -1,
                currentLeverage = this.inputLeverage,
                rangeLeverageHardLimit = this.leverageConfigVO.rangeLeverage,
                rangeLeverageAvailableLimit = this.leverageRangeByInputMarginInQuoteCurrency,
            )
        }

        else -> {
            AdjustLeverageSheetRO(
                adjustTarget = AdjustLeverageSheetRO.AdjustTarget.Order,
                symbol = instrumentVO.symbol,
                slot = -1,
                currentLeverage = this.inputLeverage,
                rangeLeverageHardLimit = this.leverageConfigVO.rangeLeverage,
                rangeLeverageAvailableLimit = this.leverageConfigVO.rangeLeverage,
            )
        }
    }
