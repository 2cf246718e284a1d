package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

// HTTP errors go to the action's own handler; anything else left over is only logged.
internal fun EarnActionProcessor.turnOnAutoConvertTransformer(action: Action) =
    flow<Action> {
        TurnOnAutoConvertActionCollector(this@turnOnAutoConvertTransformer, action as TurnOnAutoConvertAction)(this)
    }.catchHttpError(errorHandler = { turnOnAutoConvertActionError(it) })
        .catch { e -> logTurnOnAutoConvertException(e, action) }
