/*
 * Describes one tab entry: its challenge type and whether a red dot shows.
 */
package com.fenrolix.challenge.presentation.home

import com.fenrolix.android.entities.challenge.ChallengeType

data class TabItemRO(
    val type: ChallengeType,
    val showRedDot: Boolean,
)
