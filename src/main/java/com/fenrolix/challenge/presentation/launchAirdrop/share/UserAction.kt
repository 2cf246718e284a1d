/*
 * Handles the share screen's taps. Closing dispatches back navigation. Sharing and copying read
 * referrerVO from the current vo and dispatch their actions to store, which comes by delegation
 * from storeProvider.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.share

import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.referral.ReferralCopyLinkAction
import com.fenrolix.android.domain.domain.referral.ReferralShareLinkAction
import com.fenrolix.android.domain.domain.referral.ReferralShareTextV2Action
import com.fenrolix.challenge.entities.LaunchAirdropSharePageVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.ClipBoardHelper

/**
 * The vo that VOProvider exposes is read again on every tap, so each action uses the latest page
 * data.
 */
internal class UserAction(
    private val storeProvider: StoreProvider<AppState>,
    override val dataProvider: ViewModelDataProvider<LaunchAirdropSharePageVO, ViewModelDataProvider.EmptySocketFlowHolder>,
    private val clipBoardHelper: ClipBoardHelper,
) : StoreProvider<AppState> by storeProvider,
    VOProvider<LaunchAirdropSharePageVO> {

    fun onClickClose() {
        store.dispatch(BackNavigateAction)
    }

    /**
     * ReferralShareTextV2Action is sent only when shareUrl is non-empty, but
     * ReferralShareLinkAction is sent on every tap, even with an empty URL.
     */
    fun onClickShareButton() {
        if(vo.referrerVO.shareUrl.isNotEmpty()) {
            store.dispatch(
                ReferralShareTextV2Action(
                    code = vo.referrerVO.referralCode,
                    shareUrl = vo.referrerVO.shareUrl
                )
            )
        }
        store.dispatch(
            ReferralShareLinkAction(
                fromRoute = vo.referrerVO.fromRoute,
                referralShareUrl = vo.referrerVO.shareUrl
            )
        )
    }

    /**
     * This copies copyUrl, not the referral code shown on the button. With an empty copyUrl
     * nothing is copied, yet ReferralCopyLinkAction is still dispatched with shareUrl as its
     * referralShareUrl.
     */
    fun onClickCopyButton() {
        if(vo.referrerVO.copyUrl.isNotEmpty()) {
            clipBoardHelper.copyString(
                label = "Referral Code",
                text = vo.referrerVO.copyUrl,
            )
        }
        store.dispatch(
            ReferralCopyLinkAction(
                fromRoute = vo.referrerVO.fromRoute,
                referralShareUrl = vo.referrerVO.shareUrl
            )
        )
    }
}
