/*
 * Builds the "Market news" section header as a lazy list item: a row with the title text and, when
 * there is news, a chevron icon. A tap is forwarded to
 * InsightPageUserAction.onShowAllMarketNewsHeaderClicked. The row carries the "market_news_title"
 * tag through taid.
 */
package com.fenrolix.android.prex.presentations.ui.insight

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.thenIf
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.click.singleClickable

class InsightPageMarketNewsTitle(
    private val ro: InsightPageRO,
    private val userAction: InsightPageUserAction,
) {

    @Composable
    fun LazyItemScope.invoke() {
        Row(
            modifier = Modifier
                .thenIf(ro.isMarketNewsSectionIsNotEmpty) {
                    singleClickable {
                        userAction.onShowAllMarketNewsHeaderClicked()
                    }
                }.taid("market_news_title"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrexText(
                text = "Market news",
                style = PrexTheme.typeScale.titleStrongS,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
            )
            // The 4dp spacer and 20dp chevron appear only when marketNews.isEmpty is false. This
            // check reads marketNews itself, separately from the flag that controls clicking.
            if (!ro.marketNews.isEmpty) {
                Spacer(modifier = Modifier.width(4.dp))
                PrexIcon(
                    modifier = Modifier
                        .size(20.dp),
                    resId = R.drawable.icon_chevron_right,
                )
            }

        }
    }
}
