/*
 * Delivers adjust-funds data: live position and margin streams, a fixed instrument, whether the
 * chart is open with its web address, and the starting input amount.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.position.PositionVO
import kotlinx.coroutines.flow.Flow

data class RequestAdjustFundsInfoSuccessAction(
    val positionFlow: Flow<PositionVO>,
    val marginFlow: Flow<MarginVO>,
    val instrumentVO: InstrumentVO,
    val isChartOpened: Boolean,
    val chartWebUrl: String,
    val initInputAmount: String,
) : AdjustFundsAction()
