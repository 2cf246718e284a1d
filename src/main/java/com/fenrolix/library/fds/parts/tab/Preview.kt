/*
 * Previews of the tab row in its fixed and scrollable types, at each tab size and on a narrow
 * screen. Each preview builds a list of sample items and keeps the selected index in remembered
 * state. Each tab click writes its index back to that state, so the previews respond to taps in
 * interactive mode. TabRowPreview stacks the other sections into one themed column.
 */
package com.fenrolix.library.fds.parts.tab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenrolix.library.fds.foundation.theme.FdsTheme
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import com.fenrolix.library.fds.parts.text.FDSText

/**
 * Sample tab data: the label and whether the tab shows a red dot. As a data class it compares by
 * value, which the remember key in FixedItems relies on.
 */
private data class PreviewTabItemData(val title: String, val hasRedDot: Boolean)

/**
 * The when has no else branch, so it compiles only while these three cases cover every
 * TabItemSize.
 */
private fun getTitle(size: TabItemSize): String {
    return when (size){
        is TabItemSize.Large -> "Large"
        is TabItemSize.Medium -> "Medium"
        is TabItemSize.Small -> "Small"
    }
}

@Composable
internal fun FixedItems(size: Int) {
    // One row is drawn per size, in this fixed order.
    val sizes = listOf(TabItemSize.Large, TabItemSize.Medium, TabItemSize.Small)
    // Gives an empty list for any count other than 2, 3 or 4, which leaves the rows with no tabs.
    val list = fixedPreviewItems(size)

    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        FDSText(text = "$size tabs",
            color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
            style = FdsThemeImpl.typeScale.textRegularL,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        // Each size gets its own selection state, matched to its row by call order. That order
        // holds because the sizes list never changes.
        sizes.forEach {
            // Selection resets whenever the item list changes
            var selectedItem by remember (list) { mutableIntStateOf(0) }
            FDSTabRow(
                selectedIndex = selectedItem,
                type = TabRowType.Fixed,
                size = it,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Only the clicked index is kept, so the selection indexes into list.
                TabItems(
                    items = list,
                    getTitle = { it.title },
                    getHasRedDot = { it.hasRedDot },
                    onTabClick = { index, _ -> selectedItem = index }
                )
            }
        }
    }
}

/**
 * Titles come from the tab count, so a 3-tab and a 4-tab preview can show different labels.
 */
private fun fixedPreviewItems(size: Int): List<PreviewTabItemData> {
    return when (size) {
        2 -> {
            listOf(
                PreviewTabItemData("Perpetual", false),
                PreviewTabItemData("Spot", true)
            )
        }
        3 -> {
            listOf(
                PreviewTabItemData("Chart", false),
                PreviewTabItemData("Feed", false),
                PreviewTabItemData("Stats", true)
            )
        }
        4 -> {
            listOf(
                PreviewTabItemData("Chart", false),
                PreviewTabItemData("News", false),
                PreviewTabItemData("Feed", false),
                PreviewTabItemData("Stats", true)
            )
        }
        else -> { listOf() }
    }
}

@Preview(showBackground = true)
@Composable
fun TabRowPreview() {
    // The sections read FdsThemeImpl colors and type scales, so they are placed inside FdsTheme.
    FdsTheme {
        Column {
            // Only the 3-tab and 4-tab fixed sets are shown here.
            FixedItems(3)
            FixedItems(4)
            ScrollableItems()
            SmallDevicesItem()
        }
    }
}

/**
 * Eight long labels are used so the tabs overflow the row width and the row has to scroll.
 */
@Preview(showBackground = true)
@Composable
internal fun ScrollableItems() {
    val sizes = listOf(TabItemSize.Large, TabItemSize.Medium, TabItemSize.Small)
    val longList = listOf(
        PreviewTabItemData("Favorites", false),
        PreviewTabItemData("All perps", false),
        PreviewTabItemData("New listings", false),
        PreviewTabItemData("Top movers", true),
        PreviewTabItemData("Frequent trades", false),
        PreviewTabItemData("High volume", false),
        PreviewTabItemData("High funding fees", false),
        PreviewTabItemData("Categories", false),
    )

    Column(
        verticalArrangement = Arrangement.spacedBy(30.dp)
    ) {
        FDSText(text = "Scrollable",
            color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
            style = FdsThemeImpl.typeScale.textStrongL,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        sizes.forEach {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                FDSText(text = getTitle(it),
                    color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                    style = FdsThemeImpl.typeScale.textRegularL,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
                // Each size shows two rows, one with each Scrollable flag value. Each row has its
                // own index so that selecting in one does not move the other.
                var selectedItem1 by remember { mutableIntStateOf(0) }
                FDSTabRow(
                    selectedIndex = selectedItem1,
                    type = TabRowType.Scrollable(true),
                    size = it,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    TabItems(
                        items = longList,
                        getTitle = { it.title },
                        getHasRedDot = { it.hasRedDot },
                        onTabClick = { index, _ -> selectedItem1 = index }
                    )
                }

                var selectedItem2 by remember { mutableIntStateOf(0) }
                FDSTabRow(
                    selectedIndex = selectedItem2,
                    type = TabRowType.Scrollable(false),
                    size = it,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    TabItems(
                        items = longList,
                        getTitle = { it.title },
                        getHasRedDot = { it.hasRedDot },
                        onTabClick = { index, _ -> selectedItem2 = index }
                    )
                }
            }
        }

        // A short list that is unlikely to overflow, to show a scrollable row with few tabs.
        val shortList = listOf(
            PreviewTabItemData("AA", false),
            PreviewTabItemData("BB", false),
            PreviewTabItemData("CC", false),
            PreviewTabItemData("DD", true)
        )
        // This is a single row outside the sizes loop, so it has one state and does not reset per
        // size.
        var selectedItem3 by remember { mutableIntStateOf(0) }
        FDSTabRow(
            selectedIndex = selectedItem3,
            type = TabRowType.Scrollable(true),
            size = TabItemSize.Small,
            modifier = Modifier.wrapContentWidth()
        ) {
            TabItems(
                items = shortList,
                getTitle = { it.title },
                getHasRedDot = { it.hasRedDot },
                onTabClick = { index, _ -> selectedItem3 = index }
            )
        }

    }
}


/**
 * The preview width and the column width below are both 329 dp. The column keeps that width when
 * it is embedded in TabRowPreview.
 */
@Preview(showBackground = true, widthDp = 329)
@Composable
internal fun SmallDevicesItem() {
    val sizes = listOf(TabItemSize.Large, TabItemSize.Medium, TabItemSize.Small)
    // The long middle title shows how a fixed row lays out a label that competes for space at this
    // width.
    val list = listOf(
        PreviewTabItemData("Chart", false),
        PreviewTabItemData("Market news/environments", true),
        PreviewTabItemData("Stats", true)
    )
    // The explicit width holds the narrow layout even inside a wider parent.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier.width(329.dp)
    ) {
        FDSText(
            text = "Small device",
            color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
            style = FdsThemeImpl.typeScale.textRegularL,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        sizes.forEach {
            // This state has no key, so it persists across recompositions for as long as this loop
            // position exists.
            var selectedItem by remember { mutableIntStateOf(0) }
            FDSTabRow(
                selectedIndex = selectedItem,
                type = TabRowType.Fixed,
                size = it,
                modifier = Modifier.fillMaxWidth()
            ) {
                TabItems(
                    items = list,
                    getTitle = { it.title },
                    getHasRedDot = { it.hasRedDot },
                    onTabClick = { index, _ -> selectedItem = index }
                )
            }
        }
    }
}
