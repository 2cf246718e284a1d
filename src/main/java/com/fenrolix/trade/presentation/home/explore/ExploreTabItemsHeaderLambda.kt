/*
 * Renders the header entry of the explore tab list, with title text and a listing banner. It is
 * padded 16 dp horizontally and shows a placeholder while the render object's showPlaceholder flag
 * is set.
 */
package com.fenrolix.trade.presentation.home.explore

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.prexPlaceholder

/**
 * item for title text, banner
 */
internal class ExploreTabItemsHeaderLambda(
    private val ro: ExploreTabRO,
    private val userAction: UserAction,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Header receives the whole user-action handler rather than single callbacks.
        Header(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .prexPlaceholder(visible = ro.showPlaceholder),
            action = userAction,
            title = ro.titleTextRO,
            listingBanner = ro.listingBannerRO
        )
        // The gap here is 20 dp, smaller than the 32 dp used after the carousel and banner
        // entries.
        Spacer(modifier = Modifier.height(20.dp))
    }
}
