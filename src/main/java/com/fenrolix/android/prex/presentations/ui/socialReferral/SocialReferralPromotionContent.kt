/*
 * Renders the promotion details text as the body of an animated-visibility block, below a fixed
 * gap, in a column aligned to the top and start.
 */
package com.fenrolix.android.prex.presentations.ui.socialReferral

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

internal class SocialReferralPromotionContent(private val ro: SocialReferralRO) {
    @Composable
    @JvmSuppressWildcards
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // A fixed 12 dp gap separates the text from whatever is drawn above this content.
            Spacer(modifier = Modifier.height(12.dp))
            // A maxLines of Int.MAX_VALUE lets long details wrap onto as many lines as they need
            // instead of being cut off.
            PrexText(text = ro.promotionDetails, style = PrexTheme.typeScale.textRegularM, color = PrexTheme.fdsColor.contentDefaultLevel2, maxLines = Int.MAX_VALUE)
        }
    }
}
