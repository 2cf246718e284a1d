/*
 * A CloseState built when a partial close is submitted, bundling instrument, position, swap,
 * private account and loss protection data with the selected percentage.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class PositionPartialCloseSubmittedState(
    val instrumentVO: InstrumentVO,
    val positionVO: PositionVO,
    val pSwapVO: PSwapVO,
    val wsPrivateAccountVO: WsPrivateAccountVO,
    val selectedPercent: PrexNumber,
    val lossProtectionVO: LossProtectionVO,
) : CloseState()
