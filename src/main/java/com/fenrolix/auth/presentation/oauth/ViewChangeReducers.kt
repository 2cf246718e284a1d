/*
 * Turns each incoming view change into a new OAuthPageVO for the OAuth screen. Every reducer is a
 * suspend function that takes the change as Any plus the current page state and returns a copy of
 * that state. changeReducers keys the reducers by the change's KClass, so a caller picks the
 * function from the change's class and passes the change in. Most reducers hand the change to the
 * sign-in page's reducers for the nested signInPageVO and cast the result back. Some also set
 * needLogin and signInProcessing on the outer state.
 */
package com.fenrolix.auth.presentation.oauth

import com.fenrolix.android.domain.domain.auth.BiometricLoginState
import com.fenrolix.android.domain.domain.auth.EmailVerificationState
import com.fenrolix.android.domain.domain.auth.LoggedInState
import com.fenrolix.android.domain.domain.auth.LoginProcessState
import com.fenrolix.android.domain.domain.auth.LogoutState
import com.fenrolix.android.domain.domain.auth.SignUpErrorState
import com.fenrolix.android.domain.domain.auth.SignUpInitState
import com.fenrolix.android.domain.domain.auth.SignUpRequestCompletedState
import com.fenrolix.android.domain.domain.auth.TwoFALoginState
import com.fenrolix.android.domain.domain.global.LatestAppVersionState
import com.fenrolix.android.domain.domain.global.NewVersionExistState
import com.fenrolix.auth.entities.OAuthPageVO
import com.fenrolix.auth.entities.SignInPageVO
import com.fenrolix.auth.oauth.OAuthLoadedState
import com.fenrolix.auth.presentation.signIn.ViewChangeReducers as SignInViewChangeReducers
import kotlin.reflect.KClass

/**
 * Holds no mutable state; each reducer builds its result with copy and leaves the given
 * oAuthPageVO as it was.
 */
object ViewChangeReducers {
    /**
     * Takes only agreementVO, tokenVO and tokenLoading from the loaded state, so needLogin,
     * signInProcessing and the nested sign-in page keep their current values. The cast holds
     * whenever the reducer is reached through its OAuthLoadedState key.
     */
    private val loadedState: suspend (Any, OAuthPageVO) -> OAuthPageVO = { viewChange, oAuthPageVO ->
        val state = viewChange as OAuthLoadedState
        oAuthPageVO.copy(
            agreementVO = state.agreementVO,
            tokenVO = state.tokenVO,
            tokenLoading = state.tokenLoading
        )
    }

    /**
     * Runs the sign-in page reducer on the nested signInPageVO and sets needLogin and
     * signInProcessing to false next to it. The cast to SignInPageVO assumes that reducer returns
     * the same type it was given.
     */
    private val signedIn: suspend (Any, OAuthPageVO) -> OAuthPageVO = { viewChange, oAuthPageVO ->
        val signInPageVO = SignInViewChangeReducers.signedIn(viewChange, oAuthPageVO.signInPageVO) as SignInPageVO
        oAuthPageVO.copy(
            needLogin = false,
            signInProcessing = false,
            signInPageVO = signInPageVO
        )
    }

    /**
     * Mirrors signedIn but sets needLogin to true, so the flag matches the nested sign-in page
     * state after logout.
     */
    private val signedOut: suspend (Any, OAuthPageVO) -> OAuthPageVO = { viewChange, oAuthPageVO ->
        val signInPageVO = SignInViewChangeReducers.signedOut(viewChange, oAuthPageVO.signInPageVO) as SignInPageVO
        oAuthPageVO.copy(
            needLogin = true,
            signInProcessing = false,
            signInPageVO = signInPageVO
        )
    }

    /**
     * Ignores the change's content and sets both flags to true, the same result as signInProcess.
     * A sign-up start and a login in progress therefore look alike on this page.
     */
    private val signUpInit: suspend (Any, OAuthPageVO) -> OAuthPageVO = { _, oAuthPageVO ->
        oAuthPageVO.copy(
            needLogin = true,
            signInProcessing = true
        )
    }

    /**
     * Shares its body with signUpInit, so needLogin stays true until a LoggedInState change clears
     * it.
     */
    private val signInProcess: suspend (Any, OAuthPageVO) -> OAuthPageVO = { _, oAuthPageVO ->
        oAuthPageVO.copy(
            needLogin = true,
            signInProcessing = true
        )
    }

