/*
 * Accepts an HTTP response failure and does nothing with it: no action is emitted, and the error
 * is neither logged nor rethrown.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class BiometricsClickLogoutBtnErrorHandler() {
  operator fun invoke(collector: FlowCollector<Action>, e: HttpResponseException) {
    /* no-op */
  }
}
