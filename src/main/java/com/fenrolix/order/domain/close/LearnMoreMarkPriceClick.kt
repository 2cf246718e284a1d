/*
 * Opens the mark-price explanation page in the browser, reading its URL from remote config on each
 * click.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNUSED_PARAMETER")
internal suspend fun CloseActionProcessor.learnMoreMarkPriceClick(
  collector: FlowCollector<Action>
) {
  commonRouter.openBrowser(remoteConfigRepository.zendeskMarkPriceExplanationUrl())
}
