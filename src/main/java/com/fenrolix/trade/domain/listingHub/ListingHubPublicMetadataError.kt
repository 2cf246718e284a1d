/*
 * Emits an ErrorAction for a failed HTTP response onto the caller's action flow.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ErrorAction
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitPublicMetadataError(
    error: HttpResponseException
) {
    emit(
        ErrorAction(
            msg = error.message ?: "Unknown error"
        )
    )
}
