/*
 * Maps an HTTP failure of the token request to a ResponseOAuthTokenErrorAction whose fixed message
 * depends only on the response status.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class RequestOAuthTokenErrorCollector() {
    suspend operator fun invoke(
        collector: FlowCollector<Action>,
        e: HttpResponseException,
    ): Boolean {
        when (e.status) {
            // Unauthorized is reported as an invalid current user session, and every other status
            // gets the generic integration-failure message.
            HttpResponseStatus.Unauthorized -> {
                collector.emit(
                    ResponseOAuthTokenErrorAction(
                        status = e.status,
                        message = "Current user session is invalid. Please try again later.",
                    )
                )
            }

            else -> {
                collector.emit(
                    ResponseOAuthTokenErrorAction(
                        status = e.status,
                        message = "The data integration is failed. Please try again later.",
                    )
                )
            }
        }
        // Returns true on every path, whatever the status was.
        return true
    }
}
