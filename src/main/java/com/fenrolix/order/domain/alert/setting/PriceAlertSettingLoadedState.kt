/*
 * Holds the loaded alert-setting data. Its defaults (empty flow, empty instrument, null type) let
 * the reducer create it on initialize and fill each field as response actions arrive.
 */
package com.fenrolix.order.domain.alert.setting

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.order.entities.AlertTypeVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

data class PriceAlertSettingLoadedState(
    val pSwapDetailFlow: Flow<PSwapVO> = emptyFlow(),
    val instrumentVO: InstrumentVO = InstrumentVO.empty(),
    val type: AlertTypeVO? = null
) : PriceAlertSettingState()
