/*
 * Builds identifier strings for trading competition card elements, one per slot. A zero-based
 * index becomes a one-based slot suffix, so index 0 yields names ending in slot1.
 */
package com.fenrolix.core.widget

internal object TradingCompetitionCardAID {
    /**
     * Each function adds a fixed prefix to the slot suffix, so cards at different list positions
     * get distinct identifiers.
     */
    fun challengeCardValue02(index: Int): String =
        "challenge_card_value_02_slot${index + 1}"

    fun challengeCardValue01(index: Int): String =
        "challenge_card_value_01_slot${index + 1}"

    fun challengeCardImage02(index: Int): String =
        "challenge_card_image_02_slot${index + 1}"

    fun challengeCardImage01(index: Int): String =
        "challenge_card_image_01_slot${index + 1}"

    fun challengeCardDescriptionNo2(index: Int): String =
        "challenge_card_description_no2_slot${index + 1}}"

    fun challengeCardDescriptionNo1(index: Int): String =
        "challenge_card_description_no1_slot${index + 1}}"

    fun tabChallengeCardRank(index: Int): String =
        "tab_challenge_card_rank_slot${index + 1}"

    fun tabChallengeCardRegisterNow(index: Int): String =
        "tab_challenge_card_register_now_slot${index + 1}"

    fun tabLearnMore(index: Int): String =
        "tab_learn_more_slot${index + 1}"
}
