/*
 * Tags a modifier through taid with tab_<tabName>_title, so tab name "All" gives tab_All_title.
 */
package com.fenrolix.trade.presentation.allSelection

import androidx.compose.ui.Modifier
import com.fenrolix.core.ext.taid

internal fun Modifier.tabTitleTaid(tabName: String): Modifier =
    taid("tab_${tabName}_title")
