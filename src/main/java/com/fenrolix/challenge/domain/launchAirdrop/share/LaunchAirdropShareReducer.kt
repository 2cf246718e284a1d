/*
 * Reduces share actions into the share state. The init action replaces any state with a fresh
 * loaded state holding empty data, and a response action copies its share and referrer data into
 * that loaded state. Every other action, including the request and error actions, returns the
 * input state unchanged.
 */
package com.fenrolix.challenge.domain.launchAirdrop.share

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class LaunchAirdropShareReducer : Reducer<LaunchAirdropShareState> {
    override fun reduce(
        state: LaunchAirdropShareState,
        action: Action
    ): LaunchAirdropShareState {
        var newState = state
        when (action) {
            is LaunchAirdropShareAction -> {
                when (action) {
                    is LaunchAirdropShareInitAction -> {
                        newState = LaunchAirdropShareLoadedState()
                    }

                    is ResponseLaunchAirdropShareDataAction -> {
                        // The copy applies only when the state is already loaded. A response that
                        // arrives while the state is still the init state leaves that state as it
                        // is.
                        newState = newState.update {
                            it.copy(
                                shareVO = action.launchAirdropShareVO,
                                referrerVO = action.referrerVO
                            )
                        }
                    }

                    else -> {}
                }
            }

            else -> {

            }
        }
        return newState
    }

    private fun LaunchAirdropShareState.update(
        block: (LaunchAirdropShareLoadedState) -> LaunchAirdropShareState
    ): LaunchAirdropShareState {
        return when (this) {
            is LaunchAirdropShareLoadedState -> block(this)
            else -> this
        }
    }
}
