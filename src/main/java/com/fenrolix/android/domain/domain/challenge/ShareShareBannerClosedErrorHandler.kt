/*
 * Logs a failed save of the closed share banner as a warning and emits nothing.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Action>.shareShareBannerClosedErrorHandler(e: Throwable) {
    Logger.w("Challenge", "saveShareBannerClosed exception ${e.message}")
}
