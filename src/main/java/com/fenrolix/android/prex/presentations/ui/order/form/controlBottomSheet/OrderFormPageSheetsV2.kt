/*
 * Draws the order form's bottom sheet: a grab handle above one of three bodies, holdings,
 * positions or the order form, picked by `orderFormRO.bottomSheet.type`. `OrderFormBottomSheetV2`
 * turns the sheet's current offset into a body height so the content shrinks and grows with the
 * drag. It also routes the bodies' scrolling through an
 * `OrderFormBottomSheetNestedScrollConnection`. The holdings and positions bodies share one
 * `positionTabLazyListState`, and the order body shares `orderFormTabScrollState`; both states
 * live on `animationState.bottomSheetState`. The order and positions bodies read state flows from
 * sub-models of `OrderViewModel`, and each sub-model also supplies the actions its body needs.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.controlBottomSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.ExperimentKey
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.asset.PositionsTab
import com.fenrolix.android.entities.tradeMode.analyticsTitle
import com.fenrolix.android.prex.presentations.ui.order.OrderViewModel
import com.fenrolix.android.prex.presentations.ui.order.form.OrderFormAnimationState
import com.fenrolix.android.prex.presentations.ui.order.form.OrderFormBottomSheetNestedScrollConnection
import com.fenrolix.android.prex.presentations.ui.order.form.OrderFormRO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection.pendingOrderCardCollectionUserAction
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection.PendingOrderCardCollection
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.positionCardCollectionUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollection
import com.fenrolix.android.prex.utils.pxToDp
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.presentation.holding.spot.SpotOrderSheetContentRO
import com.fenrolix.order.presentation.holding.spot.rememberSpotOrderBodyContentUserAction
import com.fenrolix.order.presentation.holding.spot.SpotOrderSheetContent
import com.fenrolix.order.presentation.open.perp.PerpOrderBodyViewLoggingEffect
import com.fenrolix.order.presentation.open.perp.PerpetualOrderContent
import com.fenrolix.order.presentation.open.perp.PerpetualOrderContentRO
import com.fenrolix.order.presentation.open.perp.rememberPerpOrderBodyContentUserAction

/**
 * BottomSheet 안에 Page들과
 * Holdings, Positions, Order 바텀쉬트용 Position View를 포함합니다.
 *
 * - OrderFormBottomSheet에는 스크롤, 접기 등의 로직이 있음
 * - Holdings, Positions, Order각각의 View는 스크롤을 적용할 수 있도록 Lazy로 표시(Holdings, Positions)
 */

