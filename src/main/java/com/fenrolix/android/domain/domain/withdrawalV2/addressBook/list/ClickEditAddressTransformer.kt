/*
 * Runs the edit navigation flow for each edit-address click in the stream, merging all results
 * into one output flow.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

internal class ClickEditAddressTransformer() : (Flow<Action>) -> Flow<Action> {
  @OptIn(ExperimentalCoroutinesApi::class)
  override fun invoke(actions: Flow<Action>): Flow<Action> {
    // Each click's flow is collected concurrently, so outputs may interleave; the cast cannot fail
    // because the filter passes only this type.
    return ClickEditAddressFlow(actions).flatMapMerge { action ->
      action
        .let { it as ClickEditAddressAction }
        .let { a ->
          flow<Action> { EditAddressNavigationFlow(a)(this) }
            .catchAndHandleThrowable { ClickEditAddressActionErrorHandler()(this, it) }
        }.catch {
          // Printing here ends only this click's flow, so the outer stream keeps running.
          println("[Redux] Uncaught exception: ${it} while processing ${action}")
        }
    }
  }
}
