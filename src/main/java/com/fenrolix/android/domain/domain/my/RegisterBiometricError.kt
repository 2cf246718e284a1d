package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

// Registration errors are ignored.
internal suspend fun FlowCollector<Action>.handleRegisterBiometricError(e: HttpResponseException) {
}
