/*
 * Logs an HTTP exception from the public metadata request as a warning. It uses the same tag and
 * message as the non-HTTP logger and emits nothing to the flow.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * - HTTP 오류(HttpResponseException)는 경고 로그로만 남김.
 */
internal fun FlowCollector<Action>.logStakeHedgePublicMetaDataHttpError(e: HttpResponseException) {
    Logger.w("StakeHedge", "requestStakeHedgePreviewData exception ${e.message}")
}
