/*
 * Turns auth-domain state messages into the next sign-in page model. Each entry in changeReducers
 * pairs a message class with a suspend reducer. The reducer takes the message as Any plus the
 * previous SignInPageVO and returns the new page. Every reducer keeps forgotUrl,
 * signInBonusImageUrl and isPasskeyEnabled from the previous page. All but the two version
 * reducers also keep hasNewAppVersion, so these settings survive every page switch.
 */
package com.fenrolix.auth.presentation.signIn

import com.fenrolix.android.domain.domain.auth.BiometricLoginState
import com.fenrolix.android.domain.domain.auth.EmailVerificationState
import com.fenrolix.android.domain.domain.auth.LoggedInState
import com.fenrolix.android.domain.domain.auth.LoginProcessState
import com.fenrolix.android.domain.domain.auth.LogoutState
import com.fenrolix.android.domain.domain.auth.PassKeySignInFailedBottomSheetShowState
import com.fenrolix.android.domain.domain.auth.SignUpErrorState
import com.fenrolix.android.domain.domain.auth.SignUpRequestCompletedState
import com.fenrolix.android.domain.domain.auth.TwoFALoginState
import com.fenrolix.android.domain.domain.global.LatestAppVersionState
import com.fenrolix.android.domain.domain.global.NewVersionExistState
import com.fenrolix.android.entities.common.Password
import com.fenrolix.auth.entities.BiometricSignInVO
import com.fenrolix.auth.entities.EmailSignInPageVO
import com.fenrolix.auth.entities.SignInPageVO
import com.fenrolix.auth.entities.SignedInPageVO
import com.fenrolix.auth.entities.TfaSignInVO
import com.fenrolix.auth.entities.copy
import kotlin.reflect.KClass

/**
 * The reducers hold no state, so one shared object serves every caller.
 */
object ViewChangeReducers {

    /**
     * The cast expects a LoggedInState, and any other message throws ClassCastException. The
     * changeReducers entry pairs this reducer with that class, and the user from the message
     * becomes userVO.
     */
    internal val signedIn: suspend (Any, SignInPageVO) -> SignInPageVO = { stateMsg, prevVO ->
        with(stateMsg as LoggedInState) {
            SignedInPageVO(
                forgotUrl = prevVO.forgotUrl,
                signInBonusImageUrl = prevVO.signInBonusImageUrl,
                hasNewAppVersion = prevVO.hasNewAppVersion,
                isPasskeyEnabled = prevVO.isPasskeyEnabled,
                userVO = user,
            )
        }
    }

    /**
     * Logging out resets to an empty email form and explicitly hides the passkey failure sheet.
     * The message content is ignored.
     */
    internal val signedOut: suspend (Any, SignInPageVO) -> SignInPageVO = { _, prevVO ->
        EmailSignInPageVO(
            email = "",
            password = Password(""),
            isShowPassKeySignInFailedBottomSheet = false,
            forgotUrl = prevVO.forgotUrl,
            signInBonusImageUrl = prevVO.signInBonusImageUrl,
            hasNewAppVersion = prevVO.hasNewAppVersion,
            isPasskeyEnabled = prevVO.isPasskeyEnabled,
        )
    }

