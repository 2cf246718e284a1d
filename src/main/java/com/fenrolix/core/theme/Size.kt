/*
 * Shared fixed top and navigation bar heights, in dp.
 */
package com.fenrolix.core.theme

import androidx.compose.ui.unit.dp

val TopBarHeight = 56.dp
val NavBarHeight = 56.dp

val NewTopBarHeight = 64.dp
