/*
 * Holds the partial-close form as one immutable state: live position, margin, swap and
 * private-account streams, plus a fixed instrument, the typed close amount, chosen percentage,
 * input focus and loss-protection data.
 */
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
 * As a data class, an edit such as new input text is made with copy, which keeps the four flows
 * and other fields unchanged.
 */
data class PositionPartialCloseReadyState(
    val positionFlow: Flow<PositionVO>,
    val marginFlow: Flow<MarginVO>,
    val pSwapFlow: Flow<PSwapVO>,
    val privateAccountMapFlow: Flow<PrexMutableMap<String, WsPrivateAccountVO>>,
    val instrumentVO: InstrumentVO,
    val closeAmountInput: String,
    val selectedPercent: PrexNumber,
    val hasInputFocus: Boolean,
    val lossProtectionVO: LossProtectionVO,
): AdjustAssetState()
