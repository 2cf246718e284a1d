/*
 * Pairs a competition link with a symbol; matching is exact, case-sensitive string equality.
 */
package com.fenrolix.android.entities.challenge

data class NewListingCompetitionVO(
    val url: String,
    val symbol: String,
) {
    fun isMatchSymbol(otherSymbol: String) = symbol == otherSymbol
}
