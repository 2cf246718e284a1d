/*
 * ChallengeAction carrying one Throwable in its error field, compared by value.
 */
package com.fenrolix.android.domain.domain.challenge

data class UpdateChallengeTabInfoFailureAction(
  val error: Throwable,
) : ChallengeAction()
