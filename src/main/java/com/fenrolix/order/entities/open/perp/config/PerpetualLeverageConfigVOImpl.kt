/*
 * Derives leverage settings for one instrument from the account's position mode, its positions and
 * its pending orders. Each property is lazy, so it is computed from the maps on first read and
 * then kept, even if the maps change later. In OneWay mode the slot-0 position for the instrument
 * is the anchor. Leverage locks when that anchor holds a position, or when it exists and an open
 * order is pending, and its initLeverage becomes the locked value. The other modes never lock.
 */
package com.fenrolix.order.entities.open.perp.config

import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.isOpenOrder
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

internal class PerpetualLeverageConfigVOImpl(
    private val instrumentVO: InstrumentVO,
    private val positionMap: PrexMutableMap<String, PositionVO>,
    private val pendingOrderMap: PrexMutableMap<String, PendingOrderVO>,
    private val wsAccountVO: WsPrivateAccountVO,
) : PerpetualLeverageConfigVO {
    override val rangeLeverage: ClosedRange<PrexNumber> by lazy {
        // The upper bound is raised to 1 when the hard limit is below it, so the range is never
        // empty; a limit of 0 gives 1..1.
        1.toPrexNumber()..instrumentVO.maxLeverageHardLimit.coerceAtLeast(1.toPrexNumber())
    }

    private val anchoredPosition: PositionVO? by lazy {
        when (wsAccountVO.positionModeVO) {
            PositionModeVO.MultiplePositions -> null
            PositionModeVO.OneWay ->  positionMap.values.firstOrNull { it.symbolName == instrumentVO.symbol && it.slot == 0 }
            PositionModeVO.Invalid -> null
        }
    }

    override val isLeverageLocked: Boolean by lazy {
        when (wsAccountVO.positionModeVO) {
            PositionModeVO.MultiplePositions -> false
            PositionModeVO.OneWay -> {
                // Elvis binds tighter than ||, so this reads as (anchor has a position) || (anchor
                // exists && any open order for this symbol), with no slot check on the order.
                anchoredPosition?.hasPosition() ?: false
                    || anchoredPosition != null && pendingOrderMap.values.any {
                        it.symbolName == instrumentVO.symbol && it.isOpenOrder()
                    }
            }
            PositionModeVO.Invalid -> false
        }
    }


    override val lockedLeverage: PrexNumber by lazy {
        // Zero whenever there is no anchor, which covers every mode except OneWay.
        anchoredPosition?.initLeverage?.toPrexNumber() ?: PrexNumber.ZERO
    }

    // empty variables
    companion object {
        val empty = PerpetualLeverageConfigVOImpl(
            InstrumentVO.empty(),
            PrexMutableMap(), PrexMutableMap(),
            wsAccountVO = WsPrivateAccountVO.empty(),
        )
    }

}
