/*
 * Builds a flow for one action that runs an EarnInitializeEffect on it. Any failure is printed
 * instead of propagated, and the printing ends that flow.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class EarnInitializeActionMapper {
    operator fun invoke(action: Action): Flow<Action> {
        return flow<Action> {
            // An action of the wrong type fails this cast inside the flow builder, so the catch
            // below reports it.
            with(EarnInitializeEffect(action = action as EarnInitializeAction)) { invoke() }
        }.catch {
            EarnInitializeUncaughtExceptionHandler(
                action = action
            ).handle(e = it)
        }
    }
}
