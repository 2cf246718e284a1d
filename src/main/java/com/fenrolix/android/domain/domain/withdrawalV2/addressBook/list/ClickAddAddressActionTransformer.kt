/*
 * Turns a ClickAddAddressAction into a cold flow of follow-up actions built with the processor,
 * and sends failures during collection to the add-address error handler.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

public class ClickAddAddressActionTransformer(private val processor: AddressBookListActionProcessor) {

  public fun transform(action: Action): Flow<Action> {
    // Other action types throw here, before the flow exists, so neither catch below sees them.
    val typedAction = action as ClickAddAddressAction
    return flow(clickAddAddressActionFlow(typedAction, processor))
      .catchAndHandleThrowable(clickAddAddressActionErrorHandler())
      // Anything the handler above lets through is only logged.
      .catch { throwable -> println("[Redux] Uncaught exception: $throwable while processing $action") }
  }
}
