/*
 * Plain immutable data classes are grouped under one object, each carrying the values for one kind
 * of update. They cover the initial position id and attribution type, replaced entities or maps, a
 * preview flag, an error set, and amount or mode changes.
 */
package com.fenrolix.order.presentation.addPosition

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.order.entities.common.NumberInputVO
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderErrorVO
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderModeVO

/**
 * Acts only as a namespace; the nested classes share no supertype, so a handler must match each
 * one separately.
 */
object AddPositionChange {
    data class Initialized(val positionId: String, val orderAttributionType: OrderAttributionType)
    data class ChangePositionVO(val positionVO: PositionVO)
    data class ChangePSwapVO(val pSwapVO: PSwapVO)
    data class ChangeMargin(val marginVO: MarginVO)
    data class ChangePositionMap(val positionMap: PrexMutableMap<String, PositionVO>)
    data class ChangePendingOrderMap(val pendingOrderMap: PrexMutableMap<String, PendingOrderVO>)
    data class ChangePreview(val visible: Boolean)
    /**
     * A Set, so equal errors collapse into one entry.
     */
    data class ChangeExternalError(val errors: Set<PerpetualOrderErrorVO>)
    data class ChangeOrderModeVO(val orderMode: PerpetualOrderModeVO, val newInput: NumberInputVO)
    /**
     * Holds raw typed text with no NumberInputVO, unlike the mode and percent changes.
     */
    data class ChangeAmountInput(val input: String)
    /**
     * The percent is not range-checked here.
     */
    data class ChangeAmountPercent(val percent: Float, val newInput: NumberInputVO)
}
