package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.domain.startup.StartUpJob
import com.fenrolix.android.domain.domain.startup.StartUpStartJobAction
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import kotlinx.coroutines.flow.FlowCollector

/**
 * HttpErrorHandler members are delegated to the injected handler.
 */
public class AuthActionProcessor(
    private val httpErrorHandler: HttpErrorHandler,
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {
    /**
     * Emits into the surrounding flow, so the password-change job travels with this processor's
     * own output; a false flag emits nothing.
     */
    private suspend fun FlowCollector<Action>.emitPasswordMustBeChangedCheckActionIfNeeded(
        isWeakPassword: Boolean
    ) {
        if (isWeakPassword) {
            emit(
                StartUpStartJobAction(
                    job = StartUpJob.UserPasswordMustBeChanged,
                    forced = false
                )
            )
        }
    }

    /**
     * Same check as the flow version, but sends the job through the dispatcher, for callers that
     * hold no flow collector.
     */
    private fun dispatchPasswordMustBeChangedCheckActionIfNeeded(
        isWeakPassword: Boolean,
        userVO: UserVO?
    ) {
        if (isWeakPassword) {
            dispatcher.dispatch(
                StartUpStartJobAction(
                    job = StartUpJob.UserPasswordMustBeChanged,
                    forced = false
                )
            )
        }
    }
}
