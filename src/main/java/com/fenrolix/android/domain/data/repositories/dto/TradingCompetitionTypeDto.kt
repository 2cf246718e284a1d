/*
 * Lists the competition kinds, each with its request string, and maps each one onto the matching
 * TradingCompetitionTypeVO entry.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.challenge.TradingCompetitionTypeVO

enum class TradingCompetitionTypeDto(val requestValue: String) {
    NEW_LISTING("NEW_LISTING"),
    HOSTED_BY_INFLUENCER("HOSTED_BY_INFLUENCER"),
    ;

    /**
     * The when is exhaustive, so a new entry won't compile until it is mapped here.
     */
    fun toVO(): TradingCompetitionTypeVO {
        return when (this) {
            NEW_LISTING -> TradingCompetitionTypeVO.NEW_LISTING
            HOSTED_BY_INFLUENCER -> TradingCompetitionTypeVO.HOSTED_BY_INFLUENCER
        }
    }
}
