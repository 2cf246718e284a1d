/*
 * Inert BaseOrderUserAction: a store built from the empty reducer and state, no sub-stores, an
 * analytics helper that ignores calls, an empty OrderVO, and callbacks that do nothing.
 */
package com.fenrolix.order.presentation.form

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinRedux.Store2
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.domain.EmptyAppReducer
import com.fenrolix.core.domain.EmptyAppState
import com.fenrolix.core.analytics.AnalyticsEvent
import com.fenrolix.core.analytics.AnalyticsEventParam
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.order.domain.open.OrderAction
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass

data object PreviewBaseOrderUserAction : BaseOrderUserAction {

    override val name = "PreviewBaseOrderUserAction"
    /**
     * Built once when the object is first used, with no middlewares and a scope on
     * EmptyCoroutineContext, to which CoroutineScope adds a default Job but no dispatcher.
     */
    override val store: Store<out AppState> = Store(
        reducer = EmptyAppReducer,
        initialState = EmptyAppState,
        middlewares = emptyList(),
        scope = CoroutineScope(
            context = EmptyCoroutineContext
        )
    )
    override val subStore2List: List<Pair<KClass<out Action>, Store2<out State, OrderAction>>> = emptyList()

    /**
     * A getter, so each read builds a new anonymous helper; all three methods discard their
     * arguments.
     */
    override val analyticsHelper: AnalyticsHelper
        get() = object : AnalyticsHelper {
            override fun setUserId(
                userId: Long,
                props: Map<out AnalyticsEventParam, Any?>,
            ) {}

            override fun resetUserId() {}

            override fun sendEvent(
                event: AnalyticsEvent,
                params: Map<out AnalyticsEventParam, Any?>,
            ) {}
        }
    /**
     * Calls OrderVO.empty() on every read rather than storing a value.
     */
    override val orderVO: OrderVO
        get() = OrderVO.empty()

    /**
     * Navigation and click handlers are no-ops.
     */
    override fun navigateToPositionModeSetting() {}

    override fun onBackNavigateTo(page: Page) {}

    override fun onClickProductSwitch(productType: ProductType) {}

    override fun onClickSymbolInfo() {}
}
