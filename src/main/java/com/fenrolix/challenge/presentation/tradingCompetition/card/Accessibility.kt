/*
 * Builds test-tag modifiers for a challenge card's values, images, descriptions and buttons, each
 * tag ending in the card's pager slot. Every tag function hands its tag string to
 * challengeCardAid. That function reads LocalPagerIndex inside composed, so the slot is only
 * resolved during composition and each pager page gets its own suffix.
 */
package com.fenrolix.challenge.presentation.tradingCompetition.card

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.fenrolix.challenge.presentation.tradingCompetition.pager.LocalPagerIndex
import com.fenrolix.core.ext.taid

/**
 * The lambda receives the slot number already resolved, so the tag string only appends it, giving
 * for example challenge_card_value_01_slot3 on the third page.
 */
internal fun Modifier.challengeCardValue01Taid() = challengeCardAid { it, index ->
    it.taid("challenge_card_value_01_slot$index")
}

internal fun Modifier.challengeCardValue02Taid() = challengeCardAid { it, index ->
    it.taid("challenge_card_value_02_slot$index")
}

internal fun Modifier.challengeCardImage01Taid() = challengeCardAid { it, index ->
    it.taid("challenge_card_image_01_slot$index")
}
internal fun Modifier.challengeCardImage02Taid() = challengeCardAid { it, index ->
    it.taid("challenge_card_image_02_slot$index")
}
internal fun Modifier.challengeCardDescriptionNo1Taid() = challengeCardAid { it, index ->
    it.taid("challenge_card_description_no1_slot$index")
}
internal fun Modifier.challengeCardDescriptionNo2Taid() = challengeCardAid { it, index ->
    it.taid("challenge_card_description_no2_slot$index")
}
/**
 * Only the Open and Closed states tag the button, as register-now and rank respectively; every
 * other status returns the receiver unchanged, so no tag is applied.
 */
internal fun Modifier.challengeCardButtonTaid(displayStatus: DisplayStatus) = when(displayStatus) {
    DisplayStatus.Open -> tabChallengeCardRegisterNowTaid()
    DisplayStatus.Closed -> tabChallengeCardRankTaid()
    DisplayStatus.RegisteredNotOngoing,
    DisplayStatus.Ongoing,
    DisplayStatus.EntryClosed,
    DisplayStatus.None -> this
}
private fun Modifier.tabChallengeCardRankTaid() = challengeCardAid { it, index ->
    it.taid("tab_challenge_card_rank_slot$index")
}
private fun Modifier.tabChallengeCardRegisterNowTaid() = challengeCardAid { it, index ->
    it.taid("tab_challenge_card_register_now_slot$index")
}

internal fun Modifier.tabLearnMore() = challengeCardAid { it, index ->
    it.taid("tab_learn_more_slot$index")
}

// Applies the tag with the 1-based pager slot; a negative pager index falls back to the receiver.
private fun Modifier.challengeCardAid(aid: (Modifier, Int) -> Modifier) = composed {
    LocalPagerIndex.current.takeIf { it >= 0 }?.let {
        // Adding one turns pager index 0 into slot1, so the tags count pages from one.
        aid(this, it + 1)
    }?: this@challengeCardAid
}
