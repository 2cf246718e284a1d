/*
 * Holds the read-only strings and flags for the email sign-in page as one SignInPageRO value.
 */
package com.fenrolix.auth.presentation.signIn.email

import com.fenrolix.auth.presentation.signIn.SignInPageRO

/**
 * As a data class, two instances are equal only when all seven fields match.
 */
data class EmailSignInRO(
    val signInBonusImage: String,
    val forgotUrl: String,
    val hasNewAppVersion: Boolean,
    val isPasskeyEnabled: Boolean,
    val isShowPassKeySignInFailedBottomSheet: Boolean,
    val isShowProgressBar: Boolean,
    val showRewardHubIcon: Boolean,
): SignInPageRO
