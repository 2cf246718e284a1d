/*
 * Builds a cold flow that runs sendCheckYourEmailPageView with the processor each time it is
 * collected. The action is used only for logging, and any error thrown is printed rather than
 * propagated.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class EmailVerificationPageStartedHandler(
  private val processor: AuthActionProcessor,
) {

  fun handle(action: EmailVerificationPageStarted) =
    flow<Action> { sendCheckYourEmailPageView(processor) }.catch { error ->
      EmailVerificationErrorLogger(action).log(error)
    }
}
