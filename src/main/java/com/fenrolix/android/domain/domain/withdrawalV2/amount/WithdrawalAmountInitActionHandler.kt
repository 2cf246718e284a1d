/*
 * Turns an init action into a flow of effect actions built by the processor's initActionFlow, with
 * two layers of error handling around it.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.domain.domain.withdrawalV2.setting.WithdrawalSettingInitAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class WithdrawalAmountInitActionHandler(
    private val processor: WithdrawalAmountActionProcessor
) {

    @Suppress("RemoveExplicitTypeArguments")
    suspend operator fun invoke(action: Action): Flow<Action> {
        // This is an unchecked cast, so any other action type throws ClassCastException here,
        // before the flow is built and outside both catch layers.
        val initAction = action as WithdrawalSettingInitAction
        val effectFlow: Flow<Action> = flow<Action> {
            with(processor) {
                initActionFlow()
            }
        }
        // Errors go first to the processor's initActionErrorHandler. Anything that still escapes
        // is caught below and only logged, which ends the flow without emitting a further action.
        return catchAndHandleThrowable(
            source = effectFlow,
            handler = initActionErrorHandler(),
        ).catch{ e ->
            UncaughtActionExceptionHandler(initAction).invoke(this, e)
        }
    }
}
