package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class MfaOpenActionProcessor(
    private val processor: AuthActionProcessor
) {
    fun process(action: Action): Flow<Action> {
        // Casts unconditionally, so any other action type throws here.
        action as MfaOpenAction
        // Failures pass three stages in order: HTTP handler with toast, throwable handler, then a
        // logging catch.
        return processor.catchHttpError(
            upstream = processor.passKeyOrTfaOpenActionFlow(action),
            showToastOnFailure = true,
            onFailure = processor.passKeyOrTfaOpenActionHandler()
        )
            .catchAndHandleThrowable(onThrowable = processor.passKeyOrTfaOpenActionThrowableHandler())
            .catch { e ->
                MfaOpenActionErrorLogger(action).log(e)
            }
    }
}
