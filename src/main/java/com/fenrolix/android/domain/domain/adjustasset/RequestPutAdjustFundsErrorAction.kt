/*
 * Turns an HTTP failure into user feedback. The error body is parsed as V2, falling back to V1,
 * and matched against the AdjustAssetErrorType entries. Four known types each produce a toast with
 * that constant's errorMsg. Every other outcome, including a body that could not be parsed at all,
 * goes to showDetailErrorPopup with the original exception. Unlike the leverage handler, there is
 * no UNKNOWN default here.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.domain.domain.message.ShowCommonToastStringAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AdjustAssetActionProcessor.requestPutAdjustFundsErrorAction(
    collector: FlowCollector<Action>,
    e: HttpResponseException,
) {
    // Prefer the V2 error body, fall back to the V1 body when it carries no error.
    val errorBodyV2 = e.parseIntoErrorBodyV2()
    val type = if (errorBodyV2?.error != null) {
        findMatches(AdjustAssetErrorType.entries, errorBodyV2)
    } else {
        Logger.w(
            tag = "ErrorHandlerV2",
            message = "Error parsing error body: ${e.cause?.message}",
        )
        val error = e.parseIntoErrorBodyV1()?.error
        if (error != null) {
            findMatches(AdjustAssetErrorType.entries, error)
        } else {
            Logger.e(
                tag = "ErrorHandlerV1",
                message = "Error parsing error body: ${e.cause?.message}",
            )
            // A null type falls into the else branch below, so unreadable responses still get the
            // detail popup.
            null
        }
    }
    // Only the four listed constants produce a toast. A new type that should toast needs its own
    // branch, or it will reach the popup instead.
    when (type) {
        AdjustAssetErrorType.NEGATIVE_ADDED_MARGIN -> collector.emit(ShowCommonToastStringAction(message = AdjustAssetErrorType.NEGATIVE_ADDED_MARGIN.errorMsg))
        AdjustAssetErrorType.UNKNOWN_POSITION -> collector.emit(ShowCommonToastStringAction(message = AdjustAssetErrorType.UNKNOWN_POSITION.errorMsg))
        AdjustAssetErrorType.NOT_ENOUGH_BALANCE -> collector.emit(ShowCommonToastStringAction(message = AdjustAssetErrorType.NOT_ENOUGH_BALANCE.errorMsg))
        AdjustAssetErrorType.INVALID_SLOT -> collector.emit(ShowCommonToastStringAction(message = AdjustAssetErrorType.INVALID_SLOT.errorMsg))
        else -> showDetailErrorPopup(collector, e)
    }
}
