/*
 * Opens the referrer page once during startup, right after the user's first trade. It opens only
 * when referral codes are enabled in remote config and the regulation is not spot-only. Otherwise
 * it passes control to the next startup job.
 */
package com.fenrolix.android.domain.domain.startup.jobs

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.nudge.BackOfficeNudgeNotShowAction
import com.fenrolix.android.domain.domain.pageResources.RequestPagesResourceAction
import com.fenrolix.android.domain.domain.startup.StartUpFinishJobAction
import com.fenrolix.android.domain.domain.startup.StartUpRunNextJobAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.repository.I18nRepository
import com.fenrolix.core.repository.RemoteConfigRepository
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun startUpJobReferrerPopUpOpen(
    flowCollector: FlowCollector<Action>,
    sharedPreferenceHelper: SharedPreferenceHelper,
    remoteConfigRepository: RemoteConfigRepository,
    i18nRepository: I18nRepository
) {
    val regulation = i18nRepository.getRegulation()
    val referrerEnabled = remoteConfigRepository.referralCodeEnable()
    val firstTradeCompleted = sharedPreferenceHelper.load("PREFERENCE_KEY_REFERRER_FIRST_TRADE_COMPLETED", false)
    val referrerPageOpened = sharedPreferenceHelper.load("PREFERENCE_KEY_REFERRER_PAGE_OPENED", false)
    val spotOnlyRegulation = regulation.regulationStatus.isSpotOnlyRegulation()

    // Any one of these conditions skips the page. For example, referrals enabled, first trade
    // completed, page not yet opened and a regulation that is not spot-only leads to navigation.
    if (!referrerEnabled || !firstTradeCompleted || referrerPageOpened || spotOnlyRegulation) {
        flowCollector.emit(StartUpRunNextJobAction())
    } else {
        val params = mapOf(
            NavigationParamKey.FromRoute.key to "FirstTrade"
        )
        flowCollector.emit(PageNavigateAction(Page.ReferrerPage, params))
        // The opened flag is saved after navigation is emitted, so later launches take the skip
        // branch above.
        sharedPreferenceHelper.save("PREFERENCE_KEY_REFERRER_PAGE_OPENED", true)
        flowCollector.emit(RequestPagesResourceAction())
        flowCollector.emit(BackOfficeNudgeNotShowAction)
        // The sequence is finished here instead of running the next job, so later startup jobs do
        // not run after the referrer page opens.
        flowCollector.emit(StartUpFinishJobAction)
    }
}
