/*
 * Holds fixed string keys for the challenge screen, plus functions that build per-rank keys from a
 * zero-based index.
 */
package com.fenrolix.android.prex.presentations.ui.challenge

object ChallengeAID {

    const val ChallengeMainTitle = "challenge_main_title"
    const val ChallengeBandDescription = "challenge_band_description"
    const val TabChallengeBandViewDetail = "tab_challenge_band_view_detail"


    const val ChallengeBandRankingTitle = "challenge_band_ranking_title"
    const val ChallengeBandRankingDescription = "challenge_band_ranking_description"

    const val TabChallengeBandRanking = "tab_challenge_band_ranking"

    const val XIcon = "x_icon"

    /**
     * The index is shifted by one, so index 0 gives challenge_band_ranking_no1_value_no1, and
     * index -1 gives no0.
     */
    fun challengeBandRankingValueNo1(index: Int) = "challenge_band_ranking_no${index+1}_value_no1"
    fun challengeBandRankingValueNo2(index: Int) = "challenge_band_ranking_no${index+1}_value_no2"
    fun challengeBandRankingValueNo3(index: Int) = "challenge_band_ranking_no${index+1}_value_no3"

    fun challengeBandRankingText(index: Int) = "challenge_band_ranking_no${index+1}_text"
    /**
     * Here the number follows wv_no, so index 2 gives challenge_band_ranking_wv_no3.
     */
    fun challengeBandRankingWv(index: Int) = "challenge_band_ranking_wv_no${index+1}"
}
