/*
 * Renders the ways-to-earn section as one lazy-list item, followed by an 8dp spacer. APR banners
 * and per-currency APR come from the overview state, and login status comes from the page state.
 * Each section callback maps onto one EarnUserAction call, so this item holds no logic of its own
 * beyond shaping arguments. While showPlaceHolder is set, the section is drawn with the
 * placeholder modifier.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.presentations.ui.earn.EarnPageRO
import com.fenrolix.android.prex.presentations.ui.earn.EarnUserAction
import com.fenrolix.core.component.prexPlaceholder

@Composable
internal fun LazyItemScope.EarnOverviewBodyWaysToEarnItem(
    earnOverviewRO: EarnTabOverviewRO,
    earnPageRO: EarnPageRO,
    userAction: EarnUserAction,
) {
    // The title callback reads the headline text and titles from the earnOverviewRO captured at
    // composition. The item callback joins text and apr with one space, so text "Up to" and apr
    // "5%" send "Up to 5%".
    WaysToEarnSection(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .prexPlaceholder(earnOverviewRO.showPlaceHolder),
        aprBanners = earnOverviewRO.aprBanners,
        currenciesApr = earnOverviewRO.currenciesApr,
        isLogin = earnPageRO.isLogin,
        onBannerTitleClick = { userAction.clickAprBanner(earnOverviewRO.aprBanners.headlineBannerText, earnOverviewRO.aprBanners.bannerTitles) },
        onBannerItemClick = { index, apr -> 
            userAction.clickAprBannerItem(index, apr.title, "${apr.text} ${apr.apr}", apr.period, apr.redirectPage, apr.routingType) 
        },
        onAvailableTokenClick = { tokenName ->
            userAction.clickDepositInEarnAvailableCurrency(tokenName)
        },
        onClickTradingBonusAprInfo = { userAction.clickTradingBonusAprInfo() },
        onClickTradingBonusAprInfoTooltip = { userAction.clickViewAPRAllocationsTooltip() },
        onClickViewAPRAllocationsButton = { userAction.clickViewAPRAllocationsButton() },
        onViewAPRAllocationsTooltipShow = { userAction.onViewAPRAllocationsTooltipShown() },
    )
    Spacer(Modifier.height(8.dp))
}
