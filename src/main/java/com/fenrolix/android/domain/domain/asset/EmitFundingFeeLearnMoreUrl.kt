package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.domain.domain.global.OpenBrowserAction
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an action to open the USDT bonus help URL from remote config in a browser.
 */
internal suspend fun FlowCollector<Action>.emitFundingFeeLearnMoreUrl(processor : AssetActionProcessor){

    // The URL is read from remote config on each call and is not cached here.
    val url = processor.remoteConfigRepository.zendeskUSDTBonusUrl()
    emit(OpenBrowserAction(url = url))
}
