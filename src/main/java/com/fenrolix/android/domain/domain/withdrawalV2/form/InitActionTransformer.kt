/*
 * Builds the result flow for an init action from the processor. It guards that flow with two error
 * layers: the processor's own handler first, then a logging fallback.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

// Turns a WithdrawalFormInitAction into its result flow; anything still uncaught is logged.
internal class InitActionTransformer(
  private val processor: WithdrawalFormActionProcessor
) : suspend (Action) -> Flow<Any> {
  override suspend fun invoke(action: Action): Flow<Any> {
    // This cast is unchecked, so any other Action type throws ClassCastException here, before a
    // flow exists.
    val actualAction = action as WithdrawalFormInitAction

    // The flow builder delays the processor call until collection, so its exceptions reach the
    // catch stages below instead of escaping invoke.
    return flow { emitAll(processor.initActionFlow(actualAction)) }.catchAndHandleThrowable(
      { processor.onInitActionError(this, it) }
    )
      .catch(InitActionErrorLogger(action))
  }
}
