/*
 * Describes the ready stage of adjusting funds: position and margin come as flows of updates,
 * while instrument, chart and amount-input values are fixed snapshots.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.position.PositionVO
import kotlinx.coroutines.flow.Flow

data class AdjustFundsReadyState(
    val positionFlow: Flow<PositionVO>,
    val marginFlow: Flow<MarginVO>,
    val instrumentVO: InstrumentVO,
    val isChartOpened: Boolean,
    val chartWebUrl: String,
    val hasInputAmountTextFocus: Boolean,
    val inputAmount: String
) : AdjustFundsState()
