package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs the earn tab page loading for [action] inside its own coroutine scope.
 */
internal suspend fun FlowCollector<Action>.loadEarnTabPageActionFlow(
    processor: EarnActionProcessor,
    action: LoadEarnTabPageAction,
) = coroutineScope {
    // coroutineScope waits for every child coroutine the body starts, and one failure cancels the
    // rest.
    EarnTabPageLoader(processor, action, this@loadEarnTabPageActionFlow).load(this)
}
