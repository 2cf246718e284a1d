/*
 * Renders the asset-selection screen and a bottom-sheet variant, both driven by the same
 * SelectAssetViewModel. Each collects searchRO and ro as lifecycle-aware state, and each shows
 * searchRO.result while searchRO.show is true and the full selectableCurrency list otherwise. Rows
 * are added by LazyListScope extension functions, so either host's LazyColumn can hold them, and a
 * click goes back to the view model through userAction with the row index and the currency code.
 * The page puts a sticky search field above the rows and sends every edit to
 * userAction.onQueryChanged. The sheet has no search field of its own and hides the software
 * keyboard before forwarding a click.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.android.entities.selectAsset.CurrencyBadgeType
import com.fenrolix.android.entities.selectAsset.SelectAssetType
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexSearchField
import com.fenrolix.core.component.PrexSearchFieldDecorBox
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.reverse
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.component.TextLink2
import com.fenrolix.core.component.rememberKeyboardWithLazyListState
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Full-screen host: a scaffold whose top bar depends on selectAssetType and whose body is the
 * searchable list built by SelectAssetPageContent.
 */
@Composable
fun SelectAssetPage(
    model: SelectAssetViewModel,
) {
    // Only lazyListState is read from this holder, and it goes to the LazyColumn so the list's
    // scroll position is kept at this level.
    val state = rememberKeyboardWithLazyListState()
    val searchRO by model.searchRO.collectAsStateWithLifecycle()
    val selectAssetRO by model.ro.collectAsStateWithLifecycle()
    val userAction = model.userAction
    PrexScaffold(
        topBar = {
            AppBar(
                selectAssetType = selectAssetRO.selectAssetType,
                userAction = userAction
            )
        },
        content = {
            SelectAssetPageContent(
                searchText = searchRO.query,
                userAction = userAction,
                items = selectAssetRO.selectableCurrency,
                listState = state.lazyListState,
                selectAssetType = selectAssetRO.selectAssetType,
            ) {
                // The list is picked on every recomposition from the delegated state. For example,
                // with show true and an empty result, the list gets a single Empty item. Because
                // emptyText is blank, that item shows only the icon. The short-name argument of
                // the click callback is dropped here.
                selectAssetCurrencyItems(
                    items = if (searchRO.show) searchRO.result else selectAssetRO.selectableCurrency,
                    emptyText = "",
                    onClickAssetItem = { index, currency, _ -> userAction.onClickAssetItem(index, currency) }
                )
            }
        }
    )
}

/**
 * Always shows a back arrow; the history icon and FAQ link are added only for the deposit and
 * withdrawal flows.
 */
@Composable
private fun AppBar(selectAssetType: SelectAssetType, userAction: SelectAssetUserAction) {
    // Each remember is keyed on its inputs, so the same click lambda instance is reused across
    // recompositions until userAction (or the type) changes.
    PrexAppBar(
        horizontalArrangement = Arrangement.Start,
        navigation = PrexAppBarNavigation.Back(
            modifier = Modifier.taid("back_icon"),
            onClick = remember(userAction) { { userAction.onNavigateUp() } }
        )
    ) {
        // Any other SelectAssetType, for example one used for picking an asset elsewhere, gets an
        // empty action area.
        if (selectAssetType == SelectAssetType.DEPOSIT || selectAssetType == SelectAssetType.WITHDRAWAL) {
            // The current selectAssetType is passed to onClickHistory, so one handler can serve
            // both flows.
            PrexIcon(
                modifier = Modifier
                    .size(20.dp)
                    .taid("select_asset_history")
                    .singleClickable(remember(userAction, selectAssetType) { { userAction.onClickHistory(selectAssetType) } }),
                resId = R.drawable.ic_icon_ic_icon
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The FAQ link is a text wrapped in a box so it gets its own test tag, its own click
            // handler and 12dp of horizontal padding, placed 4dp after the history icon.
            Box(
                modifier = Modifier
                    .taid("select_asset_faq")
                    .singleClickable(remember(userAction, selectAssetType) { { userAction.onClickFAQ(selectAssetType) } })
                    .padding(horizontal = 12.dp)
            ) {
                TextLink2(
                    text = stringResource(id = R.string.Account_DepositPage_Title_FAQ),
                    color = PrexTheme.fdsColor.contentDefaultLevel4
                )
            }
        }
    }
}

/**
 * Compact variant without an app bar or search field; it uses the same view model state, and its
 * rows are wrapped in CommonBottomSheetView.
 */
@Composable
fun SelectAssetBottomSheet(
    model: SelectAssetViewModel
) {
    val searchRO by model.searchRO.collectAsStateWithLifecycle()
    val userAction = model.userAction
    val selectAssetRO by model.ro.collectAsStateWithLifecycle()
    val keyboardController = LocalSoftwareKeyboardController.current
    // The chosen list is cached and rebuilt only when the query text or the full currency list
    // changes.
    val items = remember(searchRO.query, selectAssetRO.selectableCurrency) {
        if (searchRO.show) {
            searchRO.result
        } else {
            selectAssetRO.selectableCurrency
        }
    }
    CommonBottomSheetView {
        // BoxWithConstraints exposes the height the sheet allows, and that height becomes the
        // upper bound of the lazy list below.
        BoxWithConstraints {
            LazyColumn(modifier = Modifier.heightIn(max = maxHeight)) {
                // The keyboard is hidden first, then the click is forwarded, so a keyboard left
                // open from earlier input does not stay over the screen shown after selection.
                selectAssetCurrencyItems(
                    items = items,
                    emptyText = "",
                    onClickAssetItem = { index, currency, _ ->
                        keyboardController?.hide()
                        userAction.onClickAssetItem(index, currency)
                    }
                )
            }
        }
    }
}

/**
 * Fades a search field in and out. The field keeps a local copy of the text so keystrokes show at
 * once, while every change is also reported upward.
 */
@Composable
internal fun SelectAssetSearchField(
    modifier: Modifier = Modifier,
    visible: Boolean,
    query: String,
    onQueryChanged: (String) -> Unit
) {
    // Keyed on query, so a new value from outside replaces the local text. If the user types "bt",
    // inputQuery becomes "bt" and onQueryChanged("bt") fires. If the view model then reports "bt"
    // back, the state is recreated with the same text.
    var inputQuery by remember(query) { mutableStateOf(query) }
    androidx.compose.animation.AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Box(
            modifier = modifier,
        ) {
            // Filtering happens on every edit, so the keyboard's search action is a no-op. The
            // delete decoration clears both the local text and the upstream query with an empty
            // string.
            PrexSearchField(
                modifier = Modifier
                    .fillMaxWidth()
                    .taid("select_text_field"),
                text = inputQuery,
                onValueChange = {
                    inputQuery = it
                    onQueryChanged.invoke(it)
                },
                onSearch = {},
                decorBox = PrexSearchFieldDecorBox.delete(
                    placeholder = { },
                    onDeleted = {
                        inputQuery = ""
                        onQueryChanged.invoke("")
                    },
                    leadingIcon = { }
                )
            )
        }
    }
}

