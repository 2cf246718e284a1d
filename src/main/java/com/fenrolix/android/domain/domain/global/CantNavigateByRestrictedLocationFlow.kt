/*
 * Narrows an upstream action flow to CantNavigateByRestrictedLocationAction values by routing its
 * collection through CantNavigateByRestrictedLocationFilter.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CantNavigateByRestrictedLocationFlow(private val upstream: Flow<Action>): Flow<Action> {

  override suspend fun collect(collector: FlowCollector<Action>) {
      // Each collect call starts a fresh upstream collection with a new filter around the caller's
      // collector.
      upstream.collect(CantNavigateByRestrictedLocationFilter(collector))
    }
  }
