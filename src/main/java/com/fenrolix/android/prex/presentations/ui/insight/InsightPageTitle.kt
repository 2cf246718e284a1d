/*
 * Renders the "Insights" page heading as a lazy list item, followed by 16dp of vertical space
 * before the next content.
 */
package com.fenrolix.android.prex.presentations.ui.insight

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

class InsightPageTitle(
    private val ro: InsightPageRO,
) {

    @Composable
    fun LazyItemScope.invoke() {
        // The placeholder modifier shows while ro.showPlaceHolder is true, and the text carries
        // the "market_insights" tag from taid.
        PrexText(
            text = "Insights",
            modifier = Modifier
                .prexPlaceholder(visible = ro.showPlaceHolder)
                .taid("market_insights"),
            style = PrexTheme.typeScale.titleStrongM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
        )
        Spacer(modifier = Modifier.height(16.dp))
    }

}
