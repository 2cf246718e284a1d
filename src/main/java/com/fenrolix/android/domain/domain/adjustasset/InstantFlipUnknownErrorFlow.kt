/*
 * Each collection re-collects the upstream flow through a new InstantFlipUnknownErrorCollector, so
 * collectors receive only InstantFlipUnknownErrorAction values.
 */
package com.fenrolix.android.domain.domain.adjustasset

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class InstantFlipUnknownErrorFlow(
  private val upstream: Flow<Any>
) : Flow<Any> {

  public override suspend fun collect(collector: FlowCollector<Any>) {
    upstream.collect(InstantFlipUnknownErrorCollector(collector))
  }
}
