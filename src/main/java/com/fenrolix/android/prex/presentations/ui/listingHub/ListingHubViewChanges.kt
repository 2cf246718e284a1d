/*
 * Plain data events that the listing hub reducers consume, each carrying only the value its
 * reducer copies into the page state.
 */
package com.fenrolix.android.prex.presentations.ui.listingHub

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotVO

object ListingHubViewChanges {

    data class ChangePullRefresh(val refreshing: Boolean)

    data class ChangeSpotMap(val spotMap: PrexMutableMap<String, SpotVO>)
    data class ChangePSwapMap(val pSwapMap: PrexMutableMap<String, PSwapVO>)
}
