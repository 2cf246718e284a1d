package com.fenrolix.android.prex.presentations.ui.earn

import androidx.compose.foundation.lazy.LazyListState
import com.fenrolix.android.prex.presentations.ui.main.bottomNavigation.ItemRO
import com.fenrolix.core.navigation.Page

/** Scrolls the list back to the top when the earn tab is selected again. */
internal fun earnPageScrollToTop(
    lazyListState: LazyListState,
): suspend (ItemRO) -> Unit = { item ->
    if (item.page == Page.EarnPage) lazyListState.animateScrollToItem(0)
}
