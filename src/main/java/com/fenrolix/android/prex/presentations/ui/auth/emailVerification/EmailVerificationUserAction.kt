/*
 * Turns user events on the email verification screen into Redux actions sent to the app store. The
 * interface reads the email and password from EmailVerificationVOProvider and the store from
 * StoreProvider. Every handler sends its actions through the private dispatch helper. The factory
 * at the bottom builds an instance by delegating both providers to an EmailVerificationViewModel.
 */
package com.fenrolix.android.prex.presentations.ui.auth.emailVerification

import com.fenrolix.android.domain.domain.auth.AuthForSignUpAction
import com.fenrolix.android.domain.domain.auth.EmailVerificationPageStarted
import com.fenrolix.android.domain.domain.message.ShowCommonToastStringAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateToAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.common.EMAIL_PATTERN_REG
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey

interface EmailVerificationUserAction: StoreProvider<AppState>,
    EmailVerificationVOProvider {
    fun onPageStarted() {
        dispatch(EmailVerificationPageStarted)
    }

    /**
     * Navigates back to MarketPage, which leaves the sign-up flow.
     */
    fun closeSignUp() {
        dispatch(BackNavigateToAction(Page.MarketPage))
    }

    /**
     * Carries the VO's email under the Email navigation key. Unlike forceGoToConfirm, no hash is
     * passed.
     */
    fun onClickHaveVerifiedMyEmail() {
        dispatch(
            PageNavigateAction(
                page = Page.EmailConfirmationPage, param = mapOf(NavigationParamKey.Email.key to emailVerificationVO.email),
            )
        )
    }

    fun resendEmail() {
        // Does nothing when the email is blank or fails EMAIL_PATTERN_REG. Otherwise the toast is
        // dispatched first, then the sign-up request with the stored email and password.
        if (emailVerificationVO.email.isNotBlank() && EMAIL_PATTERN_REG.matcher(emailVerificationVO.email).matches()) {
            dispatch(ShowCommonToastStringAction(message = "Please check your inbox for our verification email."))
            dispatch(
                action = AuthForSignUpAction(
                    email = emailVerificationVO.email,
                    pwd = emailVerificationVO.password,
                )
            )
        }
    }

    /**
     * User For Testing only
     */
    @Deprecated(message = "User For Testing only")
    fun forceGoToConfirm(email: String, hash: String) {
        dispatch(PageNavigateAction(
            page = Page.EmailConfirmationPage,
            param = mapOf(
                NavigationParamKey.Email.key to email,
                NavigationParamKey.Hash.key to hash,
            )
        ))
    }

    /**
     * Because it is private to the interface, only the handlers above can reach it. It forwards
     * each action to the store supplied by StoreProvider.
     */
    private fun dispatch(action: Action) {
        store.dispatch(action = action)
    }
}

/**
 * The object expression delegates both providers to model, so the default handler bodies use the
 * view model's store and VO.
 */
internal fun EmailVerificationUserAction(model: EmailVerificationViewModel) :
        EmailVerificationUserAction =
    object : EmailVerificationUserAction,
        EmailVerificationVOProvider by model,
        StoreProvider<AppState> by model {
    }
