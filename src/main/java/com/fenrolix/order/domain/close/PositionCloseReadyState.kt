package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.entities.position.PositionVO
import kotlinx.coroutines.flow.Flow

/**
 * Holds data required to close position.
 */
data class PositionCloseReadyState(
    val pSwapFlow: Flow<PSwapVO>,
    val positionFlow: Flow<PositionVO>,
    val wsAccountMapFlow: Flow<PrexMutableMap<String, WsPrivateAccountVO>>,

    val instrumentVO: InstrumentVO,
    val isFromOrder: Boolean,

    val lossProtectionVO: LossProtectionVO,

    val shareToPositionFeed: Boolean,
    val shareToPositionFeedNudgeViewedCount: Int,
    val shareToPositionFeedNudgeViewedTimestamp: Long
): CloseState()
