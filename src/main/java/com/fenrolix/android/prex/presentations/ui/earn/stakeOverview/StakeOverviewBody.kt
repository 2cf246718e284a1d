package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.earn.EarnStakeTab
import com.fenrolix.android.prex.presentations.ui.earn.BannerSection
import com.fenrolix.android.prex.presentations.ui.earn.EarnStakeTabRow
import com.fenrolix.android.prex.presentations.ui.earn.flipsterSpark.SparkLaunchPoolBanner
import com.fenrolix.core.ext.itemConditional

private const val InfoIconId = "infoIcon"

fun LazyListScope.stakeOverviewBody(
    lazyListState: LazyListState,
    stakeOverviewRO: StakeTabOverviewRO,
    showPlaceHolder: Boolean,
    showStakeTabReddot: Boolean,
    userAction: StakeUserAction,
    clickEarnStakeTab: (EarnStakeTab) -> Unit,
    onUpdateExposedBannerIndex: (Int) -> Unit = {},
    onClickDeposit: () -> Unit = {}
) {
    item {
        LaunchPoolHeaderSection()
    }

    itemConditional(stakeOverviewRO.showSparkLaunchPoolBanner) {
        SparkLaunchPoolBanner(
            modifier = Modifier.padding(horizontal = 16.dp),
            onDismiss = {
                userAction.clickSparkLaunchPoolBannerDismiss()
            }
        )
        // The spacer sits inside the conditional item, so the 16.dp gap disappears together with
        // the banner when it is hidden.
        Spacer(modifier = Modifier.height(16.dp))
    }

    // The tab row and banners share one lazy item, so they scroll and are composed together.
    item {
        EarnStakeTabRow(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            tab = EarnStakeTab.LAUNCH_POOL,
            showPlaceHolder = stakeOverviewRO.showPlaceHolder,
            showReddot = showStakeTabReddot,
            enabled = true,
            onClick = clickEarnStakeTab
        )
        Spacer(modifier = Modifier.height(8.dp))
        BannerSection(
            banners = stakeOverviewRO.banners,
            showPlaceHolder = showPlaceHolder,
            onBannerIndexChanged = onUpdateExposedBannerIndex
        )
    }
    itemsIndexed(
        items = stakeOverviewRO.pools
    ) { index, pool ->
        if (index == 0) {
            // The first pool gets no gap because the header item above already ends with spacing;
            // every later pool is set 32.dp below the previous one.
            Spacer(modifier = Modifier.height(0.dp))
        } else {
            Spacer(modifier = Modifier.height(32.dp))
        }
        StakeTopHeader(stakeUserAction = userAction, launchPoolItemRO = pool)
        // Only Spark pools get the extra description below the header.
        if (pool.launchPoolStakeType.isSpark()) {
            Spacer(modifier = Modifier.height(22.dp))
            SparkLaunchPoolDescription(userAction = userAction)
        }
        Spacer(modifier = Modifier.height(12.dp))
        if (pool.showManualConvertButton) {
            StakeManualConvertHeaderPanel(state = lazyListState, action = userAction, ro = pool)
            // The 8.dp gap lives in this branch, so pools without the convert panel have no stray
            // space before the info panel.
            Spacer(modifier = Modifier.height(8.dp))
        }
        StakeInfoPanel(
            state = lazyListState,
            action = userAction,
            ro = pool,
            onClickDeposit = onClickDeposit
        )
    }

    item {
        NotificationInfoSection()
    }
}
