/*
 * Delivers the position mode flow, which the reducer stores in a loaded state in place of any
 * earlier flow.
 */
package com.fenrolix.android.domain.domain.positionMode

import com.fenrolix.android.entities.tradeMode.PositionModeVO
import kotlinx.coroutines.flow.Flow

data class ResponsePositionModeFlowAction(val positionModeFlow: Flow<PositionModeVO>) : PositionModeAction()
