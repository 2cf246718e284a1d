package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.data.repositories.WebAuthnRepository
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.Dispatcher
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import java.security.Signature
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

@Singleton
class AuthActionProcessor @Inject constructor(
    private val authRepository: AuthRepository,
    private val encryptedSharedPreferences: SharedPreferenceHelper,
    private val deviceHelper: DeviceHelper,
    private val webAuthnRepository: WebAuthnRepository,
    override val dispatcher: Dispatcher,
    override val errorHandler: TimelineHttpErrorHandler
) : ActionProcessor<AppState>(), HttpErrorHandler {

    private suspend fun authBiometricProcess(
        collector: FlowCollector<Action>,
        isPinUpdate: Boolean = false,
        needRemoveWebAuthn: Boolean = false
    ) {
        val cryptoObject: FingerPrintSettingsService.BiometricProcessAfterLogin
            = object : FingerPrintSettingsService.BiometricProcessAfterLogin {
            override fun onCryptoObjectReady(signature: Signature) {
                if (!isPinUpdate) {
                    val preference = encryptedSharedPreferences.load("PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED", "")
                    // When not updating the PIN and a credential id is already stored, nothing is
                    // dispatched.
                    if (preference.isEmpty()) {
                        // save signature object locally
                        encryptedSharedPreferences.save(REALTIME_COIN_SIGNATURE, signature.toString())

                        // call backend api to make registration
                        dispatcher.dispatch(
                            InModalWebAuthnRegistrationAction(
                                switchOnBiometricAction = BiometricsSwitchOnBiometricAction(
                                    signature = signature,
                                    openLoginModal = true
                                )
                            )
                        )
                    }
                } else {
                    // On a PIN update the switch-on action is dispatched right away. When no
                    // credential id is stored, it is sent a second time, wrapped in the
                    // registration action.
                    dispatcher.dispatch(BiometricsSwitchOnBiometricAction(signature = signature, openLoginModal = false))
                    val preference = encryptedSharedPreferences.load("PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED", "")
                    if (preference.isEmpty()) {
                        // save signature object locally
                        encryptedSharedPreferences.save(REALTIME_COIN_SIGNATURE, signature.toString())

                        // call backend api to make registration
                        dispatcher.dispatch(
                            InModalWebAuthnRegistrationAction(
                                switchOnBiometricAction = BiometricsSwitchOnBiometricAction(
                                    signature = signature,
                                    openLoginModal = false
                                )
                            )
                        )
                    }
                }
            }
            override fun onError(error: Throwable?) {
                // The user name is refetched on every biometric error, before any snackbar.
                dispatcher.dispatch(SettingsFetchUserNameAction)
                // A cancel snackbar shows even when needRemoveWebAuthn is set. Other errors stay
                // silent in that case.
                if (error is FingerPrintSettingsService.BiometricCanceledException) {
                    dispatcher.dispatch(
                        ShowSnackBarAction(
                            LocalStartIconType.BRAZE,
                            "Fingerprint setup cancelled"
                        )
                    )
                } else if (!needRemoveWebAuthn) {
                    dispatcher.dispatch(
                        ShowSnackBarAction(
                            LocalStartIconType.BRAZE,
                            "Fingerprint is not available."
                        )
                    )
                }
            }
        }
        collector.emit(
            SettingsInjectViewAction(
                cryptoObject,
                {
                    deviceHelper.openSecuritySettings()
                },
                {
                    // Logout follows the click action and then moves to the asset screen.
                    dispatcher.dispatch(BiometricsClickLogoutBtnAction)
                    dispatcher.dispatch(RequestLogoutAction(showProgress = true, RequestLogoutAction.PostLogoutOptions.MoveToAsset))
                }
            )
        )
    }

    private suspend fun deleteCredentialId(
        collector: FlowCollector<Action>
    ) {
        // The server registration is deleted before the local id is removed. If that call throws,
        // the id stays saved and no snackbar or re-check follows.
        val credentialId = encryptedSharedPreferences.load("PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED", "")
        // delete webAuthn credentialId
        webAuthnRepository.deleteRegistration(credentialId)

        // delete locally saved credential
        encryptedSharedPreferences.remove("PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED")

        collector.emit(
            ShowBasicSnackBarAction(
            snackBarIconType = LocalStartIconType.SUCCESS,
            text = "PIN/Biometric authentication has been deactivated")
        )

        // re-check the biometric state
        collector.emit(CheckBiometricInfoAction)
    }

    private suspend fun emitActionsAfterLogin(
        userVO: UserVO? = null,
        collector: FlowCollector<Action>,
        enablePassword: Boolean = false,
        hasBiometricInfoUpdated: Boolean = false
    ): UserVO? {
        val userVoFromColdStart = authRepository.userVo.first()
        // A failed profile request becomes null, so login continues with whatever else is
        // available.
        val userVoFromRequest: UserVO? = try {
            userVO
                ?: if (!enablePassword) authRepository.requestTimelineUserProfile() else null
        } catch (e: Exception) {
            null
        }
        // Password enabling uses only the cached value. A userVO passed in is ignored on this
        // path, and no profile is fetched.
        val userVoToBeChecked = if (enablePassword) {
            userVoFromColdStart
        } else {
            // The caller's userVO wins, then the cached cold-start value, and only then the
            // fetched profile. The fetch below still runs whenever userVO is null, even when a
            // cached value ends up being used.
            userVO ?: userVoFromColdStart ?: userVoFromRequest
        }

        // Without a ppKey nothing is emitted, but the chosen UserVO is still returned.
        userVoToBeChecked?.ppKey?.let { ppKey ->
            trackEvent(BiometricsPressPinLogin)
            if (hasBiometricInfoUpdated) {
                collector.emit(BiometricsHasBiometricInfoUpdatedAction)
            }
            collector.emit(BiometricsFinishAuthenticatingAction)
            if (enablePassword) {
                collector.emit(SendEnableJumpPasswordAction(ppKey))
            } else {
                collector.emit(CommonSendTrackIdAction(ppKey))
                // Update Braze user
                userVoToBeChecked.user.Id?.let { userId ->
                    com.fenrolix.core.helpers.BrazeHelper.changeUser(userId)
                }
                collector.emit(AskForPushNotificationPermissionAction)
            }
            collector.emit(DismissModalSheetAction())
            collector.emit(AuthRequestUserVoAction)

            // This modal is registered after the dismiss emitted above, so the dismiss does not
            // close it.
            if (userVoToBeChecked.verifyStatus == UserVerifyStatus.OVER_LIMIT_WAITING) {
                collector.emit(
                    RegisterShowModalSheetAction(Route.LoginPreVerifyScreen.route)
                )
            }

            collector.emit(PortfolioBindPortfolioOverviewAction)
        }
        return userVoToBeChecked
    }

}
