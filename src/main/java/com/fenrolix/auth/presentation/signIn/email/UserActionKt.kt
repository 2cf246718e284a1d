/*
 * Builds a UserAction from any StoreProvider<AppState>; the store comes from the receiver through
 * delegation, and both helpers come from the arguments.
 */
@file:JvmName("UserActionKt")

package com.fenrolix.auth.presentation.signIn.email

import com.fenrolix.auth.helpers.GoogleSSOHelper
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper

internal fun StoreProvider<AppState>.emailSignInUserAction(
    analyticsHelperValue: AnalyticsHelper,
    googleSSOHelperValue: GoogleSSOHelper
) : UserAction {
    return object : UserAction, StoreProvider<AppState> by this {
        override val analyticsHelper = analyticsHelperValue
        override val googleSSOHelper = googleSSOHelperValue
    }

}
