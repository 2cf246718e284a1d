package com.fenrolix.android.prex.presentations.ui.tradeHome

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fenrolix.android.domain.StartedApp
import com.fenrolix.android.prex.AppLauncher
import com.fenrolix.android.prex.Screen
import com.fenrolix.android.prex.tap
import org.junit.Assert.fail
import java.math.BigDecimal

/** What the market jobs' screen tests need beyond the shared screen helper: a finger's swipe, the back key, a node's text, the page. */

/** The page's vertical list or column that takes the most of the screen, in the top window that has one. */
private fun verticalScroller(): SemanticsNode? = Screen.nodes().filter { SemanticsActions.ScrollBy in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }
    .maxByOrNull { it.boundsInRoot.height }

/** Whether a node labelled exactly [label] (text, tag or description) is shown. */
internal fun showsLabel(label: String) = Screen.nodes().any { label in Screen.labels(it) }

/** Swipes the page up ([down] false: down) until a node labelled exactly [label] is shown; at most [swipes] swipes, else fails with the screen. */
internal fun StartedApp.scrollTo(label: String, swipes: Int = 15, down: Boolean = true) {
    repeat(swipes) {
        if (showsLabel(label)) return
        val list = checkNotNull(verticalScroller()) { "nothing scrolls to '$label': ${Screen.text()}" }
        list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, list.boundsInRoot.height * (if (down) 0.6f else -0.6f))
        AppLauncher.settle(1)
    }
    if (!showsLabel(label)) fail("'$label' not found by scrolling: ${Screen.text()}")
}

/** The system back key. */
internal fun StartedApp.back() {
    activity.onBackPressedDispatcher.onBackPressed()
    AppLauncher.settle(1)
}

/** The route of the page on top of the navigation stack. */
internal fun StartedApp.route(): String = AppLauncher.navController(activity)?.currentDestination?.route.orEmpty()

/** Waits until the page on top is the one whose route starts with [prefix]. */
internal fun StartedApp.waitForPage(prefix: String) = until(30, { "page ${route()}, not $prefix: ${Screen.text()}" }) { route().startsWith(prefix) }

/** After the first sign-in, the app asks whether to register a passkey: "Deny". */
internal fun StartedApp.denyPasskey() = tap("Deny")

/** The text of the node tagged exactly [tag] (test tag or description; its own text and its children's), or null when none is shown. */
internal fun textOf(tag: String): String? = Screen.nodes().firstOrNull { tag in Screen.labels(it) }?.let { n ->
    (listOf(n) + n.children).flatMap { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }.joinToString(" ")
}

/** The shown price of the node tagged [tag] ("97,919.7"), as a number. */
internal fun priceOf(tag: String): BigDecimal? = textOf(tag)?.replace(",", "")?.trim()?.toBigDecimalOrNull()

/** The symbols that the rows tagged "<prefix><coin>" show, top to bottom (e.g. prefix "_ticker_" gives btc, eth...). */
internal fun tickers(prefix: String): List<String> = Screen.nodes().flatMap { Screen.labels(it) }
    .filter { it.startsWith(prefix) }.map { it.removePrefix(prefix) }

/** Whether [shown] is within [tolerance] (a fraction) of [expected]. */
internal fun near(shown: BigDecimal?, expected: BigDecimal, tolerance: Double = 0.005) =
    shown != null && Math.abs(shown.toDouble() - expected.toDouble()) <= expected.toDouble() * tolerance
