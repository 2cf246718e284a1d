/*
 * Implements the list screen's user actions as default methods on an interface that combines store
 * access with the current page VO. Every handler reads vo.currency at call time. The click
 * handlers send an analytics event before dispatching a PageNavigateAction, while refresh wraps a
 * metadata request in pull-refresh flag changes. UserActionImpl gets its store members by
 * delegating to the given StoreProvider, and listUserAction builds one from its receiver.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.list

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.recurring.list.RequestRecurringListPublicMetaDataAction
import com.fenrolix.android.entities.recurring.list.RecurringListPageVO
import com.fenrolix.android.prex.presentations.ui.recurring.toAnalyticsFrequency
import com.fenrolix.android.prex.presentations.ui.recurring.toAnalyticsRecurAt
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey

interface UserAction : StoreProvider<AppState>, VOProvider<RecurringListPageVO> {

    val analyticsHelper: AnalyticsHelper

    /**
     * The pull-refresh flag goes back to false as soon as dispatch returns; this method does not
     * wait for any response.
     */
    fun onRefresh() {
        dataProvider.emitChange(ViewChange.PullRefresh(true))
        store.dispatch(RequestRecurringListPublicMetaDataAction(vo.currency))
        dataProvider.emitChange(ViewChange.PullRefresh(false))
    }

    /**
     * NumRecurring is the current list size, so a list of 3 items reports 3.
     */
    fun onAddRecurringLinkClick() {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.RecurringNewClick,
            params = mapOf(
                AnalyticsEventParam.Currency to vo.currency,
                AnalyticsEventParam.NumRecurring to vo.items.size,
            )
        )
        navigateToAddRecurringPage()
    }

    /**
     * Reports a fixed 0 rather than reading vo.items.
     */
    fun onEmptyViewCreateNewButtonClick() {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.RecurringNewClick,
            params = mapOf(
                AnalyticsEventParam.Currency to vo.currency,
                AnalyticsEventParam.NumRecurring to 0,
            )
        )
        navigateToAddRecurringPage()
    }

    /**
     * Only the currency is passed to the add page.
     */
    private fun navigateToAddRecurringPage() {
        store.dispatch(
            PageNavigateAction(
                page = Page.AddRecurringPage,
                param = mapOf(NavigationParamKey.Currency.key to vo.currency)
            )
        )
    }

    /**
     * Sends the item's amount, plus its period converted by the analytics helpers, then opens the
     * history page with both currency and itemId.
     */
    fun onRecurringItemClick(itemRO: RecurringItemRO) {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.RecurringSelectClick,
            params = mapOf(
                AnalyticsEventParam.Currency to vo.currency,
                AnalyticsEventParam.AmountUSDT to itemRO.amount,
                AnalyticsEventParam.Frequency to itemRO.period.toAnalyticsFrequency(),
                AnalyticsEventParam.RecurAt to itemRO.period.toAnalyticsRecurAt(),
            ),
        )

        store.dispatch(
            PageNavigateAction(
                page = Page.RecurringHistoryPage,
                param = mapOf(
                    NavigationParamKey.Currency.key to vo.currency,
                    NavigationParamKey.RecurringId.key to itemRO.itemId,
                )
            )
        )
    }
}

/**
 * Store members come from storeProvider by delegation; dataProvider and analyticsHelper fill the
 * interface's properties.
 */
private class UserActionImpl(
    private val storeProvider: StoreProvider<AppState>,
    override val dataProvider: ViewModelDataProvider<RecurringListPageVO, ViewModelDataProvider.EmptySocketFlowHolder>,
    override val analyticsHelper: AnalyticsHelper,
) : UserAction, StoreProvider<AppState> by storeProvider

/**
 * The receiver becomes the store that every dispatch in UserAction goes through.
 */
fun StoreProvider<AppState>.listUserAction(
    dataProvider: ViewModelDataProvider<RecurringListPageVO, ViewModelDataProvider.EmptySocketFlowHolder>,
    analyticsHelper: AnalyticsHelper,
): UserAction = UserActionImpl(
    this,
    dataProvider = dataProvider,
    analyticsHelper = analyticsHelper,
)
