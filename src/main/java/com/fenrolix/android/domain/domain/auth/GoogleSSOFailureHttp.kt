/*
 * Overload for HttpResponseException, chosen over the Throwable version when that is the static
 * type; it logs and emits the same failure.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handleGoogleSSOFailure(e: HttpResponseException) {
	Logger.i(
		"GoogleSSO",
		"Failed on RequestGoogleSSOAccountSuccessAndTryLoginAction. details : ${e.message}"
	)
	// The response's status code is not forwarded, so httpErrorCode stays -1.
	emit(
		AuthFailureHandleAction(
			failureCause = AuthFailureCauseType.SIGNIN_GOOGLE_SSO_FAILED,
			httpErrorCode = -1
		)
	)
}
