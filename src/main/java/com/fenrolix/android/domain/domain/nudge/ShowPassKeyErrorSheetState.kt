/*
 * Nudge state with the same three texts, but bottomButtonText has no default, so every caller must
 * pass it, possibly as null.
 */
package com.fenrolix.android.domain.domain.nudge

data class ShowPassKeyErrorSheetState(
    val title: String,
    val description: String,
    val bottomButtonText: String?
) : NudgeState()
