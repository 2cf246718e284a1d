/*
 * Wraps a position with shared take-profit/stop-loss settings and derives leverage, prices, side,
 * estimated PnL and an error message for the trigger price. Position-based fields are fixed when
 * the object is built, and the PnL values are computed lazily once per instance. Updates therefore
 * go through copy: updateBaseTpSl swaps the settings, and copyWithSocketData replaces the
 * instrument and the position together.
 */
package com.fenrolix.android.entities.tpsl

import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.formula.OrderFormula
import com.fenrolix.android.formula.TradeFormula
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class PositionTpSlVO(
    override val baseTpSl: BaseTpSl,
    val positionVO: PositionVO
): TpSl {
    companion object {
        fun create(baseTpSl: BaseTpSl, postionVO: PositionVO): PositionTpSlVO {
            return PositionTpSlVO(baseTpSl = baseTpSl, positionVO = postionVO)
        }

        val empty = PositionTpSlVO(BaseTpSl.empty, PositionVO.empty())
    }

    override val initLeverage: Int = positionVO.initLeverage
    /**
     * The entry price takes the settings' price precision for display.
     */
    override val entryPrice: PrexNumber = positionVO.avgEntryPrice.setDisplayPrecision(baseTpSl.pricePrecision)
    override val liqPrice: PrexNumber = positionVO.liquidationPrice
    override val hasLiqPrice: Boolean = positionVO.hasLiquidationPrice
    val position: PrexNumber = positionVO.position
    val initMargin: PrexNumber = positionVO.isolatedMarginInitial
    private val addedMargin: PrexNumber = positionVO.isolatedMarginAdded
    override val amount: PrexNumber = OrderFormula.amount(position, initLeverage)
    /**
     * The sign of the position gives the side, and a zero position gives NONE.
     */
    override val side: PositionSide = when {
        position > PrexNumber.ZERO -> PositionSide.LONG
        position < PrexNumber.ZERO -> PositionSide.SHORT
        else -> PositionSide.NONE
    }

    /**
     * A zero trigger price yields zero PnL. Otherwise PnL is (trigger − entry) × position. For
     * example, (110 − 100) × 2 = 20 for a long, and (90 − 100) × −2 = 20 for a short.
     */
    override val pnlHardNumber: PrexNumber by lazy {
        if (triggerTpSlOrderPrice().isZero()) PrexNumber.ZERO
        else triggerTpSlOrderPrice().sub(entryPrice).mul(position)
    }

    override val pnlPercent: PrexNumber by lazy {
        TradeFormula.unrealizedPnlPercent(pnlHardNumber, initMargin, addedMargin)
    }

    /**
     * The error is recomputed on each read. The mid-price check runs before the liquidation check,
     * so only the first failure is reported.
     */
    override val errorMessage: String?
        get() = when {
            triggerTpSlOrderPrice().isZero() -> null
            isExceededMarketPrice() -> exceededMarketPriceErrorString()
            isExceededLiquidationPrice() -> exceededLiquidationPriceErrorString()
            else -> null
        }

    /**
     * This flags a trigger already on the wrong side of the mid price. For example, with a mid
     * price of 100, a long take-profit at 95 is flagged. Unknown categories and a NONE side return
     * false.
     */
    private fun isExceededMarketPrice(): Boolean {
        when (side) {
            PositionSide.LONG -> {
                return when(baseTpSl.tpSlPageCategory) {
                    "TAKE_PROFIT" -> triggerTpSlOrderPrice() <= baseTpSl.midPrice
                    "STOP_LOSS" -> triggerTpSlOrderPrice() >= baseTpSl.midPrice
                    else -> false
                }
            }
            PositionSide.SHORT -> {
                return when(baseTpSl.tpSlPageCategory) {
                    "TAKE_PROFIT" -> triggerTpSlOrderPrice() >= baseTpSl.midPrice
                    "STOP_LOSS" -> triggerTpSlOrderPrice() <= baseTpSl.midPrice
                    else -> false
                }
            }
            else -> return false
        }
    }

    override fun updateBaseTpSl(baseTpSl: BaseTpSl): TpSl {
        return copy(baseTpSl = baseTpSl)
    }

    data class SocketTables(val pSwapVO: PSwapVO, val positionVO: PositionVO)
    
    fun copyWithSocketData(socketTables: SocketTables): PositionTpSlVO {
        return this.copy(
            baseTpSl = baseTpSl.copy(pSwapVO = socketTables.pSwapVO),
            positionVO = socketTables.positionVO
        )
    }
}
