/*
 * Runs the edit-screen initialisation inside a coroutineScope, which suspends until the concurrent
 * origins lookup finishes.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class AddressBookEditActionProcessorInitEditFlow(
  private val processor: AddressBookEditActionProcessor,
  private val action: AddressBookEditInitAction
) {
  suspend operator fun invoke(flow: FlowCollector<Action>) {
    // If any child fails, coroutineScope cancels the others and rethrows to the caller.
    coroutineScope {
      AddressBookEditActionProcessorInitEditCollector(processor, action, flow)
        .invoke(this)
    }
  }
}
