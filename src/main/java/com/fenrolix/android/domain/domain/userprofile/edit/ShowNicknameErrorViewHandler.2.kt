package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal class ShowNicknameErrorViewHandler(private val processor: EditUserProfileActionProcessor) {
    fun handle(action: Action): Flow<Action> {
        // The cast runs outside the flow, so catch misses it; catch only logs upstream errors and
        // ends quietly.
        return showNicknameErrorViewFlow(
            action as ShowNicknameErrorViewAction,
            processor
        ).catch { error ->
            println("[Redux] Uncaught exception: $error while processing $action")
        }
    }
}
