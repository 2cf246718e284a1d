/*
 * Maps an unknown-host failure to a network-error AuthFailureHandleAction with HTTP code 0,
 * because no response was received, and returns true after emitting it.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import java.net.UnknownHostException
import kotlinx.coroutines.flow.FlowCollector

internal class BiometricsLoginSuccessNetworkErrorCollector() {
  suspend operator fun invoke(collector: FlowCollector<Action>, e: UnknownHostException): Boolean {
    collector.emit(
      AuthFailureHandleAction(
        failureCause = AuthFailureCauseType.NETWORK_ERROR,
        httpErrorCode = 0,
      )
    )
    return true
  }
}
