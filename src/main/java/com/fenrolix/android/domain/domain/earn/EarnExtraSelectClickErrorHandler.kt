package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

// Errors are ignored.
internal suspend fun FlowCollector<in Action>.handleEarnExtraSelectClickError(e: HttpResponseException) {
}
