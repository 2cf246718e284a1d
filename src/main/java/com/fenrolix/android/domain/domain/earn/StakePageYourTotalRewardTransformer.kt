package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

// HTTP errors go to the action's own handler; anything else left over is only logged.
internal fun EarnActionProcessor.stakePageYourTotalRewardTransformer(action: Action) =
    flow(
        stakePageYourTotalRewardClickLoggingActionBody(action as StakePageYourTotalRewardClickLoggingAction),
    ).catchHttpError(onError = stakePageYourTotalRewardClickLoggingActionErrorHandler())
        .catch { e -> logStakePageYourTotalRewardException(e, action) }
