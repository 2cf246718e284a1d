/*
 * Draws one clickable text label for each button hierarchy, in list order, and links each label to
 * a page of a shared PagerState. A click starts an animated scroll on the supplied coroutine
 * scope.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The class is itself the composable content, so it can be passed wherever a no-argument
 * composable lambda is expected.
 */
private class ButtonPreviewHierarchyList(
    private val hierarchies: List<ButtonHierarchy>,
    private val scope: CoroutineScope,
    private val pagerState: PagerState
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
            // One clickable tab label per hierarchy; a click scrolls the pager to that page.
            hierarchies.forEachIndexed { index, hierarchy ->
                Text(
                    modifier = Modifier
                        .padding(16.dp)
                        .clickable {
                            // animateScrollToPage suspends, so it runs in a launched coroutine.
                            // The target is the label's list index, so the hierarchy order must
                            // match the pager's page order.
                            scope.launch { pagerState.animateScrollToPage(index) }
                        },
                    text = hierarchy.name,
                    style = FdsThemeImpl.typeScale.textStrongM,
                    textAlign = TextAlign.Center,
                )
            }

    }
}
