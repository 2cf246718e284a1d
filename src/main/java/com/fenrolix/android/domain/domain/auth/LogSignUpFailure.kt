package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only logs at debug level; no failure action is emitted.
 */
internal suspend fun FlowCollector<Action>.logSignUpFailure(e: Throwable) {
    Logger.d("Failed on RequestSignUpAction. details : ${e.message}")
}
