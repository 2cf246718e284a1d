/*
 * Turns a 401 from a Google SSO login into the next step: a sign-up page, email verification, or a
 * generic failure action. It reads the error type from the parsed error body, then emits actions
 * to the given collector. The Boolean result tells the caller whether this handler dealt with the
 * error.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.common.Password
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.googleSSO.GoogleSSOAccount
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import com.fenrolix.core.navigation.Page
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AuthActionProcessor.handleGoogleSSOLoginError(
	collector: FlowCollector<Action>,
	e: HttpResponseException,
	googleSSOAccount: GoogleSSOAccount
): Boolean {
	// Any status other than 401 is left to the caller, which sees false.
	if (e.rawCode != HttpResponseStatus.Unauthorized.code) return false

	// Prefer the V2 error body; fall back to the V1 body only when V2 carries no error
	val errorBodyV2 = e.parseIntoErrorBodyV2()
	val errorCode = if (errorBodyV2?.error != null) {
		findMatches(AuthErrorType.entries, errorBodyV2)
	} else {
		Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
		val errorV1 = e.parseIntoErrorBodyV1()?.error
		if (errorV1 != null) {
			findMatches(AuthErrorType.entries, errorV1)
		} else {
			Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
			null
		}
	}

	when (errorCode) {
		AuthErrorType.GOOGLE_SSO_UNAUTHORIZED -> {
			// A missing token becomes an empty string, so navigation still happens.
			val token = e.parseIntoJsonObject()?.get("token")?.asString.orEmpty()
			val navigateInfo = mapOf(
				"google_sso_token" to token,
				"sign_mail" to googleSSOAccount.email
			)
			collector.emit(
				PageNavigateAction(
					page = Page.GoogleSSOSignUpPage,
					param = navigateInfo
				)
			)
		}

		AuthErrorType.EMAIL_NOT_VERIFIED -> {
			// Emitted before the navigation action, with an empty Password because only the email
			// is known here.
			collector.emit(
				EmailVerificationInitAction(
					email = googleSSOAccount.email,
					pwd = Password("")
				)
			)
			collector.emit(
				PageNavigateAction(
					page = Page.EmailVerificationPage
				)
			)
		}

		else -> {
			// A null errorCode (neither body parsed) and any other error type also end here.
			Logger.i(
				"GoogleSSO",
				"Failed on RequestGoogleSSOAccountSuccessAndTryLoginAction. details : ${e.message}"
			)
			collector.emit(
				AuthFailureHandleAction(
					failureCause = AuthFailureCauseType.SIGNIN_GOOGLE_SSO_FAILED,
					httpErrorCode = -1
				)
			)
		}
	}

	// Every 401 returns true, including the generic-failure branch.
	return true
}
