/*
 * Maps one delete-address click to a flow that runs the delete dialog flow with the processor,
 * sending failures to the delete error handler.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ClickDeleteAddressMapper(
  private val processor: AddressBookListActionProcessor,
) : (Action) -> Flow<Action> {
  /**
   * The cast runs at call time, outside the flow, so any other action type throws here and neither
   * catch sees it.
   */
  override fun invoke(action: Action) =
    action
      .let { it as ClickDeleteAddressAction }
      .let { a ->
        flow<Action> { DeleteAddressDialogFlow(processor, a)(this) }
          .catchAndHandleThrowable { ClickDeleteAddressActionErrorHandler()(this, it) }
      }.catch {
        println("[Redux] Uncaught exception: ${it} while processing ${action}")
      }
}
