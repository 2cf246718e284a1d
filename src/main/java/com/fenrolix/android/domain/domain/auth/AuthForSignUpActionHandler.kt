/*
 * Turns a sign-up action into the processor's login-result flow, with a SignUpLoginCall bound to
 * that processor and action as the login step. Any exception from that flow is printed with the
 * action, and the flow then completes instead of rethrowing.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.catch

internal class AuthForSignUpActionHandler(
  private val processor: AuthActionProcessor,
) {

  // The second parameter of processLoginResult keeps its default value.
  fun handle(action: AuthForSignUpAction) = processor.processLoginResult(
    loginInfo = action,
    invokeLogin = SignUpLoginCall(
      processor = processor,
      action = action
    )::invoke,
  ).catch { error ->
    AuthForSignUpErrorLogger(action).log(error)
  }
}
