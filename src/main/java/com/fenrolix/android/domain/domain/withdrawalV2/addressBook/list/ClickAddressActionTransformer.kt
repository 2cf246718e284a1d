/*
 * Turns a ClickAddressItemAction into a cold flow of follow-up actions built with the processor,
 * and sends failures during collection to the item-click error handler.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

public class ClickAddressActionTransformer(private val processor: AddressBookListActionProcessor) {

  public fun transform(action: Action): Flow<Action> {
    val typedAction = action as ClickAddressItemAction
    // A new ClickAddressItemActionErrorHandler is made for each caught throwable and invoked with
    // the lambda receiver and that throwable.
    return flow(clickAddressItemActionFlow(typedAction, processor))
      .catchAndHandleThrowable { ClickAddressItemActionErrorHandler()(this, it) }
      // Anything the handler above lets through is only logged.
      .catch { throwable -> println("[Redux] Uncaught exception: $throwable while processing $action") }
  }
}
