/*
 * Draws a centered, full-width white title in the theme's titleStrongXS style; when the visibility
 * State is false the slot emits nothing, leaving that spot in the app bar row empty.
 */
package com.fenrolix.android.prex.presentations.ui.challenge

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * App bar title slot of the challenge page, shown only while the page title is visible.
 */
internal class ChallengePageTitle(
    val pageTitleVisibleDelegate: State<Boolean>,
) {

    @Composable
    operator fun invoke(scope: RowScope, style: PrexAppBarStyle) {
        // Reading the State inside the composable makes the title appear or disappear on
        // recomposition whenever the flag flips.
        if (pageTitleVisibleDelegate.value) {
            val modifier = Modifier.fillMaxWidth()
            val titleStrongXS = PrexTheme.typeScale.titleStrongXS
            PrexText(
                "Challenge",
                modifier,
                PrexTheme.color.white,
                textAlign = TextAlign.Center,
                style = titleStrongXS,
            )
        }
    }
}
