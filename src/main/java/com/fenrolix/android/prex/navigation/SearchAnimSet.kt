package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

/**
 * These are scope lambdas, not plain transitions, because slideIntoContainer and
 * slideOutOfContainer need AnimatedContentTransitionScope. Pop transitions reuse the push lambdas,
 * so back navigation animates identically.
 */
object SearchAnimSet {
    /** push 시 enter: 아래에서 위로 슬라이드 */
    val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up)
    }

    /** push 시 exit: 위에서 아래로 슬라이드 */
    val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
        slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down)
    }

    /** pop 시 enter: 아래에서 위로 슬라이드 (복귀하는 화면) */
    val popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = enterTransition

    /** pop 시 exit: 위에서 아래로 슬라이드 (현재 닫히는 화면) */
    val popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = exitTransition
}
