/*
 * Draws the asset tab row, turning each entry of tabs into a Tab labelled by its enum constant.
 * The selected tab is found by its position in tabs, and that position also feeds the row's
 * selected index. A tap reports the tab's position in the list, not the tab itself. Labels come
 * from string resources, and None shows empty text. Each label carries a test identifier built
 * from its tab.
 */
@file:JvmName("YourAssetsTabScopeKt")

package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexTabRow
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexTabRowStyle
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
fun AssetsTabRow(
    modifier: Modifier = Modifier,
    selectedTab: YourAssetsTab,
    tabs: List<YourAssetsTab>,
    onClickItem: (Int) -> Unit,
) {
    // If selectedTab is not in tabs, indexOf returns -1, so no Tab is marked selected. If tabs
    // holds duplicates, the first match wins.
    val selectedTabIndex = tabs.indexOf(selectedTab)

    PrexTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        style = prexTabRowStyle(
            dividerColor = PrexTheme.fdsColor.borderDefaultLevel4,
            dividerThickness = 2.dp,
        ),
    ) { tabRow ->
        tabs.forEachIndexed { index, yourAssetsTab ->
            val isSelected = index == tabs.indexOf(selectedTab)

            Tab(
                selected = isSelected,
                onClick = singleClickable { onClickItem(index) },
                text = {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        PrexText(
                            text = when (yourAssetsTab) {
                                YourAssetsTab.Perpetual -> stringResource(R.string.Assets_r250401_Perpetual)
                                YourAssetsTab.Spot -> stringResource(R.string.Assets_r250401_Spot)
                                YourAssetsTab.None -> ""
                            },
                            modifier = Modifier.taid(AssetAID.assetYourAssetsTab(yourAssetsTab)),
                            color = tabRow.tabTextColor(isSelected),
                            textAlign = TextAlign.Center,
                            style = tabRow.textStyle
                        )
                    }
                }
            )
        }
    }
}
