/*
 * Holds seven composable lambdas, each created once when the object is first used, that draw one
 * badge or chip with fixed arguments. None of the bodies captures a variable, so each can be built
 * a single time with tracked set to false and shared by every caller.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.fenrolix.android.entities.PositionSide

// Preview content for the badge composables.
internal object ComposableSingletonsBadgeKt {

    /**
     * Draws the weekly trader badge with its default arguments; the fixed key identifies this
     * lambda's group to the Compose runtime.
     */
    internal val lambda1 = composableLambdaInstance(
        key = -114873337,
        tracked = false,
    ) @Composable {
        WeeklyTraderBadge()
    }

    internal val lambda2 = composableLambdaInstance(
        key = -60439720,
        tracked = false,
    ) @Composable {
        ProfileVIPChip()
    }

    internal val lambda3 = composableLambdaInstance(
        key = -1842445145,
        tracked = false,
    ) @Composable {
        ProfileBasicChip()
    }

    internal val lambda4 = composableLambdaInstance(
        key = -210481969,
        tracked = false,
    ) @Composable {
        InfluencerBadge()
    }

    internal val lambda5 = composableLambdaInstance(
        key = 1699837014,
        tracked = false,
    ) @Composable {
        PositionSideBadge(side = PositionSide.LONG)
    }

    internal val lambda6 = composableLambdaInstance(
        key = -788137432,
        tracked = false,
    ) @Composable {
        // Mirrors lambda5 with the SHORT side, so both position sides have a rendering.
        PositionSideBadge(side = PositionSide.SHORT)
    }

    internal val lambda7 = composableLambdaInstance(
        key = -328793008,
        tracked = false,
    ) @Composable {
        LeverageBadge(leverage = 100)
    }
}
