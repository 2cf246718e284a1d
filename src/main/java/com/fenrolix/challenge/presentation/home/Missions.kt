/*
 * Builds the home screen's missions section as a top-aligned column that holds only the mission
 * Pager, with 24 dp of padding above and below it. The caller supplies the PagerState and
 * UserAction, and they are passed through unchanged, so page position and user events are handled
 * outside this function.
 */
package com.fenrolix.challenge.presentation.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.challenge.presentation.mission.pager.Pager
import com.fenrolix.challenge.presentation.mission.pager.PagerRO
import com.fenrolix.challenge.presentation.mission.pager.UserAction

@Composable
fun Missions(
    modifier: Modifier = Modifier,
    ro: PagerRO,
    state: PagerState,
    action: UserAction,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The action is passed under the pager's userAction parameter.
        Pager(
            Modifier.padding(vertical = 24.dp),
            ro = ro,
            state = state,
            userAction = action,
        )
    }
}
