/*
 * Keeps the stake-result VO in step with auto-convert changes. changeReducers maps a state class
 * to a suspend reducer that takes that state, typed as Any, together with the current VO and
 * returns the next VO.
 */
package com.fenrolix.android.prex.presentations.ui.addStake.result

import com.fenrolix.android.domain.domain.earn.LaunchpoolAutoConvertChangedState
import com.fenrolix.android.entities.addStake.AddStakeResultVO
import kotlin.reflect.KClass

object AddStakeResultViewChangeReducers {

    /**
     * The cast relies on the map key pairing this reducer only with
     * LaunchpoolAutoConvertChangedState. A change for launch pool 7 leaves a VO for pool 5
     * untouched.
     */
    private val reducerLaunchPoolAutoConvertChangedState: suspend (Any, AddStakeResultVO) -> AddStakeResultVO = { state, vo ->
        val changedState = state as LaunchpoolAutoConvertChangedState
        if (changedState.launchpoolId == vo.launchPoolId) {
            vo.copy(isAutoConvertOn = changedState.isTurnOn)
        } else {
            vo
        }
    }

    val changeReducers: Map<KClass<*>, suspend (Any, AddStakeResultVO) -> AddStakeResultVO> = mapOf(
        LaunchpoolAutoConvertChangedState::class to reducerLaunchPoolAutoConvertChangedState
    )
}
