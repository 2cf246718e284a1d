/*
 * Checks the search page's own reducers. They are looked up by change class in
 * ViewChangeReducers.changeReducers and run on a SearchPageVO inside runBlocking.
 */
package com.fenrolix.trade.presentation.search

import com.fenrolix.android.entities.i18n.RegulationType
import com.fenrolix.trade.entities.SearchPageVO
import com.fenrolix.trade.entities.SearchProductTypeVO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The search page's own changes: recent searches, the favourite star and the regulation's tabs. */
class ViewChangeReducersTest {
    private fun SearchPageVO.apply(change: Any): SearchPageVO = runBlocking { ViewChangeReducers.changeReducers.getValue(change::class)(change, this@apply) }

    @Test
    fun aSelectedSymbolMovesToTheFrontOfRecentSearchesWhichKeepTwelve() {
        val twelve = SearchPageVO.empty.copy(recentSearchSymbols = (1..12).map { "S$it" })
        val again = twelve.apply(ViewChange.SearchItemSelected("S5"))
        // Selecting S5 again moves it to the front without a duplicate, so the list stays at
        // twelve.
        assertEquals(listOf("S5") + (1..12).map { "S$it" }.minus("S5"), again.recentSearchSymbols)
        val new = twelve.apply(ViewChange.SearchItemSelected("NEW"))
        // A new symbol goes in front and pushes out the last one, S12, keeping twelve.
        assertEquals(listOf("NEW") + (1..11).map { "S$it" }, new.recentSearchSymbols)
        assertEquals(emptyList<String>(), new.apply(ViewChange.ClearRecentSearchHistory).recentSearchSymbols)
    }

    @Test
    fun starringASymbolChangesOnlyItsFlagAndLeavesThePreviousPageAlone() {
        val before = SearchPageVO.empty.copy(favoriteMap = mapOf("BTCUSDT.PERP" to true, "ETHUSDT.PERP" to true))
        val after = before.apply(ViewChange.ChangeFavorite("BTCUSDT.PERP", false))
        assertEquals(mapOf("BTCUSDT.PERP" to false, "ETHUSDT.PERP" to true), after.favoriteMap)
        // The reducer builds a new map, so the earlier page still holds true.
        assertEquals(true, before.favoriteMap["BTCUSDT.PERP"])
    }

    @Test
    fun aChangeToSpotOnlyRegulationShowsTheSpotOnlyTabsAtOnce() {
        val after = SearchPageVO.empty.apply(ViewChange.ChangeRegulationType(RegulationType.VARA_REGULATED))
        assertEquals(RegulationType.VARA_REGULATED, after.regulationType)
        // The tabs change in the same reduction as the regulation, to the logged-out spot-only
        // entries.
        assertEquals(SearchProductTypeVO.loggedOutSpotOnlyEntries, after.availableProductType)
    }
}