/**
 * Adds a titled strip of horizontally scrolling pill chips for recommended assets, or nothing at
 * all when the list is empty. It uses one fixed key, "recommendedCurrency", so a list may hold
 * only one such strip.
 */
internal fun LazyListScope.recommendedAssetCurrencyItems(
    items: List<SelectableCurrency>,
    onClickAssetItem: (Int, currency: String) -> Unit
) {
    if (items.isEmpty()) {
        return
    }
    item(key = "recommendedCurrency") {
        Column {
            PrexText(
                text = stringResource(com.android.fenrolix.core.presentation.R.string.Select_asset_r250401_Recommended),
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.color.neutral3
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The index passed on is the position within this recommended list. The chip's own
                // string argument is ignored in favour of the captured selectableCurrency.
                items.forEachIndexed { index, selectableCurrency ->
                    RecommendedAssetItem(
                        currency = selectableCurrency,
                        onClickAssetItem = remember(onClickAssetItem, index, selectableCurrency) {
                            { _: String ->
                                onClickAssetItem(index, selectableCurrency.currency)
                            }
                        }
                    )
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

@Composable
private fun RecommendedAssetItem(
    currency: SelectableCurrency,
    onClickAssetItem: (currency: String) -> Unit
) {
    // Each chip is at least 70dp wide and 36dp tall. The 999dp corner radius is larger than half
    // the height, and Compose caps corner sizes at half the shape's size, so the ends are fully
    // rounded.
    Box(
        modifier = Modifier
            .widthIn(min = 70.dp)
            .height(36.dp)
            .border(
                width = 1.dp,
                color = PrexTheme.color.neutral4,
                shape = RoundedCornerShape(999.dp)
            )
            .padding(horizontal = 12.dp)
            .singleClickable(remember(onClickAssetItem, currency) {
                {
                    onClickAssetItem(currency.currency)
                }
            }),
        contentAlignment = Alignment.Center
    ) {
        PrexText(
            text = currency.displayShortName,
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.color.white
        )
    }

}

/**
 * Adds one row per currency, or one Empty placeholder when items is empty. Rows are keyed by
 * currency code, so codes must be unique within items, because LazyColumn rejects duplicate keys.
 */
internal fun LazyListScope.selectAssetCurrencyItems(
    items: List<SelectableCurrency>,
    emptyText: String,
    onClickAssetItem: (Int, currency: String, shortName: String) -> Unit,
) {
    if (items.isEmpty()) {
        item {
            Empty(modifier = Modifier.fillMaxWidth(), text = emptyText)
        }
        return
    }

    // items list
    itemsIndexed(
        items = items,
        key = { _, item -> item.currency }
    ) { index, currency ->
        SelectableAssetItem(
            modifier = Modifier
                .padding(bottom = 24.dp)
                .singleClickable { onClickAssetItem(index, currency.currency, currency.displayShortName) },
            currency = currency
        )
    }
}

/**
 * Builds the scrolling list shared by the page. The search field is pinned as a sticky header, and
 * decor supplies the rows under it. The 32dp bottom content padding keeps the last row clear of
 * the screen edge.
 */
@Composable
internal fun SelectAssetPageContent(
    modifier: Modifier = Modifier,
    searchText: String,
    userAction: SelectAssetUserAction,
    items: List<SelectableCurrency>,
    listState: LazyListState,
    selectAssetType: SelectAssetType,
    decor: LazyListScope.() -> Unit
) {
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(bottom = 32.dp)
    ) {
        // visible is fixed to true here, so the fade animation of SelectAssetSearchField never
        // hides the field on this screen.
        stickyHeader {
            SelectAssetSearchField(
                modifier = Modifier.fillMaxWidth(),
                visible = true,
                query = searchText,
                onQueryChanged = { userAction.onQueryChanged(it) }
            )
        }
        // decor runs inside this LazyColumn's scope, so the items it adds follow the sticky
        // header.
        decor.invoke(this)
    }
}

/**
 * Builds one asset row: a 24dp symbol icon, then an inner row holding the name block, an optional
 * badge and the quantity block. The weighted spacer between them takes whatever width is left
 * over.
 */
@Composable
private fun SelectableAssetItem(
    modifier: Modifier = Modifier,
    currency: SelectableCurrency,
) {
    Row(
        modifier = modifier.wrapContentWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SymbolImage(
            modifier = Modifier.size(size = 24.dp),
            model = currency.iconUrl,
        )
        Spacer(modifier = Modifier.width(width = 12.dp))

        // Children are laid out from the end towards the start
        Row(horizontalArrangement = Arrangement.reverse) {
            Column(
                modifier = Modifier.align(Alignment.CenterVertically),
                horizontalAlignment = Alignment.End
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(3.dp)) {
                    PrexText(
                        text = currency.qtyInSymbol,
                        style = PrexTheme.typeScale.textRegularM,
                        color = PrexTheme.fdsColor.contentDefaultLevel4
                    )
                    PrexText(
                        text = currency.currency,
                        style = PrexTheme.typeScale.textRegularM,
                        color = PrexTheme.fdsColor.contentDefaultLevel4
                    )
                }
                // The quote-currency value line is shown only when qtyInQuoteCurrencyVisible is
                // set, so a row without it is one text line shorter on the quantity side.
                if (currency.qtyInQuoteCurrencyVisible) {
                    PrexText(
                        modifier = Modifier.taid(SelectAssetAID.selectAssetValueNo2(currency.displayShortName)),
                        text = currency.qtyInQuoteCurrency,
                        style = PrexTheme.typeScale.textRegularS,
                        color = PrexTheme.fdsColor.contentDefaultLevel1
                    )
                }
            }
            // The weighted spacer takes the free width between the two blocks. The fixed 12dp
            // spacer next to it keeps a minimum gap when the texts are long.
            Spacer(modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.width(width = 12.dp))
            // A badge is drawn only when its type is not none, and the 4dp spacer goes with it, so
            // a row without a badge has no extra gap.
            if (currency.badgeType.isNone.not()) {
                AssetBadge(
                    modifier = Modifier
                        .padding(vertical = 1.5.dp)
                        .taid("earn_est_value_no5"),
                    type = currency.badgeType
                )
                Spacer(modifier = Modifier.width(width = 4.dp))
            }
            Column(
                modifier = Modifier.align(Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start
            ) {
                // The display name is limited to one line with an ellipsis, so a long name cannot
                // push the row taller. The short name under it has no such limit.
                PrexText(
                    modifier = Modifier.taid(SelectAssetAID.selectAssetName(currency.displayName)),
                    text = currency.displayName,
                    style = PrexTheme.typeScale.textStrongL,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                PrexText(
                    text = currency.displayShortName,
                    style = PrexTheme.typeScale.textRegularXS,
                    color = PrexTheme.fdsColor.contentDefaultLevel3
                )
            }
        }
    }
}

/**
 * Preview that renders a row at a fixed 360dp width, using long quantity strings and a Withdrawal
 * badge, to check how the blocks share space when the numbers are wide.
 */
@Preview(name = "중국어 케이스", device = "spec:parent=pixel_7")
@Composable
private fun SelectableAssetItem_Edge_Case_Preview() {
    SelectableAssetItem(
        modifier = Modifier.width(360.dp),
        currency = SelectableCurrency(
            "FDUSD",
            "url",
            "First Digital USD",
            "BTC",
            "110,079.95996493",
            "110,068.95",
            true,
            emptyList(),
            CurrencyBadgeType.Withdrawal("0 fee")
        )
    )
}

/**
 * Placeholder for an empty list: a 54dp icon with a caption 10dp below it, both centred
 * horizontally. With blank text, the caption takes no visible space.
 */
@Composable
private fun Empty(modifier: Modifier = Modifier, text: String) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PrexIcon(
            modifier = Modifier.size(54.dp),
            resId = R.drawable.ic_icon_ic_empty,
            tint = PrexTheme.color.neutral3
        )
        Spacer(modifier = Modifier.height(10.dp))
        PrexText(
            text = text,
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.color.neutral3
        )
    }
}
