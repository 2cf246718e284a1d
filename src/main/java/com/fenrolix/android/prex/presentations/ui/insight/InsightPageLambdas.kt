/*
 * Keeps three ready-made item blocks for a lazy list on the insight page: a titled header, an
 * empty-state filler and a loading footer. Each is a stored lambda with a LazyItemScope receiver,
 * so it can be handed straight to a list item. Because they are vals in an object, the same lambda
 * instance is reused on every recomposition.
 */
package com.fenrolix.android.prex.presentations.ui.insight

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.spinner.Spinner
import com.fenrolix.library.fds.parts.spinner.WhiteSpinnerColors

internal object InsightPageLambdas {
    /**
     * The title is a fixed English string, and the trailing 12.dp spacer leaves a gap under it
     * within the same item.
     */
    val sectionHeader: @Composable LazyItemScope.() -> Unit = {
        PrexText(
            text = "Social feed",
            modifier = Modifier.taid(InsightAID.SocialFeedTitle),
            style = PrexTheme.typeScale.titleStrongS,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
        )
        Spacer(Modifier.height(12.dp))
    }

    /**
     * The 60.dp spacer pushes the FeedsEmpty content down from whatever sits above it.
     */
    val emptyFeed: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(60.dp))
        FeedsEmpty()
    }

    val loadingFooter: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().height(72.dp), contentAlignment = Alignment.TopStart) {
            // The child's Center alignment overrides the box's TopStart contentAlignment, so the
            // 24.dp spinner sits in the middle of the 72.dp-high full-width strip.
            Spinner(
                modifier = Modifier.align(Alignment.Center).size(24.dp),
                colors = WhiteSpinnerColors,
            )
        }
    }
}
