/*
 * Holds the state for adding or removing isolated margin on one position, built from instrument,
 * margin and position snapshots. create assembles it from those snapshots, and copyWithSocketData
 * later refreshes only the position and margin figures from a SocketTables pair, keeping the
 * user's input, focus, chart state and instrument. newLiqPrice previews the liquidation price
 * after the entered amount is applied. The amount cap in availableMaxAmount depends on the
 * category: ADD_FUNDS uses the margin's available balance, any other category uses the position's
 * removable margin.
 */
package com.fenrolix.android.entities.asset

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.formula.AssetFormula
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

data class AdjustFundsVO(
    val adjustFundsCategory: AdjustFundsCategory,
    val icon: String,
    val displayShortName: String,
    val isChartOpened: Boolean,
    val chartWebUrl: String,
    val initLeverage: Int,
    val inputAmount: String,
    val inputAmountHasFocus: Boolean,
    val orderId: String?,
    val position: PrexNumber,
    val qtyPrecision: Int,
    val pricePrecision: Int,
    val investedFunds: PrexNumber,
    val liqPrice: PrexNumber,
    val availableMaxAmount: PrexNumber,
    val instrumentVO: InstrumentVO,
    val positionVO: PositionVO,
    val currentFundsInvested: PrexNumber,
    val isolatedMarginRemovable: PrexNumber,
) {
    val symbol = instrumentVO.symbol
    val slot = positionVO.slot
    /**
     * isEmpty is true only when the instrument's symbol string has no characters.
     */
    val isEmpty = symbol.isEmpty()

    // 새로운 청산가 계산
    val newLiqPrice: PrexNumber? by lazy {
        // The value is computed once per instance, but every copy() builds a new instance, so a
        // changed inputAmount gets a fresh preview.
        if (inputAmount.toPrexNumber(PrexNumber.ZERO).isZero()) return@lazy null // 만약 금액 비어있으면 null 처리
        // Only removals are capped here; an ADD_FUNDS amount above availableMaxAmount still
        // produces a preview.
        if (adjustFundsCategory == AdjustFundsCategory.REMOVE_FUNDS && inputAmount.toPrexNumber() > isolatedMarginRemovable) return@lazy null // 만약 금액 제거 시 removable 금액보다 넘어가면 null 처리

        // The amount is signed by category, so ADD_FUNDS with "50" passes 50, while REMOVE_FUNDS
        // or NONE with "50" passes -50. It is applied to the margin assigned from initial, added
        // and realized-fee figures.
        AssetFormula.newLiquidationPrice(
            instrumentVO.maintMarginRate,
            positionVO.avgEntryPrice,
            positionVO.position,
            AssetFormula.isolatedMarginAssigned(
                positionVO.isolatedMarginInitial,
                positionVO.isolatedMarginAdded,
                positionVO.isolatedMarginRealizedFee
            ),
            if (adjustFundsCategory == AdjustFundsCategory.ADD_FUNDS) inputAmount.toPrexNumber() else inputAmount.toPrexNumber().mul(-1)
        )
    }

    /**
     * Groups the position and margin snapshots that copyWithSocketData needs together.
     */
    data class SocketTables(
        val positionVO: PositionVO,
        val marginVO: MarginVO
    )

    /**
     * The instrument is not replaced, so maintMarginRate and the precisions stay as set by create.
     * Fields not named in the copy carry over unchanged.
     */
    fun copyWithSocketData(
        sockets: SocketTables
    ): AdjustFundsVO {
        return this.copy(
            positionVO = sockets.positionVO,
            initLeverage = sockets.positionVO.initLeverage,
            position = sockets.positionVO.position,
            investedFunds = sockets.positionVO.fundsInvested,
            availableMaxAmount =  if (adjustFundsCategory == AdjustFundsCategory.ADD_FUNDS) sockets.marginVO.isolatedMarginAvailable
                                  else sockets.positionVO.isolatedMarginRemovable,
            isolatedMarginRemovable = sockets.positionVO.isolatedMarginRemovable,
            currentFundsInvested = AssetFormula.fundsInvested(sockets.positionVO.isolatedMarginInitial, sockets.positionVO.isolatedMarginAdded),
            liqPrice = sockets.positionVO.liquidationPrice
        )
    }

    companion object {
        /**
         * Placeholder with category NONE, blank strings, zero amounts and initLeverage of -1.
         */
        fun empty(): AdjustFundsVO {
            return AdjustFundsVO(
                adjustFundsCategory = AdjustFundsCategory.NONE,
                icon = "",
                displayShortName = "",
                isChartOpened = false,
                chartWebUrl = "",
                initLeverage = -1,
                inputAmount = "",
                inputAmountHasFocus = false,
                orderId = null,
                position = PrexNumber.ZERO,
                qtyPrecision = 0,
                pricePrecision = 0,
                investedFunds = PrexNumber.ZERO,
                liqPrice = PrexNumber.ZERO,
                availableMaxAmount = PrexNumber.ZERO,
                instrumentVO = InstrumentVO.empty(),
                positionVO = PositionVO.empty(),
                currentFundsInvested = PrexNumber.ZERO,
                isolatedMarginRemovable = PrexNumber.ZERO,
            )
        }

        fun create(
            category: AdjustFundsCategory,
            instrumentVO: InstrumentVO,
            marginVO: MarginVO,
            positionVO: PositionVO,
            isChartOpened: Boolean,
            chartWebUrl: String,
            inputAmountHasFocus: Boolean,
            orderId: String?,
            inputAmount: String,
        ): AdjustFundsVO {

            return AdjustFundsVO(
                adjustFundsCategory = category,
                icon = instrumentVO.icon,
                displayShortName = instrumentVO.displayShortName,
                isChartOpened = isChartOpened,
                chartWebUrl = chartWebUrl,
                initLeverage = positionVO.initLeverage,
                inputAmount = inputAmount,
                inputAmountHasFocus = inputAmountHasFocus,
                orderId = orderId,
                position = positionVO.position,
                qtyPrecision = instrumentVO.qtyPrecision,
                pricePrecision = instrumentVO.pricePrecision,
                investedFunds = positionVO.fundsInvested,
                liqPrice = positionVO.liquidationPrice,
                availableMaxAmount = if (category == AdjustFundsCategory.ADD_FUNDS) marginVO.isolatedMarginAvailable
                                    else positionVO.isolatedMarginRemovable,
                instrumentVO = instrumentVO,
                positionVO = positionVO,
                currentFundsInvested = positionVO.isolatedMarginInitial.add(positionVO.isolatedMarginAdded),
                isolatedMarginRemovable = positionVO.isolatedMarginRemovable,
            )
        }
    }
}