    /**
     * Both flags come straight from the message, so each new BiometricLoginState replaces the
     * progress bar and session-extension values together.
     */
    internal val biometricSignIn: suspend (Any, SignInPageVO) -> SignInPageVO = { stateMsg, prevVO ->
        with(stateMsg as BiometricLoginState) {
            BiometricSignInVO(
                showProgressBar = isShowProgressBar,
                extendSession = isExtendSession,
                forgotUrl = prevVO.forgotUrl,
                signInBonusImageUrl = prevVO.signInBonusImageUrl,
                hasNewAppVersion = prevVO.hasNewAppVersion,
                isPasskeyEnabled = prevVO.isPasskeyEnabled,
            )
        }
    }
    /**
     * The email, pwd and tempToken carried by the message are stored on the two-factor page, so
     * that page holds the first step's credentials and temporary token.
     */
    internal val tfaSignIn: suspend (Any, SignInPageVO) -> SignInPageVO = { stateMsg, prevVO ->
        with(stateMsg as TwoFALoginState) {
            TfaSignInVO(
                email = email,
                password = pwd,
                token = tempToken,
                forgotUrl = prevVO.forgotUrl,
                signInBonusImageUrl = prevVO.signInBonusImageUrl,
                hasNewAppVersion = prevVO.hasNewAppVersion,
                isPasskeyEnabled = prevVO.isPasskeyEnabled,
            )
        }
    }
    /**
     * Only clears the new-version flag. For example, a page with hasNewAppVersion true comes back
     * with false and its other fields as before.
     */
    internal val latestAppVersion: suspend (Any, SignInPageVO) -> SignInPageVO = { _, prevVO ->
        prevVO.copy(hasNewAppVersion = false)
    }
    /**
     * The counterpart of latestAppVersion: sets the flag to true and leaves the rest of the page
     * alone.
     */
    internal val newVersionExist: suspend (Any, SignInPageVO) -> SignInPageVO = { _, prevVO ->
        prevVO.copy(hasNewAppVersion = true)
    }
    /**
     * Builds the same empty email form as signUpError and signUpRequestComplete.
     * isShowPassKeySignInFailedBottomSheet is not set here, so it keeps its default.
     */
    internal val emailVerification: suspend (Any, SignInPageVO) -> SignInPageVO = { _, prevVO ->
        EmailSignInPageVO(
            email = "",
            password = Password(""),
            forgotUrl = prevVO.forgotUrl,
            signInBonusImageUrl = prevVO.signInBonusImageUrl,
            hasNewAppVersion = prevVO.hasNewAppVersion,
            isPasskeyEnabled = prevVO.isPasskeyEnabled,
        )
    }
    /**
     * The message is ignored, so no detail from SignUpErrorState reaches the page. The form is
     * simply emptied.
     */
    internal val signUpError: suspend (Any, SignInPageVO) -> SignInPageVO = { _, prevVO ->
        EmailSignInPageVO(
            email = "",
            password = Password(""),
            forgotUrl = prevVO.forgotUrl,
            signInBonusImageUrl = prevVO.signInBonusImageUrl,
            hasNewAppVersion = prevVO.hasNewAppVersion,
            isPasskeyEnabled = prevVO.isPasskeyEnabled,
        )
    }
    /**
     * The same reset after a finished sign-up request, which leaves the user on an empty email
     * form.
     */
    internal val signUpRequestComplete: suspend (Any, SignInPageVO) -> SignInPageVO = { _, prevVO ->
        EmailSignInPageVO(
            email = "",
            password = Password(""),
            forgotUrl = prevVO.forgotUrl,
            signInBonusImageUrl = prevVO.signInBonusImageUrl,
            hasNewAppVersion = prevVO.hasNewAppVersion,
            isPasskeyEnabled = prevVO.isPasskeyEnabled,
        )
    }
    /**
     * Being private, this reducer is reachable only through changeReducers. It clears the form and
     * sets the sheet flag to true, and signedOut is the reducer that explicitly sets it back to
     * false.
     */
    private val passKeySignInFailedBottomSheetShow: suspend (Any, SignInPageVO) -> SignInPageVO = { _, prevVO ->
        EmailSignInPageVO(
            email = "",
            password = Password(""),
            isShowPassKeySignInFailedBottomSheet = true,
            forgotUrl = prevVO.forgotUrl,
            signInBonusImageUrl = prevVO.signInBonusImageUrl,
            hasNewAppVersion = prevVO.hasNewAppVersion,
            isPasskeyEnabled = prevVO.isPasskeyEnabled,
        )
    }
    /**
     * Sets isShowProgressBar only on the email form. On any other page type the previous page is
     * returned unchanged, so the message has no effect there.
     */
    private val loginProcess: suspend (Any, SignInPageVO) -> SignInPageVO = { _, prevVO ->
        if(prevVO is EmailSignInPageVO){
             // The smart cast to EmailSignInPageVO lets copy change only the progress flag,
             // keeping what the user already typed.
             prevVO.copy(
                isShowProgressBar = true,
            )
        }
        else prevVO
    }

    /**
     * The keys are exact KClass values, so a message whose class is not listed here, including a
     * subclass of a listed state, has no reducer. There are eleven entries, one for each reducer
     * above.
     */
    val changeReducers: Map<KClass<*>, suspend (Any, SignInPageVO) -> SignInPageVO> = mapOf(
        LoggedInState::class to signedIn,
        LogoutState::class to signedOut,
        BiometricLoginState::class to biometricSignIn,
        TwoFALoginState::class to tfaSignIn,
        LatestAppVersionState::class to latestAppVersion,
        NewVersionExistState::class to newVersionExist,
        EmailVerificationState::class to emailVerification,
        SignUpErrorState::class to signUpError,
        SignUpRequestCompletedState::class to signUpRequestComplete,
        PassKeySignInFailedBottomSheetShowState::class to passKeySignInFailedBottomSheetShow,
        LoginProcessState::class to loginProcess
    )
}
