/*
 * An AssetState holding only the referralLinkEntryPointEnable flag, compared by value.
 */
package com.fenrolix.android.domain.domain.asset

data class AssetLaunchedState(
    val referralLinkEntryPointEnable: Boolean,
): AssetState()
