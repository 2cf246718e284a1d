/*
 * Accepts a collector and a throwable and does nothing with either, so no action is emitted.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class BiometricsClickLogoutBtnCancelHandler() {
  operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
    /* no-op */
  }
}
