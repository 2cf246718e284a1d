/*
 * Logs a failed Google SSO login at info level under the GoogleSSO tag, then emits a sign-in
 * failure action.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handleGoogleSSOFailure(e: Throwable) {
	Logger.i(
		"GoogleSSO",
		"Failed on RequestGoogleSSOAccountSuccessAndTryLoginAction. details : ${e.message}"
	)
	// httpErrorCode is always -1, whatever the exception.
	emit(
		AuthFailureHandleAction(
			failureCause = AuthFailureCauseType.SIGNIN_GOOGLE_SSO_FAILED,
			httpErrorCode = -1
		)
	)
}