    /**
     * Changes only the nested sign-in page, leaving needLogin and signInProcessing untouched. A
     * biometric step therefore does not end a processing state that signInProcess or signUpInit
     * set.
     */
    private val biometricSignIn: suspend (Any, OAuthPageVO) -> OAuthPageVO = { viewChange, oAuthPageVO ->
        oAuthPageVO.copy(
            signInPageVO =  SignInViewChangeReducers.biometricSignIn(viewChange, oAuthPageVO.signInPageVO) as SignInPageVO
        )
    }

    /**
     * Like biometricSignIn, this passes the two-factor change only to the nested page and keeps
     * the outer flags unchanged.
     */
    private val tfaSignIn: suspend (Any, OAuthPageVO) -> OAuthPageVO = { viewChange, oAuthPageVO ->
        val signInPageVO = SignInViewChangeReducers.tfaSignIn(viewChange, oAuthPageVO.signInPageVO) as SignInPageVO
        oAuthPageVO.copy(
            signInPageVO = signInPageVO
        )
    }

    /**
     * The version information is kept only on the nested sign-in page, so the outer state gains no
     * field for it.
     */
    private val latestAppVersion: suspend (Any, OAuthPageVO) -> OAuthPageVO = { viewChange, oAuthPageVO ->
        val signInPageVO = SignInViewChangeReducers.latestAppVersion(viewChange, oAuthPageVO.signInPageVO) as SignInPageVO
        oAuthPageVO.copy(
            signInPageVO = signInPageVO
        )
    }

    /**
     * Works the same way as latestAppVersion, delegating to the sign-in page's newVersionExist
     * reducer.
     */
    private val newVersionExist: suspend (Any, OAuthPageVO) -> OAuthPageVO = { viewChange, oAuthPageVO ->
        val signInPageVO = SignInViewChangeReducers.newVersionExist(viewChange, oAuthPageVO.signInPageVO) as SignInPageVO
        oAuthPageVO.copy(
            signInPageVO = signInPageVO
        )
    }

    /**
     * Unlike the others, this casts the change to ViewChange.NetworkState, which is the key it is
     * registered under, and copies only its connected flag into networkConnected.
     */
    private val networkStateChange: suspend (Any, OAuthPageVO) -> OAuthPageVO = { viewChange, oAuthPageVO ->
        oAuthPageVO.copy(
            networkConnected = (viewChange as ViewChange.NetworkState).connected
        )
    }

    /**
     * Delegates to the sign-in page's emailVerification reducer and leaves the outer flags as they
     * are.
     */
    private val emailVerification: suspend (Any, OAuthPageVO) -> OAuthPageVO = { viewChange, oAuthPageVO ->
        val signInPageVO = SignInViewChangeReducers.emailVerification(viewChange, oAuthPageVO.signInPageVO) as SignInPageVO
        oAuthPageVO.copy(
            signInPageVO = signInPageVO
        )
    }

    /**
     * Clears the signInProcessing flag that signUpInit set, so a failed sign-up ends the
     * processing state. needLogin stays at its current value.
     */
    private val signUpError: suspend (Any, OAuthPageVO) -> OAuthPageVO = { viewChange, oAuthPageVO ->
        val signInPageVO = SignInViewChangeReducers.signUpError(viewChange, oAuthPageVO.signInPageVO) as SignInPageVO
        oAuthPageVO.copy(
            signInProcessing = false,
            signInPageVO = signInPageVO
        )
    }

    /**
     * Clears signInProcessing just as signUpError does, so both outcomes of a sign-up request end
     * processing. needLogin is left unchanged.
     */
    private val signUpSuccess: suspend (Any, OAuthPageVO) -> OAuthPageVO = { viewChange, oAuthPageVO ->
        val signInPageVO = SignInViewChangeReducers.signUpRequestComplete(viewChange, oAuthPageVO.signInPageVO) as SignInPageVO
        oAuthPageVO.copy(
            signInProcessing = false,
            signInPageVO = signInPageVO
        )
    }

    // Maps each view change type to the reducer that applies it to the OAuth page state.
    val changeReducers: Map<KClass<*>, suspend (Any, OAuthPageVO) -> OAuthPageVO> = mapOf(
        OAuthLoadedState::class to loadedState,
        LoggedInState::class to signedIn,
        LogoutState::class to signedOut,
        SignUpInitState::class to signUpInit,
        LoginProcessState::class to signInProcess,
        BiometricLoginState::class to biometricSignIn,
        TwoFALoginState::class to tfaSignIn,
        LatestAppVersionState::class to latestAppVersion,
        NewVersionExistState::class to newVersionExist,
        EmailVerificationState::class to emailVerification,
        SignUpErrorState::class to signUpError,
        SignUpRequestCompletedState::class to signUpSuccess,
        ViewChange.NetworkState::class to networkStateChange
    )
}
