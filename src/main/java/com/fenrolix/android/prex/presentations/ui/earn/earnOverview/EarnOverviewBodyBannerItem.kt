/*
 * Renders the earn overview's banner row inside a lazy list item. BannerSection gets the image
 * URLs, the placeholder flag as its loading state, and two EarnUserAction callbacks for banner
 * clicks and exposed-index updates.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.fenrolix.android.prex.presentations.ui.earn.BannerSection
import com.fenrolix.android.prex.presentations.ui.earn.EarnUserAction

@Composable
internal fun LazyItemScope.EarnOverviewBodyBannerItem(
    earnOverviewRO: EarnTabOverviewRO,
    userAction: EarnUserAction
) {
    // Banner section
    BannerSection(
        list = earnOverviewRO.bannerImgUrls,
        isLoading = earnOverviewRO.showPlaceHolder,
        onClickBanner = userAction::onClickOverviewBanner,
        onUpdateExposedBannerIndex = userAction::updateExposedBannerIndex
    )
}
