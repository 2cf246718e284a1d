/*
 * Builds a UserAction for biometric sign-in: store access is delegated to the receiving
 * StoreProvider, and the given analytics helper fills the remaining member.
 */
@file:JvmName("UserActionKt")

package com.fenrolix.auth.presentation.signIn.biometric

import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper

fun StoreProvider<AppState>.biometricSignInUserAction(
    analytics: AnalyticsHelper,
): UserAction {
    return object : UserAction, StoreProvider<AppState> by this {
        override val analyticsHelper = analytics
    }
}
