package com.fenrolix.android.entities.positionItem

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.trade.InstantFlipResponseVO
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import java.math.RoundingMode

internal data class PositionItemVO(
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
     * Posted margin only, without fee or PnL.
     */
    val margin by lazy { positionVO.isolatedMarginInitial + positionVO.isolatedMarginAdded }
    /**
     * The absolute value keeps quantity non-negative whatever the sign of position.
     */
    val qtyInBaseCurrency by lazy { positionVO.position.abs() }
    val qtyInQuoteCurrency by lazy { qtyInBaseCurrency.mul(pSwapVO.midPrice) }
    /**
     * Rounded down so the shown available margin never exceeds the real amount.
     */
    val marginAvailable by lazy { marginVO.isolatedMarginAvailable.round(2, RoundingMode.DOWN) }
    /**
     * Relative to posted margin. For example, 5 PnL on 50 margin is 10%.
     */
    val unrealizedPnlPercent by lazy {
        positionVO.unrealizedPnl.percentOf(
            margin,
            roundingType = PrexRoundingType.pnlPercent
        )
    }
    val closeVO by lazy { PositionItemCloseVO(pSwapVO, instrumentVO, positionVO) }
}
