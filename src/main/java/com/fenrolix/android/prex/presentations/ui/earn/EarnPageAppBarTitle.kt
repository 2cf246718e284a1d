/*
 * Builds the composable for the earn page app bar's title slot. The title text is composed only
 * while pageTitleVisible holds true. The state is read inside the returned lambda, so the title
 * appears or disappears on each recomposition. The actions slot uses this same state as its
 * hideToolTip flag, so the tooltip is suppressed whenever the title is visible.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/** Title slot of the earn page app bar, shown only while the page title is visible. */
internal fun earnPageAppBarTitle(
    pageTitleVisible: State<Boolean>,
): @Composable RowScope.(PrexAppBarStyle) -> Unit = {
    if (pageTitleVisible.value) {
        // fillMaxWidth combined with TextAlign.Center centres the text across the row's full
        // width. When the state is false, nothing is emitted into the slot.
        PrexText(
          text = stringResource(R.string.earn_earn),
          modifier = Modifier.fillMaxWidth(),
          style = PrexTheme.typeScale.titleStrongXS,
          color = PrexTheme.color.white,
          textAlign = TextAlign.Center,
      )
    }
}
