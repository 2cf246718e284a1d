/*
 * Handles all-selections page events by dispatching store actions. The class uses store from the
 * delegated StoreProvider and exposes the data provider as its VOProvider. It also builds
 * user-action handlers for the symbol list tabs and the category tab from that same data provider.
 * Both page resume and tab selection read store or VO state before they dispatch.
 */
package com.fenrolix.trade.presentation.allSelection

import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.trade.domain.allSelections.AllSelectionsSelectTabAction
import com.fenrolix.trade.domain.allSelections.RequestAllSelectionsPrivateMetadataAction
import com.fenrolix.trade.entities.AllSelectionsPageVO
import com.fenrolix.trade.presentation.allSelection.category.categoryListTabUserAction
import com.fenrolix.trade.presentation.allSelection.symbol.UserAction
import com.fenrolix.trade.presentation.allSelection.symbol.symbolListTabUserAction

class AllSelectionsUserAction(
    storeProvider: StoreProvider<AppState>,
    analyticsHelper: AnalyticsHelper,
    override val dataProvider: ViewModelDataProvider<AllSelectionsPageVO, ViewModelFlowHolder>,
) : StoreProvider<AppState>
by storeProvider,
    VOProvider<AllSelectionsPageVO> {
    val symbolListTabUserAction: UserAction =
        symbolListTabUserAction(
            analyticsHelper = analyticsHelper,
            dataProvider = dataProvider,
        )

    val categoryListTabUserAction: com.fenrolix.trade.presentation.allSelection.category.UserAction =
        categoryListTabUserAction(
            viewModelDataProvider = dataProvider,
        )

    /**
     * Private metadata is requested only for a logged-in user, so a resume while logged out
     * dispatches nothing.
     */
    fun onPageResumed() {

        if (store.state.isLoggedIn) {
            store.dispatch(RequestAllSelectionsPrivateMetadataAction)
        }
    }

    /**
     * A null selectionType dispatches nothing. Otherwise the current VO's product type becomes an
     * analytics trade type, which is sent with the selection and its list index.
     */
    fun onTabSelected(selectionType: SelectionType?, index: Int) {

        if (selectionType != null) {

            val productType = dataProvider.voFlow.value.productType

            val type = productType.analyticsType()

            store.dispatch(
                AllSelectionsSelectTabAction(
                    selection = selectionType,
                    tradeType = type,
                    listOrderIndex = index,
                ),
            )
        }
    }
}
