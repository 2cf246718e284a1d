/*
 * Logs a non-HTTP exception from the public metadata request as a warning and emits nothing to the
 * flow.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * - 비-HTTP 예외는 경고 로그로만 남김.
 */
internal fun FlowCollector<Action>.logStakeHedgePublicMetaDataError(e: Throwable) {
    Logger.w("StakeHedge", "requestStakeHedgePreviewData exception ${e.message}")
}
