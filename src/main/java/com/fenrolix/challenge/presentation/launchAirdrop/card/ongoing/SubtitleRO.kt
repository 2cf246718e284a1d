/*
 * Holds preformatted reward bounds. showPlaceholder is fixed at construction and is true only when
 * both strings are empty, as in empty.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.ongoing

data class SubtitleRO(
    val minRewardAmount: String,
    val maxRewardAmount: String,
) {

    val showPlaceholder: Boolean = minRewardAmount.isEmpty() && maxRewardAmount.isEmpty()

    companion object {
        val empty = SubtitleRO(
            minRewardAmount = "",
            maxRewardAmount = "",
        )
    }
}
