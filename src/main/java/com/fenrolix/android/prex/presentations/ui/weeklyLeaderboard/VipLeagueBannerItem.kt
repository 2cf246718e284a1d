/*
 * Shows the VIP league banner as a lazy-list item, writes its measured height into a shared int
 * state, and runs the click callback through singleClickable.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged

import com.fenrolix.library.fds.foundation.click.singleClickable

@Composable
internal fun LazyItemScope.VipLeagueBannerItem(onClickVipLeagueBanner: () -> Unit, vipBannerHeight: MutableIntState) {
    VipLeagueBanner(
        modifier = Modifier
            .onSizeChanged { size ->
                vipBannerHeight.intValue = size.height
            }
            .singleClickable(onClick = onClickVipLeagueBanner),
    )
}
