/*
 * Takes an HttpResponseException and ignores it; nothing is emitted, so an HTTP failure yields no
 * sign-up action.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

public class SignUpInitHttpErrorHandler {

    public suspend operator fun invoke(
        collector: FlowCollector<Action>,
        e: HttpResponseException,
    ) {
        // do nothing.
    }
}
