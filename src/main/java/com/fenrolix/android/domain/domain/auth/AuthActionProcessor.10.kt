package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.data.repositories.WebAuthnRepository
import com.fenrolix.android.domain.domain.message.ShowSeeDetailDialogAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.auth.helpers.PassKeyHelper
import com.fenrolix.auth.helpers.RequestPassKeyAuthResult
import com.fenrolix.core.Logger
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.helpers.CookieHelper
import com.fenrolix.core.helpers.DeviceHelper
import kotlinx.coroutines.flow.FlowCollector

class AuthActionProcessor(
	private val webAuthnRepository: WebAuthnRepository,
	private val cookieHelper: CookieHelper,
	private val deviceHelper: DeviceHelper,
	private val passKeyHelper: PassKeyHelper
) : ActionProcessor<AppState>(), HttpErrorHandler {

	// Passkey sign-in: fetches the auth options, requests the passkey and emits the
	// matching action for each outcome, always finishing with BiometricsFetchFinishedAction.
	private suspend fun authPassKeyProcess(flow: FlowCollector<Action>, isSignIn: Boolean) {
		// Any failure while fetching the options ends the flow before a passkey is requested.
		val authOptions = try {
			flow.emit(BiometricsFetchStartedAction)
			webAuthnRepository.getPassKeyAuthOptions()
		} catch (error: Exception) {
			flow.emit(getPassKeyErrorAction(error))
			flow.emit(BiometricsFetchFinishedAction)
			return
		}
		val action: Action? = when (val result = passKeyHelper.requestPassKeyAuth(authOptions)) {
			is RequestPassKeyAuthResult.Canceled -> {
				// Cancellation emits nothing beyond the finished action.
				null
			}

			is RequestPassKeyAuthResult.Error -> {
				PassKeySignInFailedAction
			}

			is RequestPassKeyAuthResult.GetCredentialProviderConfigurationError -> {
				val webAuthnAuthOptionsVO = result.webAuthnAuthOptionsVO
				val credentialRequest = result.credentialRequest
				val os = deviceHelper.getOSVersion()
				val gpsVersion = passKeyHelper.getGooglePlayServicesVersionName()
				val failureReason = passKeyHelper.getErrorReasonCantGooglePlayServices()
				Logger.i(
					"PassKey",
					"GetCredentialProviderConfigurationError :webAuthnAuthOptionsVO: ${webAuthnAuthOptionsVO}" +
							"credentialRequest: ${credentialRequest}" +
							"OS Version ${os}" +
							"Google Play Services version: ${gpsVersion}" +
							"Google Play Services Error Reason: ${failureReason}"
				)
				val messageTitle = "Couldn't find a passkey provider."
				val messageBody =
					"To use a passkey, the following environment is required:" +
							"\n • Android version 9 or higher" +
							"\n • The latest version of Google Play Services" +
							"\n • The latest version of Samsung Pass or Google Chrome must be installed and logged in" +
							"\n\nPlease verify the above environment, and if the issue persists, click “See detail” and report the displayed information to customer support." +
							"\nAlternatively you can proceed with authentication by clicking “My passkeys are not available” instead of using passkey authentication."
				// Shown behind "See detail" so the user can pass these values to customer support.
				val messageDetail =
					"OS Version: ${deviceHelper.getOSVersion()}" +
							"\nGoogle Play Services version: ${passKeyHelper.getGooglePlayServicesVersionName()}" +
							"\nGoogle Play Services Error Reason: ${passKeyHelper.getErrorReasonCantGooglePlayServices()}" +
							"\n"
				ShowSeeDetailDialogAction(
					title = messageTitle,
					body = messageBody,
					bodyDetail = messageDetail,
					negativeButtonText = "Dismiss",
					seeDetailButtonText = "See detail"
				)

			}

			is RequestPassKeyAuthResult.DomError -> {
				ShowSeeDetailDialogAction(
					title = "Error",
					body = "There was an unexpected error.\nPlease try loading the page again.",
					bodyDetail = result.errorMsg
				)
			}

			is RequestPassKeyAuthResult.Success -> {
				try {
					// Cookies are cleared before the verification request and restored on any
					// failure, so a failed passkey attempt leaves the earlier auth cookies in
					// place.
					cookieHelper.clearHttpCookies()
					webAuthnRepository.requestPassKeyAuth(result.webAuthnAuthRequestDto)
					// Success is emitted here and the branch yields null, so only the finished
					// action follows it.
					flow.emit(BiometricsLoginSuccessAction(isSignIn))
					null
				} catch (error: Exception) {
					cookieHelper.restoreAuthCookies()
					// This is null for non-HTTP errors or an unparsable body, which then take the
					// generic error path.
					val errorType =
						(error as? HttpResponseException)?.parseIntoErrorBodyV1()?.error
					when (errorType) {
						// Only a passkey verification error maps to the sign-in failure; every
						// other error code goes through getPassKeyErrorAction.
						AuthErrorType.PASSKEY_VERIFICATION_ERROR.error -> PassKeySignInFailedAction
						else -> getPassKeyErrorAction(error)
					}
				}
			}
		}
		// Null means the outcome was already emitted or the user canceled.
		action?.let { safeAction ->
			flow.emit(safeAction)
		}
		flow.emit(BiometricsFetchFinishedAction)
	}
}
