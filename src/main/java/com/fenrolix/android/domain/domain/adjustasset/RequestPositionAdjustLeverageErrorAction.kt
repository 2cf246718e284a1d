/*
 * Turns an HTTP failure from a leverage adjustment into navigation to the leverage error page. The
 * response is parsed into a V2 error body, or a V1 one when V2 has no error, and matched against
 * the AdjustLeverageErrorType entries. UNKNOWN stands in when nothing matches. The result is
 * logged and emitted as a PageNavigateAction that carries the HTTP status code and the resolved
 * type.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AdjustAssetActionProcessor.requestPositionAdjustLeverageErrorAction(
    collector: FlowCollector<Action>,
    e: HttpResponseException,
) {
    // Prefer the V2 error body, fall back to the V1 body when it carries no error.
    val errorBodyV2 = e.parseIntoErrorBodyV2()
    val matchedType = if (errorBodyV2?.error != null) {
        // The whole V2 body goes to findMatches here, whereas the V1 branch passes only its error
        // value.
        findMatches(AdjustLeverageErrorType.entries, errorBodyV2)
    } else {
        Logger.w(
            tag = "ErrorHandlerV2",
            message = "Error parsing error body: ${e.cause?.message}",
        )
        val error = e.parseIntoErrorBodyV1()?.error
        if (error != null) {
            findMatches(AdjustLeverageErrorType.entries, error)
        } else {
            Logger.e(
                tag = "ErrorHandlerV1",
                message = "Error parsing error body: ${e.cause?.message}",
            )
            // Both this null and a null result from findMatches end up as UNKNOWN on the next
            // statement.
            null
        }
    }
    // The error page therefore always gets a non-null type, even when neither body could be
    // parsed.
    val type = matchedType ?: AdjustLeverageErrorType.UNKNOWN
    Logger.i(
        tag = "Position",
        message = "Http Exception: ${e.message} ${e.status} ${type.type}",
        category = "requestPositionAdjustLeverageAction",
    )
    // The type is put into the parameter map as the enum value itself, next to the numeric status
    // code.
    collector.emit(
        PageNavigateAction(
            page = Page.AdjustLeverageErrorPage,
            param = mapOf(
                NavigationParamKey.HTTPStatus.key to e.status.code,
                NavigationParamKey.ErrorType.key to type,
            ),
        ),
    )
}
