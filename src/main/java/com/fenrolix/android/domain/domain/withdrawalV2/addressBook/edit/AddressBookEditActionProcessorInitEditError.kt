/*
 * Handles a failed edit-screen initialisation by emitting nothing, so the flow receives no action
 * from it.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class AddressBookEditActionProcessorInitEditError {
  suspend operator fun invoke(flow: FlowCollector<Action>, exception: Throwable) {
    // Errors are ignored.
  }
}
