/*
 * A CloseAction carrying a position info result: three flows stream swap, position and account-map
 * updates, while the instrument, loss-protection value and share-to-feed settings arrive as fixed
 * values.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.entities.position.PositionVO
import kotlinx.coroutines.flow.Flow

/**
 * Data class equality compares the three flows with their own equals, so two actions with equal
 * plain fields but different flow objects may not be equal.
 */
data class RequestPositionInfoSuccessAction(
    val pSwapFlow: Flow<PSwapVO>,
    val positionFlow: Flow<PositionVO>,
    val wsAccountMapFlow: Flow<PrexMutableMap<String, WsPrivateAccountVO>>,
    val instrumentVO: InstrumentVO,
    val isFromOrder: Boolean,
    val lossProtectionVO: LossProtectionVO,
    val shareToPositionFeed: Boolean,
    val hasSharedToPositionFeed: Boolean,
    val shareToPositionFeedNudgeViewedCount: Int,
    val shareToPositionFeedNudgeViewedTimestamp: Long
) : CloseAction()
