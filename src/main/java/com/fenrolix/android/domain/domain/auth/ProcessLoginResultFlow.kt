/*
 * Runs a login call and turns its result into actions emitted on the collector, unless email
 * verification is closed with an empty password, which clears stored credentials and emits a
 * logout instead. Each UserAuthDto case picks one path. Successful and MFA-required results clear
 * stored passkey data before handing off. Two-factor and email-verification results pass the
 * entered credentials onward. Captcha, password and social-account results emit a captcha request
 * or an AuthFailureHandleAction. Any other result type is logged and thrown to the caller.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.domain.global.GetI18nRegulationPolicyAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.security.ShowCaptchaAction
import com.fenrolix.android.entities.UserAuthDto
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.data.repository.dto.GeeTestCaptchaErrorCode
import com.fenrolix.auth.data.repository.dto.GeeTestCaptchaErrorDto
import com.fenrolix.auth.domain.CaptchaFeatures
import com.fenrolix.core.Logger
import com.fenrolix.core.navigation.Page
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.processLoginResultFlow(
    action: LoginInfo,
    login: suspend () -> UserAuthDto,
    requireMFAFlow: Boolean,
    processor: AuthActionProcessor,
) {
    // Closing email verification without a password logs the user out instead of logging in
    if (action is CloseEmailVerificationAction && action.pwd.value.isEmpty()) {
        // These are the same keys clearLoginFailureState removes, and they are cleared before the
        // logout is emitted so no saved email or password outlives it.
        processor.sharedPreference.remove("sign_up_timestamp")
        processor.encryptedSharedPreferences.apply {
            remove("email")
            remove("pwd")
        }
        emit(LogoutSuccessAction)
        emit(GetI18nRegulationPolicyAction)
        return
    }

    // login runs only after the early-return check, so the logout path never calls it, and any
    // exception it throws propagates to the caller.
    val result = login()
    when (result) {
        is UserAuthDto.BasicUserAuthDto -> {
            // Both successful branches drop the stored FIDO2 credential id and the passkey-asked
            // flag before continuing.
            processor.encryptedSharedPreferences.remove("PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED")
            processor.sharedPreference.remove("PREFERENCE_KEY_PASSKEY_REGISTER_ASKED")
            processor.emitActionsAfterLogin(result.user, this)
        }

        is UserAuthDto.RequireMFAUserAuthDto -> {
            processor.encryptedSharedPreferences.remove("PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED")
            processor.sharedPreference.remove("PREFERENCE_KEY_PASSKEY_REGISTER_ASKED")
            // Only this branch stores the returned auth token, and it does so before the MFA
            // actions are emitted; requireMFAFlow is used nowhere else.
            processor.encryptedSharedPreferences.saveNullable("AUTH_TOKEN_KEY", result.authToken)
            emitActionsAfterMfaLogin(
                requireMFAFlow,
                true,
                this
            )
        }

        is UserAuthDto.TfaUserAuthDto -> {
            // Passes the entered email and password together with the server's temporary token to
            // the two-factor step.
            emit(RequestTwoFAAction(action.email, action.pwd, result.tempToken))
        }

        is UserAuthDto.RequestRecaptchaResponseToken -> {
            val geeTestPublicKey = processor.authRepository.server().geetestCaptchaAndroidUserAuthPublicId
            // The captcha action carries a login retry with the same credentials and a mapper that
            // turns a captcha error into a failure action.
            emit(
                ShowCaptchaAction(
                    RequestLoginWithCaptchaAction(action.email, action.pwd),
                    { captchaError: GeeTestCaptchaErrorDto ->
                        val authFailureCauseType = if (captchaError.code?.toInt() == GeeTestCaptchaErrorCode.SESSION_CANCELED.code) {
                            AuthFailureCauseType.SIGNIN_CAPTCHA_CANCELLED
                        } else {
                            AuthFailureCauseType.SIGNIN_CAPTCHA_FAILED
                        }
                        AuthFailureHandleAction(authFailureCauseType, -1)
                    },
                    geeTestPublicKey,
                    requiredFeature = CaptchaFeatures.SIGN_IN
                )
            )
        }

        is UserAuthDto.PasswordNotMatching -> {
            emit(
                AuthFailureHandleAction(
                    AuthFailureCauseType.SIGNIN_PASSWORD_NOT_MATCH,
                    result.httpErrorCode,
                )
            )
        }

        is UserAuthDto.AlreadySignedUpUsingSocial -> {
            // Using the root locale keeps uppercasing independent of the device locale, so
            // "google" always becomes "GOOGLE"; unrecognised providers fall back to
            // SIGNIN_UNKNOWN.
            val provider = result.provider.uppercase(Locale.ROOT)
            emit(
                AuthFailureHandleAction(
                    when (provider) {
                        "GOOGLE" -> AuthFailureCauseType.SIGNIN_ALREADY_SIGNED_UP_USING_SOCIAL_GOOGLE
                        "APPLE" -> AuthFailureCauseType.SIGNIN_ALREADY_SIGNED_UP_USING_SOCIAL_APPLE
                        else -> AuthFailureCauseType.SIGNIN_UNKNOWN
                    },
                    result.httpErrorCode,
                )
            )
        }

        is UserAuthDto.EmailNotVerified -> {
            // The init action is emitted before navigation, so collectors see the credentials
            // before the page change.
            emit(
                EmailVerificationInitAction(
                    action.email,
                    action.pwd,
                    true,
                )
            )
            emit(PageNavigateAction(Page.EmailVerificationPage))
        }

        else -> {
            Logger.d("user/auth returns illegal response")
            // Unexpected result types fail the flow instead of emitting a failure action.
            throw Exception("user/auth returns illegal response")
        }
    }
}
