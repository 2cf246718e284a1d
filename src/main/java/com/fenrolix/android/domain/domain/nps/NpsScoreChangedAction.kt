/*
 * Carries a score as an unbounded Int, copied into state unchanged.
 */
package com.fenrolix.android.domain.domain.nps

data class NpsScoreChangedAction(
    val score: Int,
) : NpsAction()
