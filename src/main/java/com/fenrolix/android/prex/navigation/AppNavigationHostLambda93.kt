/*
 * Packages a controller and index as a Composer-and-Int function whose every call runs
 * appNavigationHost.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController

@Suppress("ClassNaming")
class AppNavigationHostLambda93(val controller: NavHostController, val index: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Stored fields come first; the composer and int pass through unchanged.
        appNavigationHost(controller, index, p1, p2)
    }
}
