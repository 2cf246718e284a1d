// Stand-in for Datadog Compose 2.x NavigationViewTrackingEffect (dd-sdk-android-compose 2.x is not served): reports each navigation destination as a RUM view.
package com.datadog.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.datadog.android.rum.GlobalRumMonitor

@Composable
fun NavigationViewTrackingEffect(navController: NavController) {
    DisposableEffect(navController) {
        var current: NavDestination? = null
        // Every destination is reported with all its arguments, whereas Datadog's effect takes a
        // destination predicate and an option to leave arguments out.
        val listener = NavController.OnDestinationChangedListener { _, destination, arguments ->
            val monitor = GlobalRumMonitor.get()
            current?.let { monitor.stopView(it, emptyMap()) }
            val attributes = arguments?.keySet()?.associate { "view.arguments.$it" to arguments.get(it)?.toString() }.orEmpty()
            monitor.startView(destination, destination.route ?: destination.id.toString(), attributes)
            current = destination
        }
        navController.addOnDestinationChangedListener(listener)
        onDispose {
            navController.removeOnDestinationChangedListener(listener)
            current?.let { GlobalRumMonitor.get().stopView(it, emptyMap()) }
        }
    }
}
