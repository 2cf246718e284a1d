/*
 * A cold flow. Each collect re-collects the upstream through an AddressBookUpdateFilter, so only
 * address-book update actions reach the caller.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AddressBookUpdateFlow(private val upstream: Flow<Any>) : Flow<Any> {
  override suspend fun collect(collector: FlowCollector<Any>) {
    upstream.collect(AddressBookUpdateFilter(collector))
  }
}
