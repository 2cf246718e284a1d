/*
 * Turns a CantNavigateByRestrictedLocationAction into a lazy flow that calls
 * cantNavigateByRestrictedLocation with the processor once collected, and logs any thrown error
 * through CantNavigateByRestrictedLocationCatch.
 */
package com.fenrolix.android.domain.domain.global

import kotlinx.coroutines.flow.flow
import com.fenrolix.android.domain.domain.navigation.CantNavigateByRestrictedLocationAction
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class CantNavigateByRestrictedLocationTransform(
  private val processor: GlobalActionProcessor
) {

  fun transform(action: Action): Flow<Action> {
    // The cast runs when transform is called, outside the flow, so a different action type throws
    // ClassCastException to the caller instead of reaching the catch.
    val action = action as CantNavigateByRestrictedLocationAction
    // The work starts only when the returned flow is collected, not when it is built.
    return flow<Action> { cantNavigateByRestrictedLocation(processor) }.catch(
      CantNavigateByRestrictedLocationCatch(action)::invoke
    )
  }
}
