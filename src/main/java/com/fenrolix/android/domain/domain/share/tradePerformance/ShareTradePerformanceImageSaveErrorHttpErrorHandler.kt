/*
 * Drops HTTP errors raised while handling an image-save error: nothing is emitted and the
 * exception goes nowhere.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.ignoreImageSaveHttpError(@Suppress("unused") e: HttpResponseException) {
    // HTTP errors are intentionally ignored.
}
