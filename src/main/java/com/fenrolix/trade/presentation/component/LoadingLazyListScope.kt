/*
 * Adds a loading row to a lazy list whose height follows a pull-to-refresh gesture. The class
 * forwards list-building and size-constraint members to the two scopes it wraps, so one receiver
 * can add items and read maxHeight, and loading() appends a single item driven by
 * pullRefreshState.
 */
package com.fenrolix.trade.presentation.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp

class LoadingLazyListScope(
    lazyListScope: LazyListScope,
    boxWithConstraintsScope: BoxWithConstraintsScope,
    private val pullRefreshState: PullRefreshState
) : LazyListScope by lazyListScope, BoxWithConstraintsScope by boxWithConstraintsScope {
    fun loading(
        isRefreshing: Boolean,
        content: @Composable BoxScope.() -> Unit = {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp)
            )
        },
    ) {
        val lerpHeight by derivedStateOf {
            // Progress is divided by 3 and clamped, so progress 1.5 gives 0.5 and half of
            // maxHeight, and full height needs progress 3 or more.
            val progress = (pullRefreshState.progress / 3f).coerceIn(0f, 1f)
            lerp(start = 0.dp, stop = maxHeight, progress)
        }
        // Content appears as soon as any pull starts, even while the row is still nearly zero
        // height.
        val isPulling by derivedStateOf { pullRefreshState.progress > 0f }
        item {
            // While refreshing, the height stays at 88.dp whatever the pull progress is.
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(if (isRefreshing) 88.dp else lerpHeight)
            ) {
                if (isRefreshing || isPulling) content()
            }
        }
    }
}
