/*
 * Turns passkey verification actions into the next PassKeyVerificationState. Both verify requests
 * lead to in progress. Success carries the passkey id. Failure and init lead to their fixed
 * states. The current state is never checked, so any matched action applies from any state, and
 * other actions return the given state unchanged.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class PassKeyVerificationReducer : Reducer<PassKeyVerificationState> {
    override fun reduce(state: PassKeyVerificationState, action: Action): PassKeyVerificationState {
        // The incoming state is the default, so any action that is not a
        // PassKeyVerificationAction, and any unmatched subtype, leaves it unchanged.
        var newState: PassKeyVerificationState = state
        if (action is PassKeyVerificationAction) {
            when (action) {
                is IssuePassKeyVerifyForMfaScopePurposeAction,
                is IssueMfaVerifyForMfaScopePurposeAction -> {
                    // The passkey verify request and the MFA verify request both lead to the same
                    // in-progress state.
                    newState = PassKeyVerificationInProgressState
                }
                is PassKeyVerificationSuccessAction -> {
                    // The passKeyId is copied as is from the action into the success state.
                    newState = PassKeyVerificationSuccessState(action.passKeyId)
                }
                is PassKeyVerificationFailedAction -> {
                    newState = PassKeyVerificationFailedState
                }
                is PassKeyVerificationInitAction -> {
                    newState = PassKeyVerificationInitState
                }
                else -> Unit
            }
        }
        return newState
    }
}
