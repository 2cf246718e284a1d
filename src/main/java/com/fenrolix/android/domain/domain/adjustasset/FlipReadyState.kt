package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.entities.position.PositionVO
import kotlinx.coroutines.flow.Flow

/**
 * Inputs a flip needs once it can be requested. Price, position and accounts arrive as flows, so
 * holders must collect them.
 */
internal data class FlipReadyState(
    val positionKey: String,
    val instrumentVO: InstrumentVO,
    val pSwapFlow: Flow<PSwapVO>,
    val positionFlow: Flow<PositionVO>,
    val wsAccountMapFlow: Flow<PrexMutableMap<String, WsPrivateAccountVO>>,
    val doNotShowPreviewChecked: Boolean,
    val positionId: String,
    val lossProtectionVO: LossProtectionVO
) : InstantFlipState()
