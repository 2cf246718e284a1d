/*
 * Builds, for one open-browser action, a flow driven by OpenBrowserCollector and the processor,
 * printing any exception raised instead of propagating it.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class OpenBrowserActionTransform(private val processor: GlobalActionProcessor) {
    fun transform(action: Action): Flow<Action> {
        // A non-matching action throws here, outside the catch.
        val openBrowserAction = action as OpenBrowserAction
        return flow<Action> { OpenBrowserCollector(processor, openBrowserAction)(this) }
            .catch { println("[Redux] Uncaught exception: ${it} while processing $action") }
    }
}
