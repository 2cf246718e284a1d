/*
 * Lists the kinds of trading competition, plus an UNKNOWN constant.
 */
package com.fenrolix.android.entities.challenge

enum class TradingCompetitionTypeVO {
    NEW_LISTING,
    HOSTED_BY_INFLUENCER,
    UNKNOWN;
}
