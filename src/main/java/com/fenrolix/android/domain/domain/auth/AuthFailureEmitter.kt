/*
 * Turns an authentication failure into UI actions emitted on a flow collector. On each call it
 * first removes all cookies through the processor's cookie helper, then picks dialog text and
 * dialog type from the failure cause carried by handleAction and emits the result. Most causes
 * emit a single dialog action. Captcha failure first emits SignUpInitAction and then a dialog.
 * Account blocking attaches a ContactSupportCallback that runs later through the processor's
 * dispatcher. Causes with no branch emit nothing, but cookies have still been removed by then.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.domain.message.ShowM3AlertDialogAction
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.message.ShowTwoBtnSimpleDialogAction
import com.fenrolix.android.entities.common.error.getHttpErrorMsg
import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

class AuthFailureEmitter (
    private val processor: AuthActionProcessor,
    private val handleAction: AuthFailureHandleAction
){
    suspend operator fun invoke(collector: FlowCollector<Action>){
        // Remove all cookies
        processor.run {
            // This sits before the when, so cookies are cleared for every failure cause, including
            // ones that fall through to the empty else.
            cookieHelper.removeAllCookies()
        }

        when (handleAction.failureCause) {
            AuthFailureCauseType.SIGNIN_PASSWORD_NOT_MATCH -> {
                collector.emit(
                    ShowOneBtnSimpleDialogAction(
                        title = null,
                        content = "Invalid email address or password.",
                        okBtnText = "Close"
                    )
                )
            }
            // The Apple and Google branches emit identical text, so the user is not told which
            // provider was used at sign-up.
            AuthFailureCauseType.SIGNIN_ALREADY_SIGNED_UP_USING_SOCIAL_APPLE -> {
                collector.emit(
                    ShowOneBtnSimpleDialogAction(
                        title = "Login Issue",
                        content = "Looks like you signed up using Google or Apple SSO. Please select that option to log in.",
                        okBtnText = "Close"
                    )
                )
            }
            AuthFailureCauseType.SIGNIN_ALREADY_SIGNED_UP_USING_SOCIAL_GOOGLE -> {
                collector.emit(
                    ShowOneBtnSimpleDialogAction(
                        title = "Login Issue",
                        content = "Looks like you signed up using Google or Apple SSO. Please select that option to log in.",
                        okBtnText = "Close"
                    )
                )
            }
            AuthFailureCauseType.SIGNIN_CAPTCHA_FAILED -> {
                // The collector receives SignUpInitAction before the error dialog, so anything
                // reacting to the reset runs ahead of the dialog.
                collector.emit(SignUpInitAction)
                // The raw code is interpolated into the message, so a code of 403 shows as "(Error
                // Code: 403)" at the end of the text.
                val errorCode = handleAction.httpErrorCode
                collector.emit(
                    ShowOneBtnSimpleDialogAction(
                        title = "Error",
                        content = "Looks like CAPTCHA was unsuccessful. Please try again later. (Error Code: $errorCode)",
                        okBtnText = "Dismiss"
                    )
                )
            }
            AuthFailureCauseType.SIGNIN_AUTH_BLOCK -> {

                // Building the callback does nothing by itself; it dispatches only when the user
                // taps "Contact Support", and "Close" has no handler attached.
                val callback = ContactSupportCallback(processor)
                collector.emit(
                   ShowTwoBtnSimpleDialogAction(
                       title = "Account suspended",
                       content = "Your account is currently suspended. Please contact customer support.",
                       okBtnText = "Contact Support",
                       onClickOkBtn = callback,
                       cancelBtnText = "Close",
                   )
                )
            }
            AuthFailureCauseType.SIGNIN_GOOGLE_SSO_FAILED -> {
                collector.emit(
                    ShowOneBtnSimpleDialogAction(
                        title = "Error",
                        content = "Login failed with Google SSO. Please try again later.",
                        okBtnText = "Dismiss"
                    )
                )
            }
            AuthFailureCauseType.NETWORK_ERROR -> {
                collector.emit(
                    ShowOneBtnSimpleDialogAction(
                        title = "Error",
                        content = "An unexpected error has occurred.\nPlease try again.",
                        okBtnText = "Dismiss"
                    )
                )
            }
            // This is the only branch that emits ShowM3AlertDialogAction, which takes message and
            // confirmButtonText instead of the content and okBtnText used by the simple dialogs.
            AuthFailureCauseType.SIGNIN_TOO_MAY_FAILURE -> {
                collector.emit(
                    ShowM3AlertDialogAction(
                        title = "Too many failed attempts",
                        message = "Due to multiple failed login attempts your account has been locked for a 2 hour period. Please try again later or reset your password.",
                        confirmButtonText = "OK"
                    )
                )
            }
            // The dialog text comes entirely from getHttpErrorMsg for the stored HTTP code, with
            // no localized message passed, whatever the device setting.
            AuthFailureCauseType.SIGNIN_UNKNOWN -> {
                collector.emit(
                    ShowOneBtnSimpleDialogAction(
                        title = "Error",
                        content = getHttpErrorMsg(handleAction.httpErrorCode),
                        okBtnText = "Dismiss"
                    )
                )
            }
            // Unlike SIGNIN_UNKNOWN, this branch checks the device helper before choosing which
            // getHttpErrorMsg overload builds the text.
            AuthFailureCauseType.SIGNUP_UNKNOWN -> {
                // Use the localized message only when localization is enabled
                val errorMsg = if(processor.deviceHelper.isLocalizationEnabled()) {
                    getHttpErrorMsg(handleAction.httpErrorCode, handleAction.localizedMessage)
                } else {
                    getHttpErrorMsg(handleAction.httpErrorCode)
                }

                collector.emit(
                    ShowOneBtnSimpleDialogAction(
                        title = "Error",
                        content = errorMsg,
                        okBtnText = "Dismiss"
                    )
                )
            }
            else -> {

            }
        }

    }
}
