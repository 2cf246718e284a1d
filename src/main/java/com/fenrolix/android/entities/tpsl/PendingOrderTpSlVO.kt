/*
 * Models a take-profit or stop-loss setting on a pending order. It derives the liquidation price,
 * position side, estimated profit or loss and a validation message from the order's side,
 * leverage, amount and entry price, together with the shared market settings in baseTpSl. The
 * pending order's trigger price serves as the entry price. Instances are built with create and
 * replaced through copy when socket data or base settings change. Every derived property is
 * recomputed on each read.
 */
package com.fenrolix.android.entities.tpsl

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.formula.OrderFormula
import com.fenrolix.android.formula.OrderV2Formula
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class PendingOrderTpSlVO(
    override val baseTpSl: BaseTpSl,
    override val initLeverage: Int,
    override val entryPrice: PrexNumber,
    val orderId: String?,
    private val orderAmount: PrexNumber,
    private val orderSide: OrderSide,
) : TpSl {

    /**
     * Chooses the buy or sell formula by orderSide, using maintenance margin rate, tick size and
     * price precision from baseTpSl; an invalid side yields zero.
     */
    override val liqPrice: PrexNumber
        get() = when (orderSide) {
            OrderSide.ORDER_SIDE_BUY -> OrderV2Formula.buyOrderLiqPrice(
                entryPrice,
                initLeverage,
                baseTpSl.maintMarginRate,
                baseTpSl.tickSize,
                baseTpSl.pricePrecision
            )
            OrderSide.ORDER_SIDE_SELL -> OrderV2Formula.sellOrderLiqPrice(
                entryPrice,
                initLeverage,
                baseTpSl.maintMarginRate,
                baseTpSl.tickSize,
                baseTpSl.pricePrecision
            )
            OrderSide.ORDER_SIDE_INVALID -> PrexNumber.ZERO
        }

    override val hasLiqPrice: Boolean
        get() = OrderFormula.hasLiquidationPrice(initLeverage)

    override val amount: PrexNumber
        get() = orderAmount

    /**
     * A buy order opens a long position and a sell order a short one; INVALID maps to NONE, which
     * makes the exceed checks return false.
     */
    override val side: PositionSide
        get() = when (orderSide) {
            OrderSide.ORDER_SIDE_BUY -> PositionSide.LONG
            OrderSide.ORDER_SIDE_SELL -> PositionSide.SHORT
            OrderSide.ORDER_SIDE_INVALID -> PositionSide.NONE
        }

    /**
     * Profit or loss at the tp/sl trigger price measured from the entry price; the boolean tells
     * the formula whether the order is a buy. A zero trigger price, meaning none is set, gives
     * zero without calling the formula.
     */
    override val pnlHardNumber: PrexNumber
        get() = if (triggerTpSlOrderPrice().isZero()) {
            PrexNumber.ZERO
        } else {
            when (orderSide) {
                OrderSide.ORDER_SIDE_BUY -> OrderV2Formula.pendingOrderUnrealizedPnl(
                    triggerTpSlOrderPrice(),
                    entryPrice,
                    orderAmount,
                    true
                )
                OrderSide.ORDER_SIDE_SELL -> OrderV2Formula.pendingOrderUnrealizedPnl(
                    triggerTpSlOrderPrice(),
                    entryPrice,
                    orderAmount,
                    false
                )
                OrderSide.ORDER_SIDE_INVALID -> PrexNumber.ZERO
            }
        }

    /**
     * Built from pnlHardNumber, so it shares its side and trigger-price handling.
     */
    override val pnlPercent: PrexNumber
        get() = OrderV2Formula.pendingOrderUnrealizedPnlPercent(
            pnlHardNumber,
            orderAmount,
            initLeverage
        )

    /**
     * Checks run in this order and only the first match produces a message: a zero trigger price
     * gives no error, then the entry-price check, then the liquidation-price check.
     */
    override val errorMessage: String?
        get() {
            return when {
                triggerTpSlOrderPrice().isZero() -> null
                isExceededOrderPrice() -> exceededOrderPriceErrorString()
                isExceededLiquidationPrice() -> exceededLiquidationPriceErrorString()
                else -> null
            }
        }

    /**
     * A take profit must lie past the entry price in the profitable direction and a stop loss in
     * the losing direction; equality also counts as exceeded. Example: for a long with entry 100,
     * a take profit at 100 or 95 is exceeded and one at 105 is not; for a short the comparisons
     * flip. Other category strings, or side NONE, give false.
     */
    private fun isExceededOrderPrice(): Boolean {
        return when (side) {
            PositionSide.LONG -> {
                when (baseTpSl.tpSlPageCategory) {
                    "TAKE_PROFIT" -> {
                        triggerTpSlOrderPrice() <= entryPrice
                    }
                    "STOP_LOSS" -> {
                        triggerTpSlOrderPrice() >= entryPrice
                    }
                    else -> false
                }
            }
            PositionSide.SHORT -> {
                when (baseTpSl.tpSlPageCategory) {
                    "TAKE_PROFIT" -> {
                        triggerTpSlOrderPrice() >= entryPrice
                    }
                    "STOP_LOSS" -> {
                        triggerTpSlOrderPrice() <= entryPrice
                    }
                    else -> false
                }
            }
            else -> false
        }
    }

    /**
     * Same rule as isExceededOrderPrice, but compared against baseTpSl.midPrice instead of the
     * entry price.
     */
    private fun isExceededMarketPrice(): Boolean {
        return when (side) {
            PositionSide.LONG -> {
                when (baseTpSl.tpSlPageCategory) {
                    "TAKE_PROFIT" -> {
                        triggerTpSlOrderPrice() <= baseTpSl.midPrice
                    }

                    "STOP_LOSS" -> {
                        triggerTpSlOrderPrice() >= baseTpSl.midPrice
                    }

                    else -> false
                }
            }

            PositionSide.SHORT -> {
                when (baseTpSl.tpSlPageCategory) {
                    "TAKE_PROFIT" -> {
                        triggerTpSlOrderPrice() >= baseTpSl.midPrice
                    }

                    "STOP_LOSS" -> {
                        triggerTpSlOrderPrice() <= baseTpSl.midPrice
                    }

                    else -> false
                }
            }

            else -> false
        }
    }

    override fun updateBaseTpSl(baseTpSl: BaseTpSl): TpSl {
        return copy(
            baseTpSl = baseTpSl
        )
    }

    /**
     * Takes the latest contract data and sets isClosed when the pending order map has no entry for
     * orderId.
     */
    fun copyWithSocketData(socketTables: SocketTables): PendingOrderTpSlVO {
        return copy(
            baseTpSl = baseTpSl.copy(
                pSwapVO = socketTables.pSwapVO,
                isClosed = socketTables.pendingOrderMap.containsKey(orderId).not()
            )
        )
    }

    companion object {
        /**
         * With side INVALID and leverage -1, this instance has zero liquidation price and pnl and
         * side NONE.
         */
        val empty = PendingOrderTpSlVO(
            baseTpSl = BaseTpSl.empty,
            initLeverage = -1,
            entryPrice = PrexNumber.ZERO,
            orderId = null,
            orderAmount = PrexNumber.ZERO,
            orderSide = OrderSide.ORDER_SIDE_INVALID
        )

        fun create(
            baseTpSl: BaseTpSl,
            pendingOrder: PendingOrderVO,
        ): PendingOrderTpSlVO {
            // The pending order's triggerPrice becomes entryPrice, which every comparison and
            // formula here uses.
            return PendingOrderTpSlVO(
                baseTpSl = baseTpSl,
                initLeverage = pendingOrder.initLeverage,
                entryPrice = pendingOrder.triggerPrice,
                orderId = pendingOrder.orderId,
                orderAmount = pendingOrder.amount,
                orderSide = pendingOrder.orderSide
            )
        }
    }

    data class SocketTables(
        val pSwapVO: PSwapVO,
        val pendingOrderMap: PrexMutableMap<String, PendingOrderVO>
    )
}
