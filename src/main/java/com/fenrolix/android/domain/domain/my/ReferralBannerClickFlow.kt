package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transform phase of the MyPage referral banner click Effect. Narrows the
 * upstream action stream to [OnReferralBannerClick] emissions.
 */
class ReferralBannerClickFlow(private val upstream: Flow<Any>) : Flow<Action> {
  override suspend fun collect(collector: FlowCollector<Action>) {
    // Each collect re-collects upstream. Values other than OnReferralBannerClick, including
    // non-Action values, are dropped, and order is kept.
    upstream.collect { action ->
      if (action is OnReferralBannerClick) collector.emit(action)
    }
  }
}
