/*
 * Classifies an HTTP failure by comparing its raw status code with the Unauthorized status.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

// Returns true when the HTTP error is 401 Unauthorized.
internal class EarnTabPageHttpErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Action>, e: HttpResponseException): Boolean {
        // Only rawCode is checked, so every other status, including other 4xx codes, yields false.
        return e.rawCode == HttpResponseStatus.Unauthorized.code
    }
}
