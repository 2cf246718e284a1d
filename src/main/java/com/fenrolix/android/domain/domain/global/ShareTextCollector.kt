/*
 * Shares the action's text through the processor's shareHelper as a side effect and emits nothing
 * to the collector.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class ShareTextCollector(
    private val processor: GlobalActionProcessor,
    private val action: ShareTextAction,
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        with(processor) {
            shareHelper.shareText(action.text)
        }
    }
}
