/*
 * An AssetAction carrying only the referralLinkEntryPointEnable flag, with value-based equality.
 */
package com.fenrolix.android.domain.domain.asset

data class AssetLaunchedSuccessAction(
    val referralLinkEntryPointEnable: Boolean,
): AssetAction()
