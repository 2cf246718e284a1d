package com.fenrolix.android.prex.platform

import android.content.Intent
import android.view.View
import com.fenrolix.android.domain.StartedApp
import com.fenrolix.android.prex.AppLauncher
import com.fenrolix.android.prex.Screen
import com.fenrolix.android.prex.waitFor
import org.robolectric.Shadows.shadowOf

/** What the platform jobs' tests read beside the Compose semantics: started intents, the route, the activity. */

/** The route of the page on top of the app's navigation. */
fun StartedApp.route(): String = AppLauncher.navController(current)?.currentDestination?.route.orEmpty()

/** The system back key. */
fun StartedApp.back() {
    current.onBackPressedDispatcher.onBackPressed()
    AppLauncher.settle(1)
}

private val replaced = java.util.WeakHashMap<StartedApp, org.robolectric.android.controller.ActivityController<com.fenrolix.android.prex.presentations.ui.MainActivity>>()

/** The activity that shows the app now: the first one, or the one that [newActivity] made. */
val StartedApp.current: com.fenrolix.android.prex.presentations.ui.MainActivity get() = replaced[this]?.get() ?: activity

/** The controller of [current]. */
val StartedApp.currentController get() = replaced[this] ?: controller

/**
 * Android ends the activity and makes a new one in the same process (as after the system reclaimed it while the app was in
 * the background): the new MainActivity and its view model start afresh, the app's singletons and store stay.
 */
fun StartedApp.newActivity() {
    currentController.pause().stop().destroy()
    closeWindows()
    replaced[this] = org.robolectric.Robolectric.buildActivity(com.fenrolix.android.prex.presentations.ui.MainActivity::class.java).setup()
    AppLauncher.settle(1)
}

/**
 * Removes every window that the window manager still holds. Robolectric keeps WindowManagerGlobal across the tests of a
 * class, and a dialog that a finished activity left open would otherwise stay the top window of the next test.
 */
fun closeWindows() {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
    val remove = global.javaClass.getMethod("removeView", View::class.java, Boolean::class.javaPrimitiveType)
    synchronized(global) { views.toList() }.filterIsInstance<View>().forEach { runCatching { remove.invoke(global, it, true) } }
}

/** The user leaves the app (home key) and comes back to it: the activity stops, then restarts. */
fun StartedApp.leaveAndComeBack() {
    currentController.pause().stop()
    currentController.restart()
    if (!current.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) currentController.start()
    currentController.resume()
    AppLauncher.settle(1)
}

/** Runs the app until it has asked Android to start an activity that [test] accepts; that intent (taken off the queue). */
fun StartedApp.awaitStarted(test: (Intent) -> Boolean): Intent {
    val app = shadowOf(activity.application)
    val seen = mutableListOf<Intent>()
    until(30, { "not started; started: $seen" }) {
        generateSequence { app.nextStartedActivity }.forEach { seen += it }
        generateSequence { shadowOf(current).nextStartedActivity }.forEach { seen += it }
        seen.any(test)
    }
    return seen.first(test)
}

/** Leaves the started-activity queues empty, so that a later [awaitStarted] sees only what follows. */
fun StartedApp.clearStarted() {
    generateSequence { shadowOf(activity.application).nextStartedActivity }.count()
    generateSequence { shadowOf(current).nextStartedActivity }.count()
}


/** A tap on the last control labelled [label] (where a title and its button read the same, the button comes last). */
fun StartedApp.tapLast(label: String) {
    fun target() = Screen.nodes().lastOrNull { label in Screen.labels(it) }?.let(Screen::clickable)
    until(30, { "no '$label' to tap: ${Screen.text()}" }) { target()?.let(Screen::enabled) == true }
    target()!!.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
    AppLauncher.settle(1)
}

private val running = mutableListOf<StartedApp>()

/**
 * The app started as [StartedApp] does, kept so that [endApps] ends it: an activity left running keeps its sheets and dialogs
 * (the start-up nudges after a sign-in) coming up over the next test's screen.
 */
fun startApp(before: () -> Unit = {}): StartedApp = StartedApp(before).also { synchronized(running) { running += it } }

/** Ends the activities of the apps that [startApp] started, then removes the windows that are left. */
fun endApps() {
    synchronized(running) { running.toList().also { running.clear() } }.forEach { a ->
        runCatching { a.currentController.pause().stop().destroy() }
    }
    closeWindows()
}

/**
 * Answers what the start-up queue puts up after a sign-in: the passkey question (Deny, as often as it comes up), then closes
 * the reward hub's sheet where it shows. The question comes a while after the sign-in (on a busy machine, over the taps that
 * followed), so it is waited for.
 */
fun StartedApp.skipStartUpNudges() {
    fun deny() = Screen.nodes().lastOrNull { "Deny" in Screen.labels(it) }?.let(Screen::clickable)?.takeIf(Screen::enabled)
    waitFor("to use Passkey?")
    until(30, { "the passkey question stays: ${Screen.text()}" }) {
        if (com.fenrolix.android.prex.shows("to use Passkey?")) deny()?.let { it.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke() }
        AppLauncher.settle(1)
        !com.fenrolix.android.prex.shows("to use Passkey?")
    }
    Screen.find("Close sheet")?.let(Screen::clickable)?.let { it.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke() }
    AppLauncher.settle(1)
}

/** The URL that the web page on top of the app's navigation is given (its route's argument). */
fun pageUrl(app: StartedApp): String =
    java.net.URLDecoder.decode(AppLauncher.navController(app.current)?.currentBackStackEntry?.arguments?.getString("url").orEmpty(), "UTF-8")
