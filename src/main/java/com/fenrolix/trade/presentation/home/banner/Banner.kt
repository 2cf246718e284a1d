/*
 * Turns a trade home page value into three banner render objects and draws at most one of them,
 * chosen by priority. Banner tests visibility in a fixed order: notice first, then reward hub,
 * then trade tab. It draws the first visible one, with a placeholder modifier driven by that
 * banner's own flag. If none is visible, nothing is drawn.
 */
package com.fenrolix.trade.presentation.home.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.trade.entities.TradeHomePageVO
import com.fenrolix.trade.presentation.home.TradeHomeUserAction

internal fun TradeHomePageVO.bannerRO(): BannerRO {
    return BannerRO(
        noticeBannerRO = noticeBannerVO.ro(),
        tradeTabBannerRO = banners.firstOrNull()?.ro() ?: TradeTabBannerRO.empty,
        rewardHubBannerRO = rewardHubBannerVO.ro(),
    )
}

@Composable
internal fun Banner(
    modifier: Modifier = Modifier,
    ro: BannerRO,
    action: TradeHomeUserAction,
) {
    // The branch order sets priority: a visible notice hides the other two even when they are
    // visible too.
    when {
        ro.noticeBannerRO.visible -> {
            NoticeBanner(
                modifier = modifier.prexPlaceholder(ro.noticeBannerRO.isShowPlaceHolder),
                ro = ro.noticeBannerRO,
                userAction = action,
            )
        }
        ro.rewardHubBannerRO.visible -> {
            RewardHubBanner(
                modifier = modifier.prexPlaceholder(ro.rewardHubBannerRO.isShowPlaceHolder),
                ro = ro.rewardHubBannerRO,
                action = action,
            )
        }
        ro.tradeTabBannerRO.visible -> {
            TradeTabBanner(
                modifier = modifier.prexPlaceholder(ro.tradeTabBannerRO.isShowPlaceHolder),
                ro = ro.tradeTabBannerRO,
                userAction = action,
            )
        }
    }
}
