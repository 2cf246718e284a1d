/*
 * Turns an EarnExtraSelectClick into a flow whose collection runs its click tracking, built the
 * same way as the bottom-sheet logging handler.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class EarnExtraSelectClickHandler(private val processor: EarnActionProcessor) {
    /**
     * The cast runs when handle is called, outside the flow, so neither catchHttpError nor the
     * outer catch covers it.
     */
    fun handle(action: Action) = processor.run { val click = action as EarnExtraSelectClick; flow<Action> { trackEarnExtraSelectClick(processor, click) }.catchHttpError { } }.catch { println("[Redux] Uncaught exception: $it while processing $action")  }
}
