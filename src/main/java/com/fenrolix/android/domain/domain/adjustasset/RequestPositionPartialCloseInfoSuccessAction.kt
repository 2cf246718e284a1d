package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.coroutines.flow.Flow

/**
 * Pairs live position, margin, pSwap and private account streams with fixed values read once:
 * instrument, whole position quantity as text, initial selected percent, input focus and loss
 * protection.
 */
internal data class RequestPositionPartialCloseInfoSuccessAction(
    val positionFlow: Flow<PositionVO>,
    val marginFlow: Flow<MarginVO>,
    val pSwapFlow: Flow<PSwapVO>,
    val privateAccountMapFlow: Flow<PrexMutableMap<String, WsPrivateAccountVO>>,
    val instrumentVO: InstrumentVO,
    val currentWholePositionQty: String,
    val initSelectedPercent: PrexNumber,
    val hasInputFocus: Boolean,
    val lossProtectionVO : LossProtectionVO
) : PositionPartialCloseAction()
