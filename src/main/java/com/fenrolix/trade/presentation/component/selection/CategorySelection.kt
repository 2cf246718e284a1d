/*
 * Converts a sorted symbols category into a selection row model and draws that row. Inside a
 * provider of the aid string, it shows either a fixed placeholder block or the real category item,
 * depending on the model's placeholder flag.
 */
package com.fenrolix.trade.presentation.component.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.symbol.SortedSymbolsCategoryVO
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.trade.presentation.component.categoryItem.CategoryItem
import com.fenrolix.trade.presentation.component.categoryItem.LocalCategoryAID
import com.fenrolix.trade.presentation.component.categoryItem.ro

/**
 * Only the category is passed, so showPlaceholder takes its default and becomes true whenever the
 * converted display name is empty.
 */
fun SortedSymbolsCategoryVO.selection(): CategorySelectionItemRO {
    return CategorySelectionItemRO(category = this.ro())
}
@Composable
fun CategorySelectionItem(
    modifier: Modifier = Modifier,
    aid: String,
    ro: CategorySelectionItemRO,
) {
    // The aid is provided around both branches, so CategoryItem and anything it composes can read
    // it from LocalCategoryAID.
    CompositionLocalProvider(LocalCategoryAID provides aid) {
        if (ro.showPlaceholder) {
            CategorySelectionItemPlaceholder()
        } else {
            // Only this branch receives the caller's modifier; the placeholder ignores it.
            CategoryItem(modifier = modifier, ro = ro.category)
        }
    }
}

@Composable
private fun CategorySelectionItemPlaceholder() {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The placeholder modifier is appended after padding and always has visible = true, so
        // this box never shows content.
        Box(
            modifier = {
                var mod = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .padding(horizontal = 16.dp)

                mod = mod.run {
                    prexPlaceholder(
                        visible = true
                    )
                }

                mod
            }
                .invoke()
        )
        // The 44dp box plus this 30dp gap make the placeholder 74dp tall in total.
        Spacer(modifier=Modifier.height(30.dp))
    }
}
