/*
 * Implements TabRowScope by holding one size, one color set and the selected index, and draws
 * single tabs and the selection indicator from them. TabItem ties one MutableInteractionSource to
 * both the click handler and rememberTabItemState, so the title color follows the same
 * interactions the click detects. A local dot flag lets a click hide the red dot without the
 * caller's help. Indicator reads only the scope-level size and colors, not TabItem's parameters.
 */
package com.fenrolix.library.fds.parts.tab

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.library.fds.parts.statusBadge.RedDot
import com.fenrolix.library.fds.parts.statusBadge.StatusBadgeContentsType
import com.fenrolix.library.fds.parts.text.FDSText

internal class TabRowScopeImpl(
    override val tabItemSize: TabItemSize,
    override val tabItemColors: TabItemColors,
    override val selectedItemIndex: Int
) : TabRowScope {
    @Composable
    fun TabItem(
        modifier: Modifier,
        text: String,
        selected: Boolean,
        showDot: Boolean,
        size: TabItemSize,
        colors: TabItemColors,
        onClick: () -> Unit,
        state: TabItemState
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        val tabItemState by rememberTabItemState(state, interactionSource)
        // Keyed on showDot, so a click hides the dot only until the caller passes a different
        // showDot value. For example, if showDot is true and the tab is clicked, the flag becomes
        // false. It stays hidden while the caller keeps passing true. Passing false and then true
        // re-creates the flag and shows the dot again.
        var showDotState by remember(showDot) { mutableStateOf(showDot) }
        // Clicking the tab hides its dot
        val newOnClick: () -> Unit = {
            onClick()
            showDotState = false
        }
        Box(
            modifier
                .singleClickable(
                    interactionSource = interactionSource,
                    onClick = newOnClick,
                )
                .tabItemSize(size),
            contentAlignment = Alignment.Center
        ) {
            // Setting the height to IntrinsicSize.Min sizes this box to the text, so the dot
            // aligned at TopStart sits over the title's top-left corner rather than the whole
            // tab's.
            Box(modifier = Modifier.height(IntrinsicSize.Min), contentAlignment = Alignment.TopStart) {
                FDSText(
                    text = text,
                    style = titleTextStyle(size),
                    color = colors.titleColor(selected, tabItemState),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                if (showDotState) {
                    RedDot(contentsType = StatusBadgeContentsType.Text)
                }
            }
        }
    }

    @Composable
    fun Indicator(
        modifier: Modifier = Modifier
    ) {
        // Width fills whatever the caller's modifier allows, and the height comes from the scope's
        // size.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(tabItemSize.indicatorHeight)
                .background(color = tabItemColors.indicatorColor())
        )
    }
}
