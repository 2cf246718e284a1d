/*
 * Decides during startup whether to offer the user a passkey or PIN/biometric sign-in, and then
 * hands control back to the startup job chain. With no signed-in user it moves straight to the
 * next job. Devices that support passkeys get a one-time passkey prompt. Other devices get a FIDO2
 * path that first checks the stored credential against the user's account. Dialog callbacks decide
 * later whether the chain continues with the next job or finishes.
 */
package com.fenrolix.android.domain.domain.startup.jobs

import com.fenrolix.android.domain.data.repositories.WebAuthnRepository
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.CheckBiometricInfoAction
import com.fenrolix.android.domain.domain.auth.UserInfoAccessibleState
import com.fenrolix.android.domain.domain.message.ShowM3AlertDialogAction
import com.fenrolix.android.domain.domain.my.RegisterBiometricAction
import com.fenrolix.android.domain.domain.passkey.manage.PassKeyAddAction
import com.fenrolix.android.domain.domain.startup.StartUpFinishJobAction
import com.fenrolix.android.domain.domain.startup.StartUpRunNextJobAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Dispatcher
import com.fenrolix.android.kotlinRedux.StateFinder
import com.fenrolix.auth.helpers.BiometricHelper
import com.fenrolix.auth.helpers.FIDO2AvailabilityResult
import com.fenrolix.core.Logger
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun startUpJobPassKeyFirstRegistration(
    flowCollector: FlowCollector<Action>,
    dispatcher: Dispatcher,
    stateFinder: StateFinder,
    deviceHelper: DeviceHelper,
    sharedPreferenceHelper: SharedPreferenceHelper,
    fido2PreferenceHelper: SharedPreferenceHelper,
    webAuthNRepository: WebAuthnRepository,
    biometricHelper: BiometricHelper,
) {
    // The safe cast yields null when the auth state is any other type, so a signed-out state and a
    // state without a user both skip to the next job.
    val authState = stateFinder.findState(AuthState::class) as? UserInfoAccessibleState
    val user = authState?.user
    if (authState == null || user == null) {
        Logger.i("StartUp", "PassKeyFirstRegistration: User not found")
        flowCollector.emit(StartUpRunNextJobAction())
        return
    }

    if (deviceHelper.isSupportPassKey) {
        if (sharedPreferenceHelper.load("PREFERENCE_KEY_PASSKEY_REGISTER_ASKED", false).not()) {
            // The asked flag is saved before the passkey list is fetched. If the fetch fails or
            // the dialog is dismissed, the prompt is still not shown again while this preference
            // persists.
            sharedPreferenceHelper.save("PREFERENCE_KEY_PASSKEY_REGISTER_ASKED", true)
            val passKeys = webAuthNRepository.getPassKeys()
            // Only users with no passkeys are asked. Confirming adds a passkey and then ends the
            // startup sequence, while Deny or dismissing the dialog runs the next job instead.
            if (passKeys.isEmpty()) {
                flowCollector.emit(
                    ShowM3AlertDialogAction(
                        title = "Do you want to allow ‘Northwind’ to use Passkey?",
                        message = "Use Biometric / PIN to authenticate with Northwind.",
                        confirmButtonText = "Allow",
                        onConfirmButtonClick = {
                            dispatcher.dispatch(PassKeyAddAction)
                            dispatcher.dispatch(StartUpFinishJobAction)
                        },
                        dismissButtonText = "Deny",
                        onDismissButtonClick = { dispatcher.dispatch(StartUpRunNextJobAction()) },
                        onDismissRequest = { dispatcher.dispatch(StartUpRunNextJobAction()) },
                    )
                )
            } else {
                dispatcher.dispatch(StartUpRunNextJobAction())
            }

            // After the dialog is emitted the job does not advance itself; one of the dialog
            // callbacks does that once the user responds.
            return
        } else {
            dispatcher.dispatch(StartUpRunNextJobAction())
            return
        }
    } else {
        // Check if existing fido2 credential ID is valid in the user's account
        val existingFido2CredentialId = fido2PreferenceHelper.load("PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED", "")
        // A stored credential ID counts as stale when the account no longer lists it. For example,
        // a stored ID X against account credentials [Y] is removed, and the user is told the data
        // was reset.
        if (existingFido2CredentialId.isNotEmpty() && !user.webauthnCredentials.contains(existingFido2CredentialId)) {
            fido2PreferenceHelper.remove("PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED")
            flowCollector.emit(
                ShowM3AlertDialogAction(
                    title = "Error",
                    message = "PIN/Biometric data has been reset. Would you like to enable authentication?",
                    confirmButtonText = "Enable authentication",
                    onConfirmButtonClick = { dispatcher.dispatch(RegisterBiometricAction(user)) },
                    dismissButtonText = "Dismiss",
                )
            )
            // This dialog sets no dismiss callbacks, so the startup sequence is finished here at
            // once, without waiting for the user's choice.
            dispatcher.dispatch(StartUpFinishJobAction)
            flowCollector.emit(CheckBiometricInfoAction)
            return
        }

        // A stored ID that passed the check above skips this prompt and falls through to the next
        // job, as does a user who has already been asked.
        if (existingFido2CredentialId.isEmpty() && sharedPreferenceHelper.load("PREFERENCE_KEY_PASSKEY_REGISTER_ASKED", false).not()) {
            // When FIDO2 is not available the asked flag stays unset, so the question can come up
            // again on a later launch.
            if (biometricHelper.checkFido2Availability() == FIDO2AvailabilityResult.AVAILABLE) {
                sharedPreferenceHelper.save("PREFERENCE_KEY_PASSKEY_REGISTER_ASKED", true)
                flowCollector.emit(
                    ShowM3AlertDialogAction(
                        title = "Do you want to use PIN/Biometric to authenticate in Northwind?",
                        message = "",
                        confirmButtonText = "OK",
                        onConfirmButtonClick = {
                            dispatcher.dispatch(RegisterBiometricAction(user))
                            dispatcher.dispatch(StartUpFinishJobAction)
                        },
                        dismissButtonText = "Cancel",
                        onDismissButtonClick = { dispatcher.dispatch(StartUpRunNextJobAction()) },
                        onDismissRequest = { dispatcher.dispatch(StartUpRunNextJobAction()) },
                    )
                )
                flowCollector.emit(CheckBiometricInfoAction)
                return
            }
        }

        // Each of the three exits on the non-passkey path emits CheckBiometricInfoAction. The
        // passkey branch never emits it.
        dispatcher.dispatch(StartUpRunNextJobAction())
        flowCollector.emit(CheckBiometricInfoAction)
        return
    }
}
