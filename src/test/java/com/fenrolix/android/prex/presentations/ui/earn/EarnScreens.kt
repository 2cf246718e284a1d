package com.fenrolix.android.prex.presentations.ui.earn

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.fenrolix.android.domain.StartedApp
import com.fenrolix.android.prex.AppLauncher
import com.fenrolix.android.prex.Screen
import com.fenrolix.android.prex.tap
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** What the earn, challenge and reward tests share: the page shown, a web page's view, a link from outside. */

/** Every account passes identity verification (the stand-in's level 2): the one place where these tests arrange it. */
fun verifyIdentities() {
    StandInServer.state.kycVerified = true
}

/** [email] signed up and in (through the store), then the start-up question whether to use a passkey answered "Deny", as a user does. */
fun StartedApp.signedIn(email: String) = apply {
    signUpAndSignIn(email)
    tap("Deny")
}

/** The route of the page that the app's navigation shows. */
fun StartedApp.route(): String = AppLauncher.navController(activity)?.currentDestination?.route.orEmpty()

/** The shown WebView of the top window that holds one (a web page draws nothing here: its URL and bridge are what a test reads). */
fun webView(): WebView? = Screen.roots().reversed().firstNotNullOfOrNull { root ->
    fun find(v: View): WebView? = if (!v.isShown) null else v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    find(root)
}

/** The URL the shown web page loaded last. */
fun loadedUrl(): String? = webView()?.let { shadowOf(it).lastLoadedUrl }

/** A message from the shown web page to the app, through the bridge object the app gave the page ([name]'s postMessage). */
fun postFromPage(name: String, message: String) {
    val bridge = shadowOf(webView()!!).getJavascriptInterface(name)!!
    bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, message)
}

/** A link from outside the app (a push's or another app's), as Android hands it to the running MainActivity. */
fun StartedApp.openLink(path: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://${com.fenrolix.API_HOST}/$path"))
    Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(activity, intent)
    AppLauncher.settle(1)
}

/** A press on the system back button. */
fun StartedApp.back() {
    activity.onBackPressedDispatcher.onBackPressed()
    AppLauncher.settle(1)
}

/** A tap on the [nth] control labelled [label] (e.g. the second card's button), once shown and enabled. */
fun StartedApp.tapNth(label: String, nth: Int, seconds: Int = 30) {
    fun node() = Screen.nodes().filter { label in Screen.labels(it) }.mapNotNull(Screen::clickable).distinct().getOrNull(nth)
    until(seconds, { "no enabled '$label' #$nth to tap: ${Screen.text()}" }) { node()?.let(Screen::enabled) == true }
    node()!!.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
    AppLauncher.settle(1)
}

/** A finger's swipe up the top window's list (the bottom window's with [page]: under a sheet), a screen at a time, until [label] is shown (a lazy list composes only what is in view). */
fun StartedApp.scrollTo(label: String, seconds: Int = 30, page: Boolean = false) = until(seconds, { "'$label' not found by scrolling: ${Screen.text()}" }) {
    Screen.find(label) != null || run {
        Screen.nodes().let { if (page) it.reversed() else it }.firstOrNull { androidx.compose.ui.semantics.SemanticsActions.ScrollBy in it.config }
            ?.config?.get(androidx.compose.ui.semantics.SemanticsActions.ScrollBy)?.action?.invoke(0f, 600f)
        AppLauncher.settle(1)
        Screen.find(label) != null
    }
}

/** The URL that the shown web page was opened with (its navigation argument). */
fun StartedApp.webUrl(): String? = AppLauncher.navController(activity)?.currentBackStackEntry?.arguments?.getString("url")

/** A tap on the first control drawn after the one labelled [label] (e.g. an icon with no label next to a tab). */
fun StartedApp.tapAfter(label: String, seconds: Int = 30) {
    fun node() = Screen.nodes().let { all -> all.indexOfFirst { label in Screen.labels(it) }.takeIf { it >= 0 }
        ?.let { i -> all.drop(i + 1).firstOrNull { androidx.compose.ui.semantics.SemanticsActions.OnClick in it.config } } }
    until(seconds, { "nothing to tap after '$label': ${Screen.text()}" }) { node() != null }
    node()!!.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
    AppLauncher.settle(1)
}
