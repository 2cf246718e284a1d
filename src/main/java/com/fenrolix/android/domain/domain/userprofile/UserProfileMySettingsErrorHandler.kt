/*
 * Prints an exception and the action that was being processed when it arose, emitting nothing in
 * response.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class UserProfileMySettingsErrorHandler(private val action: Action) {

    suspend operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
