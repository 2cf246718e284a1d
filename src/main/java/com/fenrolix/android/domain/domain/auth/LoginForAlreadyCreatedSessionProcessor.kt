package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.domain.message.DismissDialogAction
import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class LoginForAlreadyCreatedSessionProcessor(
    private val processor: AuthActionProcessor
) {

    fun process(action: Action): Flow<Action> {
        // Any other action type fails here with ClassCastException.
        action as LoginActionForAlreadyCreatedSession
        // An HTTP failure takes the verifying dialog down and shows the error popup. Anything
        // thrown past the HTTP handler is logged, and the flow then completes without emitting more.
        return with(processor) {
            flow<Action> { loginActionForAlreadyCreatedSession(this) }
                .catchHttpError(isShowDetailErrorPopup = true) { emit(DismissDialogAction) }
        }
            .catch { e ->
                LoginForAlreadyCreatedSessionErrorLogger(action).log(e)
            }
    }
}
