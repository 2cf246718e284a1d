/*
 * Builds the render object for the missions carousel and shows it as a horizontal pager of season
 * pages. missionsPagerRO turns missions plus progress into page items, pagerState remembers a
 * pager state sized by those items, and Pager draws each page with its own user action.
 */
package com.fenrolix.challenge.presentation.mission.pager

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.challenge.MissionsProgressVO
import com.fenrolix.android.entities.challenge.MissionsVO
import com.fenrolix.challenge.presentation.mission.season.SeasonContent
import com.fenrolix.challenge.presentation.mission.season.ro
import com.fenrolix.core.component.pager.rememberLandingPagerState

/**
 * An empty missions list gives zero pages and turns the placeholder flag on; pages follow mission
 * order.
 */
fun missionsPagerRO(
    missionsVO: MissionsVO,
    missionsProgressVO: MissionsProgressVO,
): PagerRO = PagerRO(
    initialPage = 0,
    items = missionsVO.missions.map { it.ro(missionsProgressVO) },
    showPlaceholder = missionsVO.missions.isEmpty(),
)

@Composable
fun pagerState(ro: PagerRO): PagerState = rememberLandingPagerState(
    initialPage = ro.initialPage,
    pageCount = remember(ro.items.size) { { ro.items.size } },
)

@Composable
fun Pager(
    modifier: Modifier = Modifier,
    ro: PagerRO,
    state: PagerState,
    userAction: UserAction,
) {
    HorizontalPager(
        state = state,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        pageSpacing = 16.dp,
    ) { page: Int ->
        ro.items.getOrNull(page)?.let { ro ->
            val itemUserAction = userAction.itemUserAction(page) ?: return@HorizontalPager
            SeasonContent(
                modifier = Modifier.fillMaxSize(),
                ro = ro,
                action = itemUserAction,
            )
        }
    }
}
