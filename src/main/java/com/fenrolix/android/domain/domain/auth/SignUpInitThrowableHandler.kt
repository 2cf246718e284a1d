/*
 * Accepts any Throwable and ignores it, emitting no action to the collector.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

public class SignUpInitThrowableHandler {

    public suspend operator fun invoke(
        collector: FlowCollector<Action>,
        e: Throwable,
    ) {
        // do nothing.
    }
}
