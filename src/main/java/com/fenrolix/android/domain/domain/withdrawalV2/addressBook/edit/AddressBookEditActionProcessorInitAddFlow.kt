/*
 * Runs the add-screen initialisation inside a coroutineScope, so the collector's concurrent work
 * has a scope tied to this call.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class AddressBookEditActionProcessorInitAddFlow(
  private val processor: AddressBookEditActionProcessor,
  private val action: AddressBookAddInitAction
) {
  suspend operator fun invoke(flow: FlowCollector<Action>) {
    // coroutineScope returns only after the async origins fetch completes, and it rethrows any
    // failure from it.
    coroutineScope {
      AddressBookEditActionProcessorInitAddCollector(processor, action, flow).invoke(this)
    }
  }
}
