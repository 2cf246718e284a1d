package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.data.repositories.WebAuthnRepository
import com.fenrolix.android.domain.data.repositories.dto.WebAuthnRegistrationOptionsRequestDto
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.message.ShowSeeDetailDialogAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.passkey.manage.PassKeyManageUpdateListAction
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.mfa.MfaScope
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.auth.helpers.PassKeyHelper
import com.fenrolix.auth.helpers.RequestPassKeyRegistrationResult
import com.fenrolix.core.Logger
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles auth actions for the app state and reports HTTP failures through HttpErrorHandler; this
 * part runs passkey registration and turns each outcome into navigation and message actions.
 */
class AuthActionProcessor(
    private val webAuthnRepository: WebAuthnRepository,
    private val deviceHelper: DeviceHelper,
    private val passKeyHelper: PassKeyHelper,
    private val authStatusProvider: AuthStatusProvider,
) : ActionProcessor<AppState>(),
    HttpErrorHandler {

    // Requests registration options, runs the passkey registration and emits
    // the resulting navigation and message actions.
    @Suppress("Detekt.LongMethod", "Detekt.ReturnCount")
    private suspend fun registerPassKeyProcess(
        collector: FlowCollector<Action>,
        fromSettings: Boolean,
        goToPassKeyManagePage: Boolean,
        checkPasswordMustBeChanged: Boolean,
        userVO: UserVO?,
        mfaScope: MfaScope? = null,
        mfaToken: String? = null,
    ) {
        val deviceId = deviceHelper.getUUID()
        val result = try {
            val registerOptionDto = WebAuthnRegistrationOptionsRequestDto(
                deviceModel = deviceHelper.getDeviceModelStr(),
                deviceOS = "Android" + " " + deviceHelper.getOSVersion(),
                deviceId = deviceId,
            )
            webAuthnRepository.getPassKeyRegistrationOptions(
                webAuthnRegistrationOptionsDto = registerOptionDto,
            )
        } catch (e: Exception) {
            // Outside settings the manage page is pushed first, so the error action that follows
            // is emitted after that navigation.
            if (!fromSettings) {
                collector.emit(
                    PageNavigateAction(
                        page = Page.PassKeyManagePage,
                        params = mapOf(NavigationParamKey.CheckPasswordMustBeChanged.key to checkPasswordMustBeChanged),
                    ),
                )
            }

            collector.emit(
                getPassKeyErrorAction(e) {
                    onRegistrationOptionsErrorDismiss(
                        this,
                        checkPasswordMustBeChanged,
                        fromSettings,
                        userVO
                    )
                },
            )
            // No options means no passkey prompt, so the method ends here after the error action.
            return
        }

        // Fetching options suspends, so the session may have ended meanwhile; if it has, nothing
        // further is emitted and no passkey prompt is shown.
        if (!authStatusProvider.isLoggedIn()) return

        val requestPassKeyRegistrationResult =
            passKeyHelper.requestPassKeyRegister(
                webAuthnRegistrationOptionsVO = result,
            )

        // Checked again because the passkey prompt can take a long time; a logout during it drops
        // every result, including Success, without a server call or a message.
        if (!authStatusProvider.isLoggedIn()) return

        // Canceled, Error and Success can still emit the password-must-be-changed check;
        // UnknownError and CreateCredentialProviderConfigurationError never do, and DomError
        // leaves it to the dialog's dismiss callbacks.
        when (requestPassKeyRegistrationResult) {
            is RequestPassKeyRegistrationResult.Canceled -> {
                emitPasswordMustBeChangedCheckActionIfNeeded(collector, checkPasswordMustBeChanged)
                return
            }

            is RequestPassKeyRegistrationResult.Error -> {
                collector.emit(
                    ShowBasicSnackBarAction(
                        message = "There was an unexpected error.\nPlease try again later.",
                        type = LocalStartIconType.FAILURE,
                    ),
                )

                emitPasswordMustBeChangedCheckActionIfNeeded(collector, checkPasswordMustBeChanged)

                return
            }

            is RequestPassKeyRegistrationResult.DomError -> {
                // Navigates back before the duplicate-passkey dialog is emitted; the raw error
                // text only appears behind "See detail".
                collector.emit(BackNavigateAction)
                val errorMsg = requestPassKeyRegistrationResult.errorMsg
                val action = ShowSeeDetailDialogAction(
                    title = "Error",
                    message = "Duplicate passkey. To add one, please delete the existing passkey first.",
                    seeDetailMsg = errorMsg,
                    onClickDismiss = {
                        onDuplicatePassKeyDismiss(
                            this,
                            checkPasswordMustBeChanged,
                            userVO
                        )
                    },
                    onDismissRequest = {
                        onDuplicatePassKeyDialogDismissRequest(
                            this,
                            checkPasswordMustBeChanged,
                            userVO
                        )
                    },
                )
                collector.emit(action)

                return
            }

            is RequestPassKeyRegistrationResult.UnknownError -> {
                val action = ShowBasicSnackBarAction(
                    message = requestPassKeyRegistrationResult.errorMsg,
                    type = LocalStartIconType.FAILURE,
                )

                collector.emit(action)
                return
            }

            is RequestPassKeyRegistrationResult.Success -> {
                // The repository call, the success snackbar and the navigation share one try, so a
                // failed setPassKeyRegistration shows no success message and follows the same
                // error path as the options request.
                try {
                    // The registration request is sent with the caller's MFA token, which is null
                    // when none was passed.
                    val regData = requestPassKeyRegistrationResult.webAuthnRegistrationRequestDto.copy(
                        mfaToken = mfaToken,
                    )
                    webAuthnRepository.setPassKeyRegistration(
                        requestDto = regData,
                    )
                    val action = ShowBasicSnackBarAction(
                        message = "Your passkey was successfully added",
                        type = LocalStartIconType.SUCCESS,
                    )
                    collector.emit(action)

                    /*  Go to PassKey Manage Page (Only From Login) */
                    if (!fromSettings) {
                        // Outside settings, the manage page opens only when requested; otherwise
                        // only the password check may follow.
                        if (goToPassKeyManagePage) {
                            collector.emit(
                                PageNavigateAction(
                                    page = Page.PassKeyManagePage,
                                    params = mapOf(NavigationParamKey.CheckPasswordMustBeChanged.key to checkPasswordMustBeChanged),
                                ),
                            )
                        } else {
                            emitPasswordMustBeChangedCheckActionIfNeeded(collector, checkPasswordMustBeChanged)
                        }
                    } else {
                        // In settings, back navigation happens only when an MFA scope was given
                        // and it is not FirstRegisterPasskey; the list refresh is emitted in every
                        // case.
                        if (mfaScope != null && mfaScope != MfaScope.FirstRegisterPasskey) {
                            collector.emit(BackNavigateAction)
                        }
                        collector.emit(PassKeyManageUpdateListAction)
                        emitPasswordMustBeChangedCheckActionIfNeeded(collector, checkPasswordMustBeChanged)
                    }
                } catch (e: Exception) {
                    if (!fromSettings) {
                        collector.emit(
                            PageNavigateAction(
                                page = Page.PassKeyManagePage,
                                params = mapOf(NavigationParamKey.CheckPasswordMustBeChanged.key to checkPasswordMustBeChanged),
                            ),
                        )
                    }

                    collector.emit(
                        getPassKeyErrorAction(e) {
                            onPassKeyRegistrationErrorDismiss(
                                this,
                                checkPasswordMustBeChanged,
                                fromSettings,
                                userVO
                            )
                        },
                    )
                }
            }

            is RequestPassKeyRegistrationResult.CreateCredentialProviderConfigurationError -> {
                // The same OS and Google Play Services details are logged here and shown under
                // "See detail" in the dialog below.
                Logger.i(
                    "PassKey",
                    "CreateCredentialProviderConfigurationError :webAuthnRegistrationOptionsVO: ${requestPassKeyRegistrationResult.webAuthnRegistrationOptionsVO}" +
                        "credentialRequest: ${requestPassKeyRegistrationResult.credentialRequest}" +
                        "OS Version ${deviceHelper.getOSVersion()}" +
                        "Google Play Services version: " +
                        passKeyHelper.getGooglePlayServicesVersionName() +
                        "Google Play Services Error Reason: " +
                        passKeyHelper.getErrorReasonCantGooglePlayServices()
                )
                // This dialog sets no dismiss callback, so closing it triggers no further action.
                val action = ShowSeeDetailDialogAction(
                    title = "Couldn't find a passkey provider.",
                    message = "To use a passkey, the following environment is required:\n • Android version 9 or higher\n • The latest version of Google Play Services\n • The latest version of Samsung Pass or Google Chrome must be installed and logged in\n\nPlease verify the above environment, and if the issue persists, click “See detail” and report the displayed information to customer support.\nAlternatively you can proceed with authentication by clicking “My passkeys are not available” instead of using passkey authentication.",
                    seeDetailMsg = "OS Version: " + deviceHelper.getOSVersion() + "\n" +
                        "Google Play Services version: " + passKeyHelper.getGooglePlayServicesVersionName() + "\n" +
                        "Google Play Services Error Reason: " + passKeyHelper.getErrorReasonCantGooglePlayServices() + "\n",
                    btnDismiss = "Dismiss",
                    seeDetailBtnComment = "See detail",
                )
                collector.emit(action)
                return
            }
        }
    }
}
