/*
 * Navigation destination that draws RegisterInfluencerCompetitionPage with no parameters, and the
 * back stack entry and animated content scope it receives are left untouched.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.challenge.joinCompetition.RegisterInfluencerCompetitionPage

object RegisterInfluencerCompetitionDestination {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        RegisterInfluencerCompetitionPage()
    }
}
