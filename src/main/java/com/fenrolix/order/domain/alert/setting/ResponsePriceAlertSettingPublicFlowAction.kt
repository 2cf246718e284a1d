/*
 * Wraps a Flow of PSwapVO values as a PriceAlertSettingAction, so equality uses the Flow object's
 * own equals.
 */
package com.fenrolix.order.domain.alert.setting

import com.fenrolix.android.entities.instrument.PSwapVO
import kotlinx.coroutines.flow.Flow

data class ResponsePriceAlertSettingPublicFlowAction(val pSwapDetailFlow: Flow<PSwapVO>) : PriceAlertSettingAction()
