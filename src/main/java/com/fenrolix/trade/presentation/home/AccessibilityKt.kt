/*
 * Extends Modifier with a tab's taid by prefixing the name, so "spot" becomes "tab_spot".
 */
@file:JvmName("AccessibilityKt")

package com.fenrolix.trade.presentation.home

import androidx.compose.ui.Modifier
import com.fenrolix.core.ext.taid

internal fun Modifier.tabTaid(tabName: String): Modifier = taid("tab_" + tabName)
