package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.data.repositories.WebAuthnRepository
import com.fenrolix.android.domain.data.repositories.dto.WebAuthnAuthOptionsRequestDto
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.message.ShowErrorToastAction
import com.fenrolix.android.domain.domain.message.ShowM3AlertDialogAction
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.auth.helpers.BiometricHelper
import com.fenrolix.auth.helpers.FIDO2AvailabilityResult
import com.fenrolix.auth.helpers.RequestFido2AuthResult
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.CookieHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import kotlinx.coroutines.flow.FlowCollector

class AuthActionProcessor(
    private val biometricHelper: BiometricHelper,
    private val webAuthnRepository: WebAuthnRepository,
    private val encryptedSharedPreferences: SharedPreferenceHelper,
    private val cookieHelper: CookieHelper
) : ActionProcessor<AppState>(), HttpErrorHandler {

    /**
     * Runs the FIDO2 biometric flow: availability check, stored credential ID, auth options fetch,
     * then the platform prompt. withTwoFactorAuth is passed unchanged to the login success action.
     */
    private suspend fun authBiometricProcess(
        flow: FlowCollector<Action>,
        isRegisteredCredentialIdFailed: Boolean,
        withTwoFactorAuth: Boolean
    ) {
        // Any availability result other than these two continues to authentication.
        when (biometricHelper.checkFido2Availability()) {
            FIDO2AvailabilityResult.BIOMETRICS_NOT_REGISTERED -> {
                flow.emit(
                    ShowM3AlertDialogAction(
                        title = "PIN/Biometric registration required",
                        text = "To use PIN/Biometric unlock, you need to register your PIN/Biometric information on the device.",
                        confirmButtonText = "Settings",
                        dismissButtonText = "Cancel",
                        onClickConfirm = {
                            dispatch(
                                ShowRequestBiometricSettingsAction(showsAlert = true)
                            )
                        }
                    )
                )
                // These early returns come before BiometricsFetchStartedAction, so no finish
                // action is needed.
                return
            }

            FIDO2AvailabilityResult.NOT_AVAILABLE -> {
                flow.emit(
                    ShowM3AlertDialogAction(
                        title = "PIN/Biometric not supported",
                        text = "",
                        confirmButtonText = "OK",
                    )
                )
                return
            }

            else -> {}
        }

        val authOptionCredentialId =
            encryptedSharedPreferences.load("PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED", "")
        // An empty stored ID is removed through deleteCredentialId when
        // isRegisteredCredentialIdFailed is set, and reported as an error otherwise.
        if (authOptionCredentialId.isEmpty()) {
            if (isRegisteredCredentialIdFailed) {
                deleteCredentialId(flow)
            } else {
                flow.emit(
                    ShowErrorToastAction(
                        errorMessage = "No credential ID"
                    )
                )
            }
            return
        }

        val authOptions = try {
            // The start is emitted inside the try so the catch can pair it with
            // BiometricsFetchFinishedAction before returning.
            flow.emit(BiometricsFetchStartedAction)
            webAuthnRepository.getAuthOptions(
                WebAuthnAuthOptionsRequestDto(authOptionCredentialId)
            )
        } catch (exception: Exception) {
            flow.emit(
                ShowBasicSnackBarAction(
                    message = "There was an unexpected error.\nPlease try again later.",
                    startIconType = LocalStartIconType.FAILURE
                )
            )
            flow.emit(BiometricsFetchFinishedAction)
            return
        }

        // Stop if the stored credential was cleared while the options were fetched
        if (encryptedSharedPreferences.load("PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED", "")
                .isEmpty()) {
            flow.emit(BiometricsFetchFinishedAction)
            return
        }
        handleFido2Result(
            flow = flow,
            result = biometricHelper.requestFido2Auth(authOptions),
            isRegisteredCredentialIdFailed = isRegisteredCredentialIdFailed,
            withTwoFactorAuth = withTwoFactorAuth
        )
    }

    private suspend fun handleFido2Result(
        result: RequestFido2AuthResult,
        isRegisteredCredentialIdFailed: Boolean,
        withTwoFactorAuth: Boolean,
        flow: FlowCollector<Action>
    ) {
        // Checked again after the FIDO2 prompt returns, so a credential cleared during the prompt
        // stops here without acting on the result.
        if (encryptedSharedPreferences.load("PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED", "").isEmpty()) {
            flow.emit(BiometricsFetchFinishedAction)
            return
        }
        when (result) {
            is RequestFido2AuthResult.Success -> {
                try {
                    cookieHelper.clearHttpCookies()
                    webAuthnRepository.requestAuth(result.webAuthnAuthRequestDto)
                    // When isRegisteredCredentialIdFailed is set, a successful auth deletes the
                    // credential ID instead of reporting a login.
                    if (isRegisteredCredentialIdFailed) {
                        deleteCredentialId(flow)
                    } else {
                        flow.emit(BiometricsLoginSuccessAction(withTwoFactorAuth))
                    }
                } catch (exception: Exception) {
                    // Cookies are cleared just before requestAuth, and restoreAuthCookies runs
                    // only if clearing, the request or the following emit throws.
                    cookieHelper.restoreAuthCookies()
                    flow.emit(
                        ShowBasicSnackBarAction(
                            message = "There was an unexpected error.\nPlease try again later.",
                            startIconType = LocalStartIconType.FAILURE
                        )
                    )
                }
            }

            is RequestFido2AuthResult.Error -> {
                // The sign-in dialog is shown only on the normal path; with
                // isRegisteredCredentialIdFailed set, an error only shows a snackbar.
                if (!isRegisteredCredentialIdFailed) {
                    flow.emit(
                        ShowOneBtnSimpleDialogAction(
                            title = "Session invalid",
                            content = "Your session has expired\nPlease log in again to proceed",
                            btnTitle = "Log in again",
                            onClickBtn = {
                                dispatch(
                                    ShowSignInAction(loginPageFirstPage = LoginPageParam.BIOMETRY)
                                )
                            },
                            dismissOnClickOutside = false
                        )
                    )
                } else {
                    flow.emit(
                        ShowBasicSnackBarAction(
                            message = "An unexpected error has occurred.\nPlease try again.",
                            startIconType = LocalStartIconType.FAILURE
                        )
                    )
                }
            }

            is RequestFido2AuthResult.Canceled -> {}
        }

        // Emitted for every result, including Canceled and a caught failure, so each
        // BiometricsFetchStartedAction gets a matching finish.
        flow.emit(BiometricsFetchFinishedAction)
    }
}
