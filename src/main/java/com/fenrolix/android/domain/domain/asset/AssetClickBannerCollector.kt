/*
 * Handles a banner click in the asset flow. It first logs the click through the processor, then
 * works out whether a deposit redirect should show the no-deposit toast, and finally hands
 * navigation to the processor. Navigation gets the trimmed redirect page, the banner's routing
 * type and the user state carried on the action.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.asset.AssetBannerVO
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class AssetClickBannerCollector (
    private val action: AssetClickBannerAction,
    private val processor: AssetActionProcessor,
) {

    suspend operator fun invoke(collector: FlowCollector<Action>) {
        val assetBanner = action.assetBanner
        // The redirect page is trimmed once, so logging, the deposit comparison and navigation all
        // see the same value.
        val redirectPage = action.assetBanner.redirectPage.trim()
        processor.apply {
            shotAssetBannerClickLogging(
                assetBanner = assetBanner,
                redirectPage = redirectPage,
                userKycStatus = action.userKycStatus,
                isReferralSignUp = action.isReferralSignUp,
            )
        }

        // A deposit banner with no currency open for deposit leads to the no-deposit toast.
        var showNoDepositToast =
            if (redirectPage == AssetBannerVO.RedirectPage.DEPOSIT.rawValue)
                // The flag is true only when the redirect is DEPOSIT and no currency entry has
                // depositAvailable set. For example, two currencies both with false give any()
                // false, so the flag is true.
                processor.snapshotRepository
                    .getCurrencies()
                    .any { (_, currency) -> currency.depositAvailable }
                    .let { !it }
            else false

        // The toast flag is passed to navigation rather than shown here, so navigatePage decides
        // what to emit.
        processor.navigatePage(
            collector = collector,
            redirectPage = redirectPage,
            userKycStatus = action.userKycStatus,
            userBlockInfo = action.userBlockInfo,
            routingType = assetBanner.routingType,
            userId = action.userId,
            isAuthenticated = action.isAuthenticated,
            isReferralSignUp = action.isReferralSignUp,
            firstDepositAt = action.firstDepositAt,
            showNoDepositToast = showNoDepositToast,
        )
    }
}