@Composable
fun OrderFormBottomSheetV2(
    modifier: Modifier = Modifier,
    viewModel: OrderViewModel,
    orderFormRO: OrderFormRO,
    animationState: OrderFormAnimationState,
) {
    // The scope belongs to this composition and is handed to the connection. The connection is
    // remembered with the scope and `animationState` as keys, so a new one is built only when
    // either of them changes.
    val coroutineScope = rememberCoroutineScope()
    val nestedScrollConnection = remember(coroutineScope, animationState) {
        OrderFormBottomSheetNestedScrollConnection(
            coroutineScope,
            animationState,
        )
    }
    with(orderFormRO) {
        with(animationState) {
            // Both scroll states used by the bodies below are given to the connection: the order
            // form's scroll state and the lazy list state shared by the Holdings and Positions
            // bodies. This happens on each composition, ahead of the content.
            nestedScrollConnection.OrderFormTabScrollWatcher(bottomSheetState.orderFormTabScrollState)
            nestedScrollConnection.PositionTabScrollWatcher(bottomSheetState.positionTabLazyListState)

            BoxWithConstraints(
                modifier = modifier
                    .background(PrexTheme.fdsColor.bgDefaultLevel1),
            ) {
                // max height of the container in dp
                val maxHeight = this.maxHeight

                // The sheet offset comes in pixels and is turned into dp by `pxToDp`, so it can be
                // combined with the Dp-valued `maxHeight` and `peekHeight`.
                val pxOffsetDp = pxToDp(bottomSheetState.requireOffset().toInt())
                // This is how far the sheet top sits below its peek position. For example, with
                // maxHeight 800dp and peekHeight 400dp, an offset of 400dp gives 0, and an offset
                // of 100dp gives -300.
                val restOfPxOffset = with(bottomSheetState) {
                    pxOffsetDp - (maxHeight - peekHeight)
                }
                // Simplified, this equals maxHeight minus the offset, which is the part of the
                // container below the sheet's top edge. With the numbers above, an offset of 400dp
                // gives a height of 400dp, and an offset of 100dp gives 700dp.
                val bodyHeight = with(bottomSheetState) {
                    peekHeight - restOfPxOffset
                }

                // The column's height follows the live sheet offset, so dragging the sheet resizes
                // the body instead of moving a fixed-size block. When `showPlaceHolder` is set,
                // the whole column, handle included, gets the placeholder treatment.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(bodyHeight)
                        .padding(top = 6.dp)
                        .prexPlaceholder(showPlaceHolder),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    SheetHandle()
                    Spacer(modifier = Modifier.height(height = 8.dp))

                    // Scroll deltas from the scrollable body inside this box go through
                    // `nestedScrollConnection`. That lets the connection take part in scrolls that
                    // start in the lists or the order form.
                    Box(
                        modifier = Modifier
                            .navigationBarsPadding()
                            .nestedScroll(nestedScrollConnection)
                    ) {
                        // Only one body is composed at a time. That is why Holdings and Positions
                        // can both bind the same `positionTabLazyListState` without clashing.
                        when (orderFormRO.bottomSheet.type) {
                            OrderFormRO.BottomSheetType.Holdings -> {
                                SpotHoldingsBody(
                                    modifier = Modifier.fillMaxWidth(),
                                    model = viewModel,
                                    ro = orderFormRO,
                                    state = animationState,
                                )
                            }

                            OrderFormRO.BottomSheetType.Positions -> {
                                PerpetualPositionBody(
                                    modifier = Modifier.fillMaxWidth(),
                                    model = viewModel,
                                    ro = orderFormRO,
                                    state = animationState,
                                )
                            }

                            // Only the order body gets the computed `bodyHeight` as its own
                            // height. The holdings and positions bodies size themselves inside the
                            // parent column.
                            OrderFormRO.BottomSheetType.Order -> {
                                OrderBody(
                                    modifier = Modifier.height(bodyHeight),
                                    viewModel = viewModel,
                                    orderFormRO = orderFormRO,
                                    animationState = animationState,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the order entry form that matches the product type. Each form gets its own remembered user
 * action and a state flow collected with lifecycle awareness.
 */
@Composable
private fun OrderBody(
    modifier: Modifier = Modifier,
    viewModel: OrderViewModel,
    orderFormRO: OrderFormRO,
    animationState: OrderFormAnimationState,
) {
    // The colors are built once per composition. Because both handle and background are
    // transparent, text selection in the forms below shows no handles and no highlight.
    val transparentSelectionColors = remember {
        TextSelectionColors(
            handleColor = Color.Transparent,
            backgroundColor = Color.Transparent,
        )
    }
    // The transparent selection colors reach only the order forms composed inside this provider.
    CompositionLocalProvider(
        LocalTextSelectionColors provides transparentSelectionColors
    ) {
        // Product types other than perpetual swap and spot render an empty body.
        when (orderFormRO.productType) {
            ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> {
                val perpetualOrderModel = viewModel.perpetualOrderModel
                // Inside this `with`, a bare `bottomSheetState` means the inner state of
                // `animationState.bottomSheetState`, and `orderFormTabScrollState` and
                // `isExpanded()` come from that same wrapper. The spot branch passes the same
                // inner state explicitly.
                with(animationState.bottomSheetState) {
                    val orderBodyModifier = modifier.padding(bottom = 8.dp)
                    val action = rememberPerpOrderBodyContentUserAction(
                        model = perpetualOrderModel,
                        keyboardState = animationState.keyboardState,
                        bottomSheetState = bottomSheetState,
                    )
                    // `PerpetualOrderContentRO.empty` is shown until the first value arrives, and
                    // again when collection stops while the lifecycle is below its active state.
                    val perpetualOrderRO by perpetualOrderModel.ro.collectAsStateWithLifecycle(
                        initialValue = PerpetualOrderContentRO.empty
                    )
                    val orderType = perpetualOrderRO.orderContentRO.orderType
                    // The display callback reports visibility as whether the sheet is expanded at
                    // the moment the effect calls it, not as a stored value.
                    PerpOrderBodyViewLoggingEffect(
                        orderType = orderType,
                        bottomSheetState = bottomSheetState,
                        onDisplay = { action.onVisible(visible = isExpanded()) }
                    )
                    PerpetualOrderContent(
                        modifier = orderBodyModifier,
                        ro = perpetualOrderRO,
                        scrollState = orderFormTabScrollState,
                        keyboardState = animationState.keyboardState,
                        bottomSheetState = bottomSheetState,
                        userAction = action,
                    )
                }
            }

            // The spot branch mirrors the perpetual one, but it has no view-logging effect.
            ProductType.PRODUCT_TYPE_SPOT -> {
                val spotOrderModel = viewModel.spotOrderModel
                with(animationState) {
                    val orderBodyModifier = modifier.padding(bottom = 8.dp)
                    val action = rememberSpotOrderBodyContentUserAction(
                        model = spotOrderModel,
                        keyboardAnimationState = keyboardState,
                        bottomSheetState = bottomSheetState.bottomSheetState,
                    )
                    val spotOrderRO by spotOrderModel.ro.collectAsStateWithLifecycle(
                        initialValue = SpotOrderSheetContentRO.empty
                    )

                    SpotOrderSheetContent(
                        modifier = orderBodyModifier,
                        ro = spotOrderRO,
                        scrollState = bottomSheetState.orderFormTabScrollState,
                        keyboardAnimationState = keyboardState,
                        bottomSheetState = bottomSheetState.bottomSheetState,
                        userAction = action
                    )
                }
            }

            else -> {
                /* Do nothing */
            }
        }
    }
}

/**
 * Lists open positions or pending orders for a perpetual instrument under the shared header. It
 * also logs a single sheet-view analytics event.
 */
@Composable
private fun PerpetualPositionBody(
    modifier: Modifier = Modifier,
    model: OrderViewModel,
    ro: OrderFormRO,
    state: OrderFormAnimationState
) {
    with(model) {
        // The position card and pending order card flows are both collected, whichever tab is
        // selected, so switching tabs needs no new subscription.
        val positionCardRO by positionCardCollectionModel.ro.collectAsStateWithLifecycle()
        val positionCardAction = positionCardCollectionUserAction(positionCardCollectionModel)
        val pendingOrderCardRO by pendingOrderCardCollectionModel.ro.collectAsStateWithLifecycle()
        val pendingOrderCardAction = pendingOrderCardCollectionUserAction(
            model = pendingOrderCardCollectionModel
        )

        // The `true` key never changes, so the event is sent once each time this body enters
        // composition, for example whenever the sheet type switches to Positions. It is not sent
        // on later recompositions.
        LaunchedEffect(true) {
            perpetualOrderModel.vo.apply {
                // The expanded flag and every `value` field are read once, when the effect
                // launches. Later changes to the order state do not produce another event.
                val isExpanded = state.bottomSheetState.isExpanded()
                analyticsHelper.sendEvent(
                    event = AnalyticsEvent.OrderFormSheetView,
                    params = mapOf(
                        AnalyticsEventParam.Symbol to value.instrumentVO.symbol,
                        AnalyticsEventParam.PositionMode to
                            positionModeVO.analyticsTitle(),
                        AnalyticsEventParam.SheetMode to
                            "Positions",
                        AnalyticsEventParam.TabType to value.priceConfigVO.orderType
                            .analyticsType(),
                        AnalyticsEventParam.IsExpanded to isExpanded,
                        AnalyticsEventParam.FlagKey to
                            ExperimentKey.OEQ251,
                        AnalyticsEventParam.Variant to
                            perpetualOrderModel
                                .experimentHelper
                                .variantShapshot(
                                    ExperimentKey.OEQ251
                                ),
                    )
                )
            }
        }
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            PositionHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                ro = ro,
                action = model
            )
            // This list uses the same `positionTabLazyListState` that was given to the connection
            // in `OrderFormBottomSheetV2`, so its scrolling reaches the sheet logic.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .prexPlaceholder(ro.showPlaceHolder),
                state = state.bottomSheetState.positionTabLazyListState,
            ) {
                // Any tab other than OPEN or PENDING adds no cards, but the three trailing items
                // below are still added.
                when (ro.yourPositionsSelectedTab) {
                    PositionsTab.OPEN -> PositionCardCollection(
                        modifier = Modifier.fillMaxWidth(),
                        ro = positionCardRO,
                        userAction = positionCardAction
                    )
                    PositionsTab.PENDING -> PendingOrderCardCollection(
                        modifier = Modifier.fillMaxWidth(),
                        ro = pendingOrderCardRO,
                        userAction = pendingOrderCardAction
                    )
                    else -> {
                        /* Do nothing */
                    }
                }
                // The trailing items always follow the cards, in this order: `lambda1`, the
                // view-all item, then `lambda2`.
                item {
                    lambda1(this)
                }
                item {
                    PerpetualPositionViewAllItem(
                        orderFormRO = ro,
                        viewModel = model
                    ).invoke(this)
                }
                item {
                    lambda2(this)
                }
            }
        }
    }
}

/**
 * Lists spot holdings or spot pending orders under the shared header, always ending with a
 * view-all item.
 */
@Composable
private fun SpotHoldingsBody(
    modifier: Modifier = Modifier,
    model: OrderViewModel,
    ro: OrderFormRO,
    state: OrderFormAnimationState
) {
    with(model) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            PositionHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                ro = ro,
                action = model
            )
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .prexPlaceholder(ro.showPlaceHolder),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                state = state.bottomSheetState.positionTabLazyListState,
            ) {
                when (ro.yourPositionsSelectedTab) {
                    PositionsTab.PURCHASED -> {
                        val holdingItemRO = ro.holdingsItemRO
                        // A null `holdingsItemRO` counts as empty. Either way, the PURCHASED tab
                        // adds exactly one item.
                        val isEmpty = holdingItemRO == null
                        if (isEmpty) {
                            item { SpotHoldingsEmptyHistoryItem(ro).invoke(this) }
                        } else {
                            item { SpotHoldingsTransactableItem(ro, model).invoke(this) }
                        }
                    }

                    PositionsTab.SPOT_PENDING -> {
                        // When there are no pending spot orders, one placeholder item stands in
                        // for the list.
                        val isEmpty = ro.spotPendingItemROs.isEmpty()
                        if (isEmpty) {
                            item { SpotHoldingsPlaceholderItem(ro).invoke(this) }
                        } else {
                            // The action and the list are copied into locals before the `items`
                            // call, so each item lambda captures them directly.
                            val pendingOrderAction = pendingOrderCardUserAction
                            val spotPendingItemROs = ro.spotPendingItemROs
                            // One lazy item is added per pending order. Each builds a
                            // `SpotHoldingsItemContent` over the whole list and renders only the
                            // entry at its own index.
                            items(spotPendingItemROs.size) { index ->
                                with(SpotHoldingsItemContent(
                                    items = spotPendingItemROs,
                                    pendingOrderCardUserAction = pendingOrderAction,
                                    orderFormRO = ro,
                                )) { invoke(index) }
                            }
                        }
                    }

                    else -> {
                        /* Do nothing */
                    }
                }

                // The view-all item is added after whichever tab content was chosen, including for
                // unhandled tabs that add nothing else.
                item {
                    with(SpotHoldingsViewAllItem(model, ro)) { invoke() }
                }
            }
        }
    }
}

/**
 * Draws a 36×5 dp pill. `RoundedCornerShape(50)` is a percentage of the shorter side, so the short
 * ends come out fully rounded.
 */
@Composable
private fun SheetHandle() {
    Box(
        modifier = Modifier
            .background(PrexTheme.color.neutral4, shape = RoundedCornerShape(50))
            .size(
                width = 36.dp,
                height = 5.dp
            )
    )
}
