/*
 * Builds the order form's top bar from an OrderVO and draws it with a back icon, a title and an
 * action area. orderFormAppBarRO turns the order into the render object the composable reads.
 * orderFormAppBarUserAction combines the title and action callbacks derived from a
 * BaseOrderUserAction into one remembered object. OrderFormAppBar sends every click through that
 * object and passes the bottom sheet and list scroll states only to the title.
 */
package com.fenrolix.order.presentation.form.appbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.core.base.localNavHostController
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexPersistentBottomSheetState
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.currentBackStackHas
import com.fenrolix.core.ext.taid
import com.fenrolix.core.navigation.Page
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.order.presentation.form.BaseOrderUserAction
import com.fenrolix.order.presentation.form.sheet.menuSheetRO

/**
 * showPlaceholder is always false here, so a bar built from an OrderVO shows its content, not the
 * placeholder.
 */
fun OrderVO.orderFormAppBarRO(): OrderFormAppBarRO {
    return OrderFormAppBarRO(
        showPlaceholder = false,
        titleRO = appBarTitleRO(),
        actionRO = appBarActionRO(),
        settingSheetRO = menuSheetRO()
    )
}

/**
 * Holds no state of its own, so the caller owns the sheet and scroll states and decides what
 * happens on each click.
 */
@Composable
fun OrderFormAppBar(
    modifier: Modifier = Modifier,
    ro: OrderFormAppBarRO,
    bottomSheetState: PrexPersistentBottomSheetState,
    contentScrollState: LazyListState,
    userAction: OrderFormAppBarUserAction,
) {
    // The back icon's click lambda is remembered with userAction as its key, so it stays the same
    // across recompositions and is rebuilt only when the action object changes.
    PrexAppBar(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        navigation = PrexAppBarNavigation.Custom(
            contents = { _ ->
                PrexIcon(
                    modifier = Modifier
                        .size(24.dp)
                        .singleClickable(onClick = remember(userAction) { { userAction.onClickNavigation() }})
                        .prexPlaceholder(ro.showPlaceholder)
                        .taid("back_icon"),
                    resId = R.drawable.ic_arrow_left_24,
                )
            }
        ),
        title = {
            OrderFormAppBarTitle(
                modifier = Modifier
                    .fillMaxWidth(),
                titleRO = ro.titleRO,
                bottomSheetState = bottomSheetState,
                listState = contentScrollState,
                action = userAction.titleUserAction,
            )
        },
        actions = {
            OrderFormAppBarAction(
                ro = ro.actionRO,
                action = userAction.actionUserAction
            )
        }
    )
}

/**
 * Marked composable because it reads the navigation controller from composition and calls the
 * composable factories for the title and action callbacks.
 */
@Composable
fun orderFormAppBarUserAction(userAction: BaseOrderUserAction): OrderFormAppBarUserAction {
    // Read during composition but used later inside onClickNavigation.
    val navHostController = localNavHostController.current

    val appBarTitleUserAction = orderFormAppBarTitleUserAction(userAction)
    val appBarActionUserAction = orderFormAppBarActionUserAction(userAction)

    // The child factories run on every recomposition, and the combined object is rebuilt whenever
    // userAction or either child callback object changes.
    return remember(userAction, appBarTitleUserAction, appBarActionUserAction) {
        object : OrderFormAppBarUserAction {
            override val titleUserAction: OrderFormAppBarTitleUserAction = appBarTitleUserAction
            override val actionUserAction: OrderFormAppBarActionUserAction = appBarActionUserAction

            // Go back to the assets page when it is on the back stack, otherwise to the market page.
            override fun onClickNavigation() {
                // The back stack is checked when the icon is clicked, not when the object was
                // remembered.
                if (navHostController.currentBackStackHas(Page.AssetsPage)) {
                    userAction.onBackNavigateTo(Page.AssetsPage)
                } else {
                    userAction.onBackNavigateTo(Page.MarketPage)
                }
            }
        }
    }
}
