/*
 * Turns one NavigateMfaPageAction into a cold flow of resulting actions, with errors handled in
 * two stages.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class NavigateMfaPageTransformer(private val processor: WithdrawalAmountActionProcessor) {

  /**
   * Exceptions, including a ClassCastException from the cast, reach catchAndHandleThrowable first;
   * anything it lets through is printed by the logger's catch, and the flow then completes
   * normally.
   */
  operator fun invoke(action: Action): Flow<Action> =
      flow<Action> { NavigateMfaPageActionFlow(action as NavigateMfaPageAction, processor).collectInto(this) }
          .catchAndHandleThrowable { ignoreNavigateMfaPageError(it) }
          .catch(NavigateMfaPageErrorLogger(action)::invoke)
}
