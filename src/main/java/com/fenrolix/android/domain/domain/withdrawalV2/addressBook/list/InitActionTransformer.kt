/*
 * Turns an AddressBookListInitAction into a cold flow that runs initActionFlow with the processor,
 * and sends failures during collection to the init error handler.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

public class InitActionTransformer(private val processor: AddressBookListActionProcessor) {

  public fun transform(action: Action): Flow<Action> {
    val typedAction = action as AddressBookListInitAction
    // initActionFlow runs inside the builder, so it starts again on each collection, not when
    // transform is called.
    return flow<Action> { initActionFlow(processor, typedAction) }
      .catchAndHandleThrowable { InitActionErrorHandler()(this, it) }
      // Anything the handler above lets through is only logged.
      .catch { throwable -> println("[Redux] Uncaught exception: $throwable while processing $action") }
  }
}
