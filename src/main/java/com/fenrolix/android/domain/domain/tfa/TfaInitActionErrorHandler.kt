/*
 * Defines an error callback that takes a FlowCollector of actions and a Throwable and is called as
 * a function through invoke.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class TfaInitActionErrorHandler {
    // Errors are swallowed without emitting anything.
    suspend operator fun invoke(collector: FlowCollector<Action>, throwable: Throwable) {
    }
}
