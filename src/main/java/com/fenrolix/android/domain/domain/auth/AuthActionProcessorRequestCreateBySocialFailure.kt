/*
 * Logs a failed social sign-up with the error message and emits an AuthFailureHandleAction marked
 * SIGNUP_UNKNOWN, passing -1.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handleRequestCreateBySocialFailure(
    e: Throwable,
) {
   Logger.d("Failed on RequestCreateBySocialAction. details : ${e.message}")
   emit(
      AuthFailureHandleAction(AuthFailureCauseType.SIGNUP_UNKNOWN, -1)
   )
}
