/*
 * Action carrying what the reducer copies into AddPositionReadyState: flows for the single
 * position, the position map, the pending-order map, margin and swap detail, plus the instrument
 * and device-specific user data. Despite its name, marginMapFlow emits a single MarginVO rather
 * than a map.
 */
package com.fenrolix.order.domain.addposition

import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import kotlinx.coroutines.flow.Flow

data class RequestAddPositionFlowDataSuccessAction(
    val positionFlow: Flow<PositionVO>,
    val positionMapFlow: Flow<PrexMutableMap<String, PositionVO>>,
    val pendingOrderMapFlow: Flow<PrexMutableMap<String, PendingOrderVO>>,
    val marginMapFlow: Flow<MarginVO>,
    val pSwapDetailFlow: Flow<PSwapVO>,
    val instrument: InstrumentVO,
    val deviceSpecificUserDataVO: DeviceSpecificUserDataVO,
) : AddPositionAction()
