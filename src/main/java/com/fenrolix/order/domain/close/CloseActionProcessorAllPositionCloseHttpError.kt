/*
 * Reacts to an HTTP failure of the close-all request. A generic failure snackbar is shown first,
 * and the remaining steps only choose what to log. With no network it logs a disconnection, and a
 * 401 response logs an expired session. Any other response is parsed into an error body, V2 format
 * first and V1 as fallback, and matched against PositionV2ErrorType entries. The match, or null,
 * is written to the log.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.error.PositionV2ErrorType
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CloseActionProcessor.handleAllPositionCloseHttpError(
    collector: FlowCollector<Action>,
    e: HttpResponseException
) {

    messageHandler.showBasicSnackBarAction(
        iconType = LocalStartIconType.FAILURE,
        message = "Failed to close all positions. Please try again."
    )

    if (!deviceHelper.isNetworkConnected()) {
        Logger.i(
            "Close", "Network is disconnected. ${e.localizedMessage}",
            category = "allPositionClose"
        )
    } else {
        if (e.rawCode == HttpResponseStatus.Unauthorized.code) {
            Logger.i(
                "Close",
                "Session expired. ${e.localizedMessage}",
                category = "allPositionClose"
            )
        } else {
            // Try the V2 error body first, then fall back to the V1 error string.
            val errorBodyV2 = e.parseIntoErrorBodyV2()
            // The V2 path is taken only when the parsed body and its error field are both
            // non-null; otherwise the V1 body's error string is tried.
            val errorType: PositionV2ErrorType? = if (errorBodyV2?.error != null) {
                findMatches(PositionV2ErrorType.entries, errorBodyV2)
            } else {
                Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
                val error = e.parseIntoErrorBodyV1()?.error
                if (error != null) {
                    findMatches(PositionV2ErrorType.entries, error)
                } else {
                    Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
                    // When neither format yields an error, errorType stays null and the log line
                    // prints null.
                    null
                }
            }
            Logger.i(
                "Close",
                "Http Response Error. $errorType ${e.localizedMessage}",
                category = "allPositionClose"
            )
        }
    }
}
