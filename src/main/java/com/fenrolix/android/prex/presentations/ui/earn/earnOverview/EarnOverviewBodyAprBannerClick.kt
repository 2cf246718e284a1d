/*
 * Turns an APR banner item click into an EarnUserAction call that passes the item's fields along,
 * with its text and APR joined by one space.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import com.fenrolix.android.prex.presentations.ui.earn.EarnUserAction

private class EarnOverviewBodyAprBannerClick(
    private val action: EarnUserAction
) : (Int, EarnTabOverviewRO.AprBanners.AprBannerItem) -> Unit {
    override fun invoke(index: Int, item: EarnTabOverviewRO.AprBanners.AprBannerItem) {
        // Example: text "Earn up to" and apr "8%" are sent as "Earn up to 8%".
        action.clickAprBannerItem(index, item.title, "${item.text} ${item.apr}", item.period, item.redirectPage, item.routingType)
    }
}
