/*
 * Records that the referrer's first trade completed by saving true under a fixed preference key;
 * the collector receives nothing.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ReferralActionProcessor.referrerFirstTradeCompleteAction(
    collector: FlowCollector<Action>
) {
    sharedPreferenceHelper.save(
        key = "PREFERENCE_KEY_REFERRER_FIRST_TRADE_COMPLETED",
        value = true
    )
}
