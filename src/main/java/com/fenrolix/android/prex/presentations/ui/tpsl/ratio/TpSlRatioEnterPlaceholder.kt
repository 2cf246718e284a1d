/*
 * Shows the Enter placeholder in the strong small title style with the level-1 content colour.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio

import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
fun TpSlRatioEnterPlaceholder() {

    // The spaces around the word are part of the rendered text.
    PrexText(
        text = " Enter ",
        style = PrexTheme.typeScale.titleStrongS,
        color = PrexTheme.fdsColor.contentDefaultLevel1,
    )
}
