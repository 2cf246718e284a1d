package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

// HTTP errors go to the action's own handler; anything else left over is only logged.
internal fun EarnActionProcessor.stakePageYourTotalRewardTransformer(action: Action) =
    flow<Action> {
        StakePageYourTotalRewardClickLogger(this@stakePageYourTotalRewardTransformer, action as StakePageYourTotalRewardClickLoggingAction).invoke(this)
    }.catchHttpError(errorHandler = { StakePageYourTotalRewardClickLoggingFailureHandler().invoke(this, it) })
        .catch { e -> logStakePageYourTotalRewardException(e, action) }
