package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.prex.presentations.ui.main.bottomNavigation.ItemRO
import com.fenrolix.core.navigation.Page
import kotlinx.coroutines.flow.FlowCollector

// Scrolls the asset list back to the top when the assets tab is selected again.
internal fun assetPageContentsFlowCollector(assetLazyListState: AssetLazyListState) = FlowCollector<ItemRO> {
    // Other tab selections are ignored. Only the assets page resets the scroll position.
    if (it.page == Page.AssetsPage) {
        assetLazyListState.scrollToTop()
    }
}
