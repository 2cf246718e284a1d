/*
 * Emits the positions banner as a lazy list item: a 16dp spacer, then the banner with 16dp side
 * padding. The banner's view, link and close events go to the matching user action methods.
 * Placing the banner sets the shared ready flag to true. The carousel image passes that same flag
 * to awaitAssetBannerReady.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.presentations.ui.asset.home.component.AssetsPositionsBanner

internal class AssetsPositionsBannerItem(
    private val assetRO: AssetRO,
    private val userAction: AssetUserAction,
    private val isAssetBannerReady: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) = with(scope) {
        // The spacer keeps a 16dp gap above the banner.
        Spacer(Modifier.height(16.dp))
        AssetsPositionsBanner(
            Modifier
                .padding(start = 16.dp, end = 16.dp)
                .onPlaced { isAssetBannerReady.value = true },
            assetRO.assetsPositionsBanner,
            onView = { userAction.onViewAssetsPositionsBanner(it) },
            onClickLink = { userAction.onClickAssetsPositionsBannerLink(it) },
            onClickClose = { userAction.onClickAssetsPositionsBannerClose(it) },
        )
    }
}
