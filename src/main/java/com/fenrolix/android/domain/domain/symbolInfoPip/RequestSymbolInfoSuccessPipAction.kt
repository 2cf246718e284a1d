/*
 * Carries the loaded PiP data: the instrument, live flows of swap values and position maps, and
 * the first chart points. The reducer copies every field unchanged into
 * SymbolInfoPipDataLoadedState.
 */
package com.fenrolix.android.domain.domain.symbolInfoPip

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.order.pip.SymbolInfoPipVO
import com.fenrolix.android.entities.position.PositionVO
import kotlinx.coroutines.flow.Flow

data class RequestSymbolInfoSuccessPipAction(
    val instrument: InstrumentVO,
    val pswapsFlow: Flow<PSwapVO>,
    val positionMapFlow: Flow<PrexMutableMap<String, PositionVO>>,
    val initialChartData: List<SymbolInfoPipVO.ChartDataVO>,
) : SymbolInfoPipAction()
