/*
 * Defines a closed family of challenge actions extending the shared Action base.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action

/**
 * Sealed, so a when over its subclasses can be exhaustive.
 */
sealed class ChallengeAction : Action()
