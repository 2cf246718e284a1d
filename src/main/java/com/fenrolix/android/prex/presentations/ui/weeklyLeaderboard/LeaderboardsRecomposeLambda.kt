/*
 * Holds every argument of one leaderboards call so the call can be repeated later as a (Composer,
 * Int) function, with the composer and flags supplied at that time.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard

import androidx.compose.runtime.Composer

class LeaderboardsRecomposeLambda(
    val leaderboards: LeaderboardsRO,
    val firstAction: Function0<*>,
    val firstBiHandler: Function2<*, *, *>,
    val firstHandler: Function1<*, *>,
    val secondHandler: Function1<*, *>,
    val secondAction: Function0<*>,
    val secondBiHandler: Function2<*, *, *>,
    val thirdHandler: Function1<*, *>,
    val thirdAction: Function0<*>,
    val fourthHandler: Function1<*, *>,
    val fourthAction: Function0<*>,
    val fifthHandler: Function1<*, *>,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, changedFlags: Int): Any? {
        // Passes the stored arguments in declaration order; changed, changed1 and defaults keep
        // the values fixed at construction, while composer and changedFlags come from the caller.
        return recomposeLeaderboards(this.leaderboards, this.firstAction, this.firstBiHandler, this.firstHandler, this.secondHandler, this.secondAction, this.secondBiHandler, this.thirdHandler, this.thirdAction, this.fourthHandler, this.fourthAction, this.fifthHandler, this.changed, this.changed1, this.defaults, composer, changedFlags)
    }
}
