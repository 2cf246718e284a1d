/*
 * Holds an immutable snapshot of one open position for a partial-close form. `create` copies the
 * position, instrument, swap and account data into flat fields, and seeds the close input with the
 * whole position quantity. Derived values (best offer estimate, remaining size, minimum order
 * quantity) are computed from those fields when an instance is built or first read. Any change,
 * such as new input or fresh socket data, needs a new instance, for example via `copy`, so that
 * the derived values are recomputed.
 */
package com.fenrolix.android.entities.asset

import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.formula.AssetFormula
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import java.math.RoundingMode

data class PositionPartialCloseVO(
    val positionVO: PositionVO,
    val instrumentVO: InstrumentVO,
    val pSwapVO: PSwapVO,
    val wsPrivateAccountVO: WsPrivateAccountVO,
    val marginVO: MarginVO,
    val icon: String,
    val displayShortName: String,
    val initLeverage: Int,
    val qtyPrecision: Int,
    val pricePrecision: Int,
    val liqPrice: PrexNumber,
    val position: PrexNumber,
    val avgEntryPrice: PrexNumber,
    val unrealizedPnl: PrexNumber,
    val investedFunds: PrexNumber,
    val initMargin: PrexNumber,
    val hasFocusOnEditText: Boolean,
    val currentWholePositionQty: String,
    val closeAmountInput: String,
    val selectedPercent: PrexNumber,
    val midPrice: PrexNumber,
    private val notionalMinOrderAmount: PrexNumber,
    private val unitOrderQty: PrexNumber,
    val lossProtectionVO: LossProtectionVO,
) {
    val symbol = instrumentVO.symbol
    val slot = positionVO.slot
    /**
     * It is only read by `bestOfferEstimate`, and it is still 0.0 when that runs, because property
     * initializers run in declaration order.
     */
    private var difference=0.0
    /**
     * True when the instrument symbol is empty. Callers can use it to tell a placeholder from a
     * real snapshot.
     */
    val isEmpty = symbol.isEmpty()

    companion object {
        // Placeholder instance: leverage -1, both precisions 0, zero numbers, empty strings, and
        // the selected percent set to 100.
        fun empty() = PositionPartialCloseVO(
            instrumentVO = InstrumentVO.empty(),
            positionVO = PositionVO.empty(),
            pSwapVO = PSwapVO.empty(),
            wsPrivateAccountVO = WsPrivateAccountVO.empty(),
            marginVO = MarginVO.empty(),
            icon = "",
            displayShortName = "",
            initLeverage = -1,
            qtyPrecision = 0,
            pricePrecision = 0,
            liqPrice = PrexNumber.ZERO,
            investedFunds = PrexNumber.ZERO,
            position = PrexNumber.ZERO,
            unrealizedPnl = PrexNumber.ZERO,
            avgEntryPrice = PrexNumber.ZERO,
            initMargin = PrexNumber.ZERO,
            hasFocusOnEditText = false,
            currentWholePositionQty = "",
            closeAmountInput = "",
            selectedPercent = PrexNumber.fromNumber(100.0f),
            midPrice=PrexNumber.ZERO,
            notionalMinOrderAmount = PrexNumber.ZERO,
            unitOrderQty = PrexNumber.ZERO,
            lossProtectionVO = LossProtectionVO.empty
        )
        fun create(
            instrumentVO: InstrumentVO,
            positionVO: PositionVO,
            wsPrivateAccountVO: WsPrivateAccountVO,
            marginVO: MarginVO,
            pSwapVO: PSwapVO,
            currentWholePositionQty: String,
            selectedPercent: PrexNumber,
            hasFocusOnEditText: Boolean,
            lossProtectionVO: LossProtectionVO,
        ) : PositionPartialCloseVO {
            // `closeAmountInput` starts equal to `currentWholePositionQty`, so the form opens set
            // to close that whole quantity.
            return PositionPartialCloseVO(
                instrumentVO = instrumentVO,
                icon = instrumentVO.icon,
                displayShortName = instrumentVO.displayShortName,
                initLeverage = positionVO.initLeverage,
                qtyPrecision = instrumentVO.qtyPrecision,
                pricePrecision = instrumentVO.pricePrecision,
                liqPrice = positionVO.liquidationPrice,
                position = positionVO.position,
                avgEntryPrice = positionVO.avgEntryPrice.setDisplayPrecision(instrumentVO.pricePrecision),
                unrealizedPnl = positionVO.unrealizedPnl,
                investedFunds = positionVO.fundsInvested,
                initMargin = positionVO.isolatedMarginInitial,
                pSwapVO = pSwapVO,
                wsPrivateAccountVO = wsPrivateAccountVO,
                marginVO = marginVO,
                positionVO = positionVO,
                hasFocusOnEditText = hasFocusOnEditText,
                currentWholePositionQty = currentWholePositionQty,
                closeAmountInput = currentWholePositionQty,
                selectedPercent = selectedPercent,
                midPrice = pSwapVO.midPrice,
                notionalMinOrderAmount = instrumentVO.notionalMinOrderAmount,
                unitOrderQty = instrumentVO.unitOrderQty.toPrexNumber(),
                lossProtectionVO = lossProtectionVO
            )
        }
    }
    /**
     * Computed once on first read and always equal to `unrealizedPnl`.
     */
    val pnlHardNumber by lazy { unrealizedPnl }

    /**
     * Closing a long sells at the bid and closing a short buys at the ask. With `difference` at
     * 0.0 the multiplier is 1, so the estimate is the raw bid or ask rounded to `pricePrecision`.
     */
    val bestOfferEstimate = when (positionVO.isLongPosition()) {
        true -> positionVO.bidPrice.mul(1 - difference).setDisplayPrecision(instrumentVO.pricePrecision)
        false -> positionVO.askPrice.mul(1 + difference).setDisplayPrecision(instrumentVO.pricePrecision)
    }

    /**
     * The position quantity that is left after the close, formatted to `qtyPrecision`. For
     * example, a position of 5 with an input of "2" gives "3". It is computed once, so a new input
     * needs a new instance.
     */
    val closeAmountSize by lazy {
         positionVO.position.sub(closeAmountInput.toPrexNumber())
            .toString(instrumentVO.qtyPrecision)
    }

    /**
     * `AssetFormula` turns the notional minimum and the value of one unit at `midPrice` into an
     * amount. That amount is divided by `midPrice` and rounded UP to `qtyPrecision`. For example,
     * 10 / 3 = 3.333… becomes 3.34 at precision 2, which keeps the resulting order at or above the
     * minimum.
     */
    val minOrderQty by lazy {
        AssetFormula.minOrderAmount(
            notionalMinOrderAmount,
            AssetFormula.amountOfSingleUnit(unitOrderQty, midPrice),
            1
        ).setDisplayPrecision(qtyPrecision)
            .safeDiv(midPrice)
            .round(qtyPrecision, RoundingMode.UP)
    }

    /**
     * Groups the four objects that hold the position, margin, swap and account data, which
     * `create` also takes.
     */
    data class SocketTables(
        val positionVO: PositionVO,
        val marginVO: MarginVO,
        val pSwapDetailVO: PSwapVO,
        val wsPrivateAccountVO: WsPrivateAccountVO
    )
}
