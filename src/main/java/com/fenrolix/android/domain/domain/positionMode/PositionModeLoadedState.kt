/*
 * Loaded position mode state: isLoading marks a pending mode change, and positionModeFlow supplies
 * mode values and is empty by default.
 */
package com.fenrolix.android.domain.domain.positionMode

import com.fenrolix.android.entities.tradeMode.PositionModeVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

data class PositionModeLoadedState(
    val isLoading: Boolean = false,
    val positionModeFlow: Flow<PositionModeVO> = emptyFlow()
) : PositionModeState()
