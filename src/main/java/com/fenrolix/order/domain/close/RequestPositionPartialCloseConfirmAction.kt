/*
 * A CloseAction holding the inputs for confirming a partial close: ids, slot, the request body,
 * instrument, position, swap, account and loss-protection values, the selected percent and an
 * attribution type.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.asset.PositionPartialCloseRequestVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

/**
 * Unlike RequestPositionInfoSuccessAction, every field is a plain value rather than a flow, so the
 * action keeps whatever values it was built with.
 */
data class RequestPositionPartialCloseConfirmAction(
    val positionId: String,
    val symbol: String,
    val slot: Int,
    val req: PositionPartialCloseRequestVO,
    val instrumentVO: InstrumentVO,
    val positionVO: PositionVO,
    val pSwapDetailVO: PSwapVO,
    val wsPrivateAccountVO: WsPrivateAccountVO,
    val selectedPercent: PrexNumber,
    val lossProtectionVO: LossProtectionVO,
    val orderAttributionType: OrderAttributionType
) : CloseAction()
