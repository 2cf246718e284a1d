/*
 * Draws the search field's icon from the search_icon drawable, tagged through taid with
 * Accessibility.SearchIcon.
 */
package com.fenrolix.trade.presentation.search

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.R

@Composable
internal fun SearchFieldSearchIcon(it: String): Unit {
    // Size and tint are fixed here, so each call yields the same 18 dp icon in the theme's level-5
    // default content color.
    PrexIcon(
        modifier = Modifier
            .taid(Accessibility.SearchIcon)
            .size(18.dp),
        resId = R.drawable.search_icon,
        tint = PrexTheme.fdsColor.contentDefaultLevel5,
    )
}
