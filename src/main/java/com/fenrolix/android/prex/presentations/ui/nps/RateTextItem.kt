/*
 * Displays the rating description from the current state in a muted regular style, tagged for
 * tests; reading ro.value here makes it recompose whenever the state changes.
 */
package com.fenrolix.android.prex.presentations.ui.nps

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun LazyItemScope.RateTextItem(
    ro: State<UserNpsRO>,
) {
    PrexText(
        modifier = Modifier.taid(UserNpsAID.submitDescriptionNo2),
        text = ro.value.rateText,
        style = PrexTheme.typeScale.textRegularM,
        color = PrexTheme.color.neutral3,
    )
}
