/*
 * Groups nine change events as nested types of one object: eight data classes that each carry one
 * new value, such as a tab, query text, symbol, flag or whole string-keyed map, and one singleton
 * with no payload.
 */
package com.fenrolix.trade.presentation.search

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.i18n.RegulationType
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.trade.entities.SearchProductTypeVO

object ViewChange {
	data class TabChange(val tab: SearchProductTypeVO)
	data class QueryChange(val query: String)
	data class SearchItemSelected(val symbol: String)
	data class ChangeFavorite(val symbol: String, val favorite: Boolean)
	data class ChangePSwapMap(val pSwapMap: PrexMutableMap<String, PSwapVO>)
	data class ChangeSpotMap(val spotMap: PrexMutableMap<String, SpotVO>)
	data class ChangePositionMap(val positionMap: PrexMutableMap<String, PositionVO>)
	data class ChangeRegulationType(val regulationType: RegulationType)
	/**
	 * Carries no fields, so every use refers to the same single instance.
	 */
	data object ClearRecentSearchHistory
}
