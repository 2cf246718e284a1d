/*
 * Emits any registration throwable as a RegisterLaunchAirdropFailedAction, leaving interpretation
 * of the cause to that action's consumers.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ChallengeActionProcessor.emitRegisterLaunchAirdropFailure(
    collector: FlowCollector<in Action>,
    e: Throwable
){
    collector.emit(RegisterLaunchAirdropFailedAction(e))
}
