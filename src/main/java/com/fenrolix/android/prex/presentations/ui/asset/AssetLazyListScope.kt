/*
 * Lets an asset screen build its lazy list from named sections, each of which emits items through
 * the wrapped LazyListScope and shares one placeholder flag. banners, portfolioBalance and
 * yourAssetsTab each add a single item or sticky header. yourPositions and yourAssets hand this
 * scope to nested section scopes, together with the selected tab held in state. The standard
 * LazyListScope calls are forwarded to delegate, so items land in one list in the order the
 * sections are called.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.ext.visibleItemIds
import com.fenrolix.core.component.prexPlaceholder
import kotlin.DeprecationLevel

class AssetLazyListScope(
    private val delegate: LazyListScope,
    val showPlaceholder: Boolean,
    val state: AssetLazyListState
) : LazyListScope {

    /**
     * Adds one list item whose layout depends on how many banners there are: none gives an empty
     * placeholder box, one gives a centered box, and more give a horizontally snapping row.
     */
    fun <T> banners(
        bannerItems: List<T>,
        onVisible: (Int) -> Unit,
        onLaidOut: () -> Unit,
        content: @Composable (Int, Boolean, T) -> Unit,
    ) {
        val rootModifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 106.dp)
            .onPlaced { onLaidOut() }
        val contentPadding = PaddingValues(horizontal = 16.dp)
        item(
            contentType = "Banners",
        ) {
            when (bannerItems.size) {
                // The box still takes at least 106dp of height, so the space is kept and can show
                // the placeholder while nothing is loaded.
                0 -> Box(
                    modifier = rootModifier
                        .padding(contentPadding)
                        .prexPlaceholder(visible = this@AssetLazyListScope.showPlaceholder)
                )

                1 -> bannerItems.firstOrNull()?.let {
                    // Keyed on bannerItems, so index 0 is reported again whenever a different list
                    // is passed.
                    LaunchedEffect(bannerItems) {
                        onVisible(0)
                    }
                    Box(
                        modifier = rootModifier
                            .padding(contentPadding)
                            .prexPlaceholder(visible = this@AssetLazyListScope.showPlaceholder),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The single-banner case is the only one that passes true as the second
                        // argument.
                        content(0, true, it)
                    }
                }

                else -> {
                    // This row state is remembered inside the item and is separate from the
                    // AssetLazyListState held by this scope.
                    val state = rememberLazyListState()
                    val flingBehavior = rememberSnapFlingBehavior(state)
                    val visibleItemIds = state.visibleItemIds()
                    // Reports the banner that is considered centered among the visible ones
                    LaunchedEffect(visibleItemIds) {
                        if (visibleItemIds.isEmpty()) return@LaunchedEffect
                        // With 5 banners and visible ids [3, 4], the last id equals 4, the final
                        // index, so 4 is reported; with [1, 2], the first id, 1, is reported. A
                        // single visible id matches no branch, so nothing is reported.
                        if (visibleItemIds.size == 2 && visibleItemIds.last() == bannerItems.size - 1) {
                            onVisible(visibleItemIds.last())
                        } else if (visibleItemIds.size == 2) {
                            onVisible(visibleItemIds.first())
                        } else if (visibleItemIds.size > 2) {
                            // The middle id is picked: [2, 3, 4] gives index 1, so 3 is reported;
                            // for an even count such as [0, 1, 2, 3], the upper middle, 2, is
                            // reported.
                            onVisible(visibleItemIds[visibleItemIds.size / 2])
                        }
                    }
                    LazyRow(
                        modifier = rootModifier,
                        state = state,
                        contentPadding = contentPadding,
                        reverseLayout = false,
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        flingBehavior = flingBehavior,
                    ) {
                        itemsIndexed(bannerItems) { index, item ->
                            Box(
                                modifier = Modifier
                                    .width(204.98.dp)
                                    .wrapContentHeight()
                                    .prexPlaceholder(visible = this@AssetLazyListScope.showPlaceholder),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The multi-banner row always passes false, which marks the row
                                // case apart from the single banner.
                                content(index, false, item)
                            }
                        }
                    }
                }
            }
        }
    }

    fun portfolioBalance(
        content: @Composable PortfolioBalanceScope.() -> Unit
    ) {
        item(
            contentType = "PortfolioBalance",
        ) {
            content(PortfolioBalanceScope(this, this@AssetLazyListScope.showPlaceholder))
        }
    }

    fun yourAssetsTab(
        content: @Composable YourAssetsTabScope.() -> Unit
    ) {
        // This goes through the stickyHeader override below to delegate, so the tab header stays
        // pinned while the list scrolls.
        stickyHeader(contentType = "AssetsTab") {
            content(YourAssetsTabScope(this, this@AssetLazyListScope.showPlaceholder))
        }
    }

    /**
     * As a member extension, this can only be called with an AssetLazyListScope receiver in scope.
     * content runs at once while the list is built, not during composition, and the receiver
     * becomes the nested scope's delegate.
     */
    fun AssetLazyListScope.yourPositions(content: YourPositionsScope.() -> Unit) = content(
        YourPositionsScope(
            delegate = this@yourPositions,
            showPlaceholder = showPlaceholder,
            selectedPositionsTab = state.yourPositionsSelectedTab
        )
    )
    /**
     * A new YourAssetsScope is built on each call, but it reads the same selected tab from state.
     */
    fun yourAssets(content: YourAssetsScope.() -> Unit) = content(
        YourAssetsScope(
            listScope = this,
            showPlaceholder = showPlaceholder,
            selectedSpotPositionTab = state.yourAssetsSelectedTab
        )
    )

    override fun stickyHeader(
        key: Any?,
        contentType: Any?,
        content: @Composable (LazyItemScope.() -> Unit)
    ) = delegate.stickyHeader(key, contentType, content)

    @Deprecated(
        "Use the non deprecated overload",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * LazyListScope still declares this hidden overload, so it must be overridden; itemContent is
     * passed by name to pick the current overload on delegate.
     */
    override fun items(
        count: Int,
        key: ((Int) -> Any)?,
        itemContent: @Composable (LazyItemScope.(Int) -> Unit)
    ) = delegate.items(count, key, itemContent = itemContent)

    override fun items(
        count: Int,
        key: ((Int) -> Any)?,
        contentType: (Int) -> Any?,
        itemContent: @Composable (LazyItemScope.(Int) -> Unit)
    ) = delegate.items(count, key, contentType, itemContent)

    @Deprecated(
        "Use the non deprecated overload",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * This is the hidden counterpart of item; it forwards without a contentType.
     */
    override fun item(key: Any?, content: @Composable (LazyItemScope.() -> Unit)) =
        delegate.item(key, content = content)

    override fun item(key: Any?, contentType: Any?, content: @Composable (LazyItemScope.() -> Unit))=
        delegate.item(key, contentType, content)
}
