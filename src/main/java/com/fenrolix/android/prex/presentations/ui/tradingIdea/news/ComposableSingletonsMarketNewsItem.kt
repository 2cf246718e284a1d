/*
 * Supplies one shared button content lambda that renders the fixed label "Trade" as text only.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea.news

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

internal val tradeButtonContent: @Composable ButtonScope.() -> Unit = { TextOnlyContent(text = "Trade") }
