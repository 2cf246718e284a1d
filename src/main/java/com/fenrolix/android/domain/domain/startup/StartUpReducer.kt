/*
 * Reducer for the startup flow. A job-changed action moves to StartUpInProcessState with that job,
 * and a finish action resets to StartUpInitState. Every other action, including
 * StartUpStartJobAction and StartUpRunNextJobAction, returns the current state unchanged. The new
 * state is built from the action alone, so no check is made against the previous job.
 */
package com.fenrolix.android.domain.domain.startup

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class StartUpReducer : Reducer<StartUpState> {
    override fun reduce(
        currentState: StartUpState,
        action: Action,
    ): StartUpState {
        return when (action) {
            is StartUpAction -> {
               when (action) {
                   is StartUpCurrentJobChangedAction -> {
                       StartUpInProcessState(action.currentJob)
                   }

                   is StartUpFinishJobAction -> {
                       StartUpInitState
                   }

                   else -> currentState
               }
            }
            else -> currentState
        }
    }
}
