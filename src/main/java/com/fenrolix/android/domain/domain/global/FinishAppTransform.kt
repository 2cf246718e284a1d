/*
 * Handles FinishAppAction by asking the processor's device helper to end the app, then returns a
 * flow that emits no actions.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow

class FinishAppTransform(
  private val processor: GlobalActionProcessor
) {

  fun transform(action: Action): Flow<Action> {
    val action = action as FinishAppAction
    // This runs as soon as transform is called, whether or not the returned flow is ever
    // collected.
    processor.deviceHelper.terminateApp()
    return emptyFlow<Action>()
      .catch(FinishAppCatch(action)::invoke)
  }
}
