/*
 * Action carrying an asset positions banner and whether the user is authenticated; AssetReducer
 * has no arm for it, so the state stays unchanged.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.auth.page.AssetsPositionsBannerVO

data class AssetPositionsBannerClickAction(
    val assetBanner: AssetsPositionsBannerVO,
    val isAuthenticated: Boolean,
) : AssetAction()
