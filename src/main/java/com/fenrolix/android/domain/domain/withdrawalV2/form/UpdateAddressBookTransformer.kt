/*
 * Builds the result flow for an address-book update request. It emits through
 * UpdateAddressBookSettingActionFlow, sends failures to AddressBookSettingErrorHandler, and logs
 * whatever escapes both.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

// Turns a RequestUpdateAddressBookAction into its result flow; anything still uncaught is logged.
internal class UpdateAddressBookTransformer(
  private val processor: WithdrawalFormActionProcessor
) : suspend (Action) -> Flow<Any> {
  override suspend fun invoke(action: Action): Flow<Any> {
    // This cast is unchecked, so passing any other Action type throws ClassCastException
    // immediately.
    val actualAction = action as RequestUpdateAddressBookAction

    // The action flow object is invoked with this builder's collector, so its values go straight
    // into this flow when it is collected.
    return flow<Action> { UpdateAddressBookSettingActionFlow(processor, actualAction)(this) }.catchAndHandleThrowable {
      // A new handler instance is created for each caught throwable.
      AddressBookSettingErrorHandler()(this, it)
    }
      .catch(UpdateAddressBookErrorLogger(action))

  }


}
