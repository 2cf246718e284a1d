package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.data.repositories.WebAuthnRepository
import com.fenrolix.android.domain.data.repositories.dto.WebAuthnRegistrationOptionsRequestDto
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.message.ShowM3AlertDialogAction
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.auth.helpers.BiometricHelper
import com.fenrolix.auth.helpers.RequestFido2RegistrationResult
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import kotlinx.coroutines.flow.FlowCollector

class AuthActionProcessor(
    val webAuthnRepository: WebAuthnRepository,

    val encryptedSharedPreferences: SharedPreferenceHelper,

    val deviceHelper: DeviceHelper,

    private val biometricHelper: BiometricHelper,

    private val authStatusProvider: AuthStatusProvider,
) : ActionProcessor<AppState>(), HttpErrorHandler {

    // Checks FIDO2 availability, shows the matching dialog or registers a credential,
    // and ends with the password-change check.
    private suspend fun FlowCollector<Action>.registerBiometricProcess(
        checkIfPasswordMustBeChanged: Boolean,
        userVO: UserVO,
    ) {
        val fido2Availability = biometricHelper.checkFido2Availability()

        // FIDO2AvailabilityResult ordinal 2: no PIN/biometric is registered on the device yet
        if (fido2Availability.ordinal == 2) {
            emit(
                ShowM3AlertDialogAction(
                    title = "PIN/Biometric registration required",
                    text = "To use PIN/Biometric unlock, you need to register your PIN/Biometric information on the device.",
                    botButtonText = "Settings",
                    topButtonText = "Cancel",
                    onDismissRequest = {
                        dispatchPasswordMustBeChangedCheckActionIfNeeded(
                            checkIfPasswordMustBeChanged,
                            userVO
                        )
                    },
                    botButtonClickListener = {
                        deviceHelper.openSecuritySettings()
                    },
                    topButtonClickListener = {
                        dispatchPasswordMustBeChangedCheckActionIfNeeded(
                            checkIfPasswordMustBeChanged,
                            userVO
                        )
                    },
                )
            )
            // The dialog callbacks run the password-change check, so returning here skips the
            // registration request. Only Cancel and dismissal run that check; Settings just opens
            // the security settings.
            return
        } else if (fido2Availability.ordinal == 1) {
            // FIDO2AvailabilityResult ordinal 1: the device doesn't support PIN/biometric authentication
            emit(
                ShowM3AlertDialogAction(
                    title = "PIN/Biometric authentication is not supported.",
                    text = "",
                    botButtonText = "OK",
                    onDismissRequest = {
                        dispatchPasswordMustBeChangedCheckActionIfNeeded(
                            checkIfPasswordMustBeChanged,
                            userVO
                        )
                    },
                    botButtonClickListener = {
                        dispatchPasswordMustBeChangedCheckActionIfNeeded(
                            checkIfPasswordMustBeChanged,
                            userVO
                        )
                    },
                )
            )
            // Both the OK button and dismissal run the password-change check, so nothing more runs
            // here.
            return
        }
        val deviceId = deviceHelper.getUUID()
        val getRegistrationOptionsResponse = try {
            // For example, an OS version of "13" gives "Android 13".
            val platform = "Android ${deviceHelper.getOSVersion()}"
            val model = deviceHelper.deviceModelStr
            // Arguments are positional and must follow the constructor's order: model, platform,
            // device id.
            val requestDto = WebAuthnRegistrationOptionsRequestDto(model,platform,deviceId)

            webAuthnRepository.getRegistrationOptions(
                requestDto
            )
        } catch (e: Exception) {
            emit(
                ShowBasicSnackBarAction(
                    startIconType = LocalStartIconType.FAILURE,
                    text = "There was an unexpected error.\nPlease try again later.",
                )
            )
            // A failed options request still runs the password-change check before stopping.
            emitPasswordMustBeChangedCheckActionIfNeeded(checkIfPasswordMustBeChanged)
            return
        }

        if (authStatusProvider.isLoggedIn().not()) {
            // 도중에 로그아웃을 했으면 아무것도 하지 않는다.
            return
        }

        // Runs only once the options request has succeeded and the user is still logged in.
        val biometricRegisterResult =
            biometricHelper.requestFido2Register(getRegistrationOptionsResponse)

        // Checked again after the system prompt, because logout can happen while it is open;
        // nothing is emitted then, not even the password-change check.
        if (authStatusProvider.isLoggedIn().not()) {
            return
        }

        when (biometricRegisterResult) {
            is RequestFido2RegistrationResult.Canceled -> {
                // Nothing to show when the user cancels the registration.
            }

            is RequestFido2RegistrationResult.Error -> {
                emit(
                    ShowBasicSnackBarAction(
                        startIconType = LocalStartIconType.FAILURE,
                        text = "There was an unexpected error.\nPlease try again later.",
                    )
                )
            }

            is RequestFido2RegistrationResult.Success -> {
                try {
                    // The server registration comes first, so the credential id is saved locally
                    // only after the server has accepted it.
                    webAuthnRepository.setRegistration(
                        webAuthnRegistrationRequestDto = biometricRegisterResult.webAuthnRegistrationRequestDto
                    )
                    encryptedSharedPreferences.save(
                        "PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED",
                        biometricRegisterResult.webAuthnRegistrationRequestDto.id
                    )
                    emit(
                        ShowBasicSnackBarAction(
                            startIconType = LocalStartIconType.SUCCESS,
                            text = "PIN/Biometric authentication has been activated",
                        )
                    )
                    // Emitted only after both the server call and the local save succeed; either
                    // failing shows the error snackbar instead.
                    emit(CheckBiometricInfoAction)
                } catch (e: Exception) {
                    emit(
                        ShowBasicSnackBarAction(
                            startIconType = LocalStartIconType.FAILURE,
                            text = "There was an unexpected error.\nPlease try again later.",
                        )
                    )
                }
            }
        }

        // Reached after every registration outcome, including Canceled and Error, but never after
        // a logout return.
        emitPasswordMustBeChangedCheckActionIfNeeded(
            checkIfPasswordMustBeChanged
        )
    }
}
