/*
 * Holds only the score, replacing whichever NPS state came before.
 */
package com.fenrolix.android.domain.domain.nps

data class NpsScoreChangedState(
    val score: Int,
) : NpsState()
