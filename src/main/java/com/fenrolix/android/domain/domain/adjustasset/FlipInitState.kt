/*
 * Stateless singleton marking the instant flip's starting state.
 */
package com.fenrolix.android.domain.domain.adjustasset

object FlipInitState: InstantFlipState()
