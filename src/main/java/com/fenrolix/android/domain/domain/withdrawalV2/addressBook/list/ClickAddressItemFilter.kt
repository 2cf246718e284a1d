package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Lets through only the ClickAddressItemAction values of the upstream flow.
public class ClickAddressItemFilter(private val upstream: Flow<Any?>) : Flow<Any?> {

  /**
   * Each collect call collects upstream again, filtering values as they arrive.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(ClickAddressItemFilterCollector(collector))
  }
}
