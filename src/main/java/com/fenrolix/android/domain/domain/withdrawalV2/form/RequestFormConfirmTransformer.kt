package com.fenrolix.android.domain.domain.withdrawalV2.form

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

// Turns a RequestFormConfirmAction into its result flow; HTTP errors go to the processor's
// handler, anything still uncaught is logged.
internal class RequestFormConfirmTransformer(
  private val processor: WithdrawalFormActionProcessor
) : suspend (Action) -> Flow<Any> {
  override suspend fun invoke(action: Action): Flow<Any> {
    // A wrong action type throws here, outside the flow, unseen by either handler.
    val actualAction = action as RequestFormConfirmAction

    return with(processor) {
      // flow {} delays requestFormConfirmActionFlow until collection, so its failures pass through
      // both handlers.
      flow<Action> { emitAll(processor.requestAddressValidateCheckFlow(actualAction)) }.catchHttpError(
        errorHandler = { processor.handleAddressValidateError(this, it) }
      )
    }.catch(RequestFormConfirmErrorLogger(action))

  }
}
