/*
 * State for the add-position flow once its inputs are ready. It holds streams for the position,
 * the position and pending-order maps, margin and swap details. It also holds a fixed instrument
 * and device-specific user data.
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

/**
 * Only instrumentVO and deviceSpecificUserDataVO are plain values here. The five Flow fields give
 * no value until a consumer collects them, so readers of this state must subscribe to see
 * positions, orders, margin or swap data.
 */
data class AddPositionReadyState(
    val positionFlow: Flow<PositionVO>,
    val positionMapFlow: Flow<PrexMutableMap<String, PositionVO>>,
    val pendingOrderMapFlow: Flow<PrexMutableMap<String, PendingOrderVO>>,
    val marginFlow: Flow<MarginVO>,
    val pSwapDetailFlow: Flow<PSwapVO>,
    val instrumentVO: InstrumentVO,
    val deviceSpecificUserDataVO: DeviceSpecificUserDataVO,
): AddPositionState()
