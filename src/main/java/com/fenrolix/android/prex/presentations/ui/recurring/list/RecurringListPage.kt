/*
 * Renders the recurring-buy list screen from one state object, `ro`, collected from the view
 * model, and shows either an empty-state call to action or a pull-to-refresh list.
 * RecurringListPage passes `ro` and the view model's `userAction` down to ListEmptyContent or
 * ListContent, and every tap or refresh goes back through that UserAction. ListContent creates one
 * pull-refresh state and shares it with both the list's gesture modifier and the indicator, so the
 * two stay in step. While `ro.showPlaceHolder` is set, most elements are drawn through
 * `prexPlaceholder`.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLink2
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
fun RecurringListPage(
  viewModel: RecurringListViewModel,
) {
  // Each new `ro` emission recomposes the page; collection pauses while the lifecycle is below
  // STARTED.
  val ro by viewModel.ro.collectAsStateWithLifecycle()

  PrexScaffold(
    topBar = {
      PrexAppBar(
        title = {
          if (!ro.isEmpty) {
            // The title only appears when `ro` has data, so the empty screen's top bar shows just
            // the close icon.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
              PrexText(
                text = stringResource(R.string.Recurring_buy_r250401_Symbol_name_recurring_title, ro.currencyEnglishName),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textStrongL,
              )
            }
          }
        },
        actions = {
          IconButton(
            modifier = Modifier.taid("x_icon"),
            onClick = remember(viewModel) { { viewModel.navigateUp() } },
            content = {
              PrexIcon(
                contentDescription = stringResource(R.string.Common_R3_Close),
                painter = painterResource(R.drawable.ic_svg_icon_close),
                tint = PrexTheme.color.neutral1,
              )
            },
          )
        },
      )
    },
  ) {
    // Both flags are required: an empty `ro` that is not yet loaded goes to ListContent, which
    // with zero items renders only its header item.
    if (ro.isEmpty && ro.isLoaded) {
      ListEmptyContent(ro, viewModel.userAction)
    } else {
      ListContent(ro, viewModel.userAction)
    }
  }
}

@Composable
private fun ListEmptyContent(ro: RecurringListPageRO, action: UserAction) {
  // Because the column holds weighted spacers, they take all spare height and SpaceBetween has
  // nothing left to distribute.
  Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.SpaceBetween,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // `maxLines = Int.MAX_VALUE` lets the heading wrap over as many lines as the translated string
    // needs.
    PrexText(
      text = stringResource(id = R.string.Recurring_buy_r250401_Setup_symbol_recurring_buy, ro.currencyName),
      style = PrexTheme.typeScale.titleStrongL,
      color = PrexTheme.fdsColor.contentDefaultLevel4,
      maxLines = Int.MAX_VALUE,
      modifier = Modifier.fillMaxWidth()
        .padding(horizontal = 16.dp)
        .prexPlaceholder(ro.showPlaceHolder),
    )
    Spacer(modifier = Modifier.height(24.dp))
    PrexText(
      text = stringResource(id = R.string.Assets_r250401_Set_recurring_buy_description, ro.currencyName),
      style = PrexTheme.typeScale.textRegularL,
      color = PrexTheme.fdsColor.contentDefaultLevel3,
      maxLines = Int.MAX_VALUE,
      modifier = Modifier.fillMaxWidth()
        .padding(horizontal = 16.dp)
        .prexPlaceholder(ro.showPlaceHolder),
    )

    // This spacer and the one below each take half of the remaining height, so the image sits
    // centred between the texts and the button, and the button stays at the bottom.
    Spacer(modifier = Modifier.weight(1f))

    PrexIcon(
      modifier = Modifier.fillMaxWidth()
        .padding(16.dp)
        .prexPlaceholder(ro.showPlaceHolder),
      painter = painterResource(id = R.drawable.img_png_recurring),
    )

    Spacer(modifier = Modifier.weight(1f))

    CreateNewButton(
      modifier = Modifier.fillMaxWidth()
        .padding(16.dp)
        .taid("tab_create_new")
        .prexPlaceholder(ro.showPlaceHolder),
      onClick = remember(action) { { action.onEmptyViewCreateNewButtonClick() } },
    )
  }
}

@Composable
private fun CreateNewButton(
  modifier: Modifier,
  onClick: () -> Unit,
) {
  // The remembered wrapper is rebuilt only when the caller passes a different `onClick` reference.
  Button(
    onClick = singleClickable(remember(onClick) { { onClick() } }),
    modifier = modifier,
    colors = ButtonDefaults.buttonColors(
      containerColor = PrexTheme.fdsColor.contentAccentInfo,
      contentColor = PrexTheme.fdsColor.contentDefaultLevel5,
    ),
    contentPadding = PaddingValues(16.dp),
    shape = RoundedCornerShape(4.dp),
  ) {
    PrexText(
      text = stringResource(id = R.string.Buy_crypto_market_tab_create_new),
      style = PrexTheme.typeScale.textStrongM,
    )
  }
}

@Composable
private fun ListContent(ro: RecurringListPageRO, action: UserAction) {
  // The refresh gesture calls `onRefresh`, but the spinner follows `ro.isRefreshing` alone, so the
  // view model must set and clear that flag for the indicator to show and hide.
  val state = rememberPullRefreshState(
    refreshing = ro.isRefreshing,
    onRefresh = remember(action) { { action.onRefresh() } },
  )

  Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.TopStart,
  ) {
    // Content is drawn first, so the indicator drawn after it sits on top of the list at the top
    // centre.
    Content(ro = ro, action = action, state = state)

    PullRefreshIndicator(
      modifier = Modifier.align(Alignment.TopCenter),
      refreshing = ro.isRefreshing,
      state = state,
    )
  }
}

@Composable
private fun Content(
  ro: RecurringListPageRO,
  action: UserAction,
  state: PullRefreshState,
) {
  // The `pullRefresh` modifier listens to nested scroll, so a pull only starts once the list is
  // scrolled to its top.
  LazyColumn(
    modifier = Modifier.fillMaxSize()
      .pullRefresh(state),
    contentPadding = PaddingValues(horizontal = 16.dp),
  ) {
    // The description and the add link form one leading item, so they scroll away with the rows.
    item {
      PrexText(
        text = stringResource(id = R.string.Recurring_buy_r250401_Recurring_buy_description),
        style = PrexTheme.typeScale.textRegularM,
        color = PrexTheme.fdsColor.contentDefaultLevel2,
        maxLines = Int.MAX_VALUE,
        modifier = Modifier.padding(vertical = 16.dp)
          .prexPlaceholder(ro.showPlaceHolder),
      )
      AddRecurringLink(
        modifier = Modifier.padding(bottom = 8.dp)
          .singleClickable(remember(action) { { action.onAddRecurringLinkClick() } })
          .taid("set_new")
          .prexPlaceholder(ro.showPlaceHolder),
      )
    }
    // Rows are addressed by index without keys, so Compose ties each row's state to its position
    // in `ro.items`.
    items(ro.items.size) { index ->
      val item = ro.items[index]
      // Each row's click lambda is remembered on both `action` and `item`, so replacing the item
      // at an index gives a fresh callback. The placeholder is applied before `singleClickable` in
      // the modifier chain.
      RecurringItem(
        modifier = Modifier.padding(vertical = 16.dp)
          .prexPlaceholder(ro.showPlaceHolder)
          .singleClickable(remember(action, item) { { action.onRecurringItemClick(item) } }),
        item = item,
      )
      // A divider follows every row, the last one included.
      PrexDivider(color = PrexTheme.color.neutral7)
    }
  }
}

/**
 * The row has no click handling of its own. Callers attach it through `modifier`, as Content does
 * with `singleClickable`.
 */
@Composable
internal fun AddRecurringLink(
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    PrexIcon(
      Modifier.size(16.dp),
      R.drawable.ic_svg_icon_add,
      tint = PrexTheme.fdsColor.contentAccentInfo,
    )
    Spacer(modifier = Modifier.width(4.dp))
    TextLink2(
      text = stringResource(id = R.string.Recurring_buy_r250401_Set_new),
      color = PrexTheme.fdsColor.contentAccentInfo,
    )
  }
}
