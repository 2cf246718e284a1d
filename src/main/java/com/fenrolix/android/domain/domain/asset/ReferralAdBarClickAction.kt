/*
 * Asset action for an ad bar click, flagged by isReferralSignUp.
 */
package com.fenrolix.android.domain.domain.asset

data class ReferralAdBarClickAction(
    val isReferralSignUp: Boolean,
) : AssetAction()
