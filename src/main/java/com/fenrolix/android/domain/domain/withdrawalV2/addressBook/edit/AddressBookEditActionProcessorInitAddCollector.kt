/*
 * Loads the currency and the address-book origins for the add screen, fetching origins
 * concurrently with the currency lookup, then emits one success action carrying both through the
 * wrapped flow.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

class AddressBookEditActionProcessorInitAddCollector(
  val processor: AddressBookEditActionProcessor,
  val action: AddressBookAddInitAction,
  val flow: FlowCollector<Action>
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    val collector = ActionFlowCollector(flow, scope)
    val origins = AddressBookEditActionProcessorInitAddOrigins(processor)
    val originsRef = collector.async { origins() }
    val currency = processor.snapshotRepository.getCurrency(action.currencyName)
    // Awaiting after getCurrency lets both lookups overlap, and a failure in either surfaces here
    // before anything is emitted.
    val originsResolved = originsRef.await()
    collector.emit(
      AddressBookAddInitSuccessAction(currency, originsResolved)
    )
  }
}
