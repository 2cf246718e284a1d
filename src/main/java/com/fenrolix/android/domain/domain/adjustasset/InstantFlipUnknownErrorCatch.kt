/*
 * Prints an exception with the action given at construction, in the same "[Redux] Uncaught
 * exception" format the transforms' catch blocks use.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

public class InstantFlipUnknownErrorCatch(
  private val action: Action
) {

  public suspend fun handle(collector: FlowCollector<Action>, e: Throwable) {
    println("[Redux] Uncaught exception: " + e + " while processing " + action)
  }
}
