/*
 * Turns position mode actions into the next PositionModeState. Init replaces any state with a
 * default PositionModeLoadedState. The flow response, and the change request, response and error
 * actions, copy into that loaded state through update. Until init has run, these actions have no
 * effect. The flow request, and any action outside PositionModeAction, return the given state
 * unchanged.
 */
package com.fenrolix.android.domain.domain.positionMode

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class PositionModeReducer : Reducer<PositionModeState> {
    override fun reduce(state: PositionModeState, action: Action): PositionModeState {
        // The given state is the default, so unhandled actions return it as is.
        var newState: PositionModeState = state
        if (action is PositionModeAction) {
            when (action) {
                // The action is a singleton object, so it is matched by equality rather than by
                // type.
                PositionModeInitAction -> {
                    newState = PositionModeLoadedState()
                }
                is ResponsePositionModeFlowAction -> {
                    // Replaces any earlier flow and keeps the current isLoading value.
                    newState = state.update { copy(positionModeFlow = action.positionModeFlow) }
                }
                is RequestChangePositionModeAction -> {
                    // For example, loaded(isLoading=false) plus a change request gives
                    // isLoading=true, and a later response or error sets it back to false.
                    newState = state.update { copy(isLoading = true) }
                }
                is ResponseChangePositionModeAction -> {
                    newState = state.update { copy(isLoading = false) }
                }
                is ErrorChangePositionModeAction -> {
                    // A failure resets the flag just as a success does.
                    newState = state.update { copy(isLoading = false) }
                }

                is RequestPositionModeFlowAction -> Unit
            }
        }
        return newState
    }

    // Applies the transform only when the state is already loaded; other states pass through unchanged.
    private fun PositionModeState.update(stateTransform: PositionModeLoadedState.() -> PositionModeState): PositionModeState {
        // For example, a change request on PositionModeInitState returns that same init state.
        return when (this) {
            is PositionModeLoadedState -> stateTransform()
            else -> this
        }
    }
}
