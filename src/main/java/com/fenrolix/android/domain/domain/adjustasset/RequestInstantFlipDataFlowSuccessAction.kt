/*
 * Delivers instant-flip data: live swap, position and private-account map streams, a fixed
 * instrument and loss-protection data, plus the position key and id.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.entities.position.PositionVO
import kotlinx.coroutines.flow.Flow

/**
 * wsAccountMapFlow has the same type as privateAccountMapFlow in the partial-close state, so it
 * can be passed there unchanged.
 */
data class RequestInstantFlipDataFlowSuccessAction(
    val positionKey: String,
    val instrumentVO: InstrumentVO,
    val pSwapFlow: Flow<PSwapVO>,
    val positionFlow: Flow<PositionVO>,
    val wsAccountMapFlow: Flow<PrexMutableMap<String, WsPrivateAccountVO>>,
    val positionId: String,
    val lossProtectionVO: LossProtectionVO,
) : InstantFlipAction()
