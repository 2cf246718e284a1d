package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Effect that runs the referral banner click handler for an
 * [OnReferralBannerClick] action. Any uncaught exception from the handler
 * flow is printed together with the action being processed.
 */
class ReferralBannerClickEffect(
  private val processor: MyPageActionProcessor,
) {
  /**
   * A non-OnReferralBannerClick argument throws ClassCastException when the effect is invoked,
   * outside catch. catch handles only handler exceptions and then ends the flow.
   */
  val effect: suspend (Action) -> Flow<Action> = { action ->
    action as OnReferralBannerClick
    flow { emitReferralBannerClick(processor) }
      .catch { cause ->
        println(
          "[Redux] Uncaught exception: $cause " +
            "while processing $action",
        )
      }
  }
}
