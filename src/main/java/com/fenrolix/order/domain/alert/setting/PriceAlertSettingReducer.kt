/*
 * Initialize always yields a fresh loaded state. The public-flow and metadata responses copy their
 * payloads into the state only when it is already loaded. Every other action leaves the state
 * unchanged.
 */
package com.fenrolix.order.domain.alert.setting

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class PriceAlertSettingReducer : Reducer<PriceAlertSettingState> {
    override fun reduce(
        state: PriceAlertSettingState,
        action: Action
    ) = if (action is PriceAlertSettingAction) {
        when (action) {
            is PriceAlertSettingInitializeAction -> PriceAlertSettingLoadedState()
            is ResponsePriceAlertSettingPublicFlowAction -> state.update {
                it.copy(pSwapDetailFlow = action.pSwapDetailFlow)
            }
            is ResponsePriceAlertSettingPublicMetaDataAction -> state.update {
                it.copy(instrumentVO = action.instrumentVO, type = action.type)
            }

            else -> state
        }
    } else state

    /**
     * Runs block only on a loaded state and returns any other state as it is, so a response that
     * arrives before initialize is dropped.
     */
    fun PriceAlertSettingState.update(block: (PriceAlertSettingLoadedState) -> PriceAlertSettingState): PriceAlertSettingState =
        if (this is PriceAlertSettingLoadedState) block(this) else this
}
