/*
 * Prints an uncaught error together with the email verification page action being processed when
 * it occurred.
 */
package com.fenrolix.android.domain.domain.auth

internal class EmailVerificationErrorLogger(private val action: EmailVerificationPageStarted) {

  fun log(error: Throwable) {
    println("[Redux] Uncaught exception: $error while processing $action")
  }
}
