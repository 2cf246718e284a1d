package com.fenrolix.android.prex.presentations.ui.order

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import com.fenrolix.android.domain.StartedApp
import com.fenrolix.android.prex.AppLauncher
import com.fenrolix.android.prex.Screen
import com.fenrolix.android.prex.tap
import com.fenrolix.android.prex.waitFor
import com.fenrolix.core.data.config.PrexApiEndpoint
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import standin.server.Account
import standin.server.StandInServer
import java.math.BigDecimal

/** What the order jobs' tests share: the signed-in app on the Trade tab, the order page's menu, a node's text and colour. */
internal object OrderScreen {
    /**
     * Remote config switches that the order pages read (the order menu's "Position modes", spot for the recurring
     * pages). There is no remote config service here: they are set as its answer would set them, for every endpoint.
     */
    fun remoteConfigOn(vararg keys: String) {
        val config = Firebase.remoteConfig
        val on = config.setDefaultsAsync(config.all.mapValues { it.value.asString() } + PrexApiEndpoint.entries.flatMap { e -> keys.map { "$it${e.name}" to "true" } })
        AppLauncher.settleUntil { on.isComplete }
    }

    /** A started app with a new signed-in user (sign-up and sign-in have their own screen tests), on the Trade tab's BTC form. */
    fun signedInOnTrade(email: String, before: (StartedApp) -> Unit = {}, arrange: (Account) -> Unit = {}): Pair<StartedApp, Account> {
        val app = StartedApp()
        before(app)
        app.signUpAndSignIn(email)
        val account = synchronized(StandInServer.state) { StandInServer.state.accounts.getValue(email).also(arrange) }
        app.tap("tab_fast_trade")
        app.waitForForm()
        return app to account
    }

    /** The perpetual form ready for input: its amount field shows the USDT margin caption and the free balance. */
    fun StartedApp.waitForForm() {
        waitFor("Input mode usdt margin")
        waitFor("Input available funds label")
    }

    /** The order page's menu: the app bar's last icon beside the back icon (it has no label). */
    fun StartedApp.tapOrderMenu() {
        until(30, { "no order page app bar: ${Screen.text()}" }) { Screen.find("back_icon") != null }
        val bar = Screen.clickable(Screen.find("back_icon")!!)!!.parent!!
        bar.children.last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        AppLauncher.settle(1)
    }

    /** The text that the node labelled [label] shows (its first text). */
    fun textOf(label: String): String = Screen.find(label)?.config?.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text.orEmpty()

    /** The texts of every node whose labels contain [part], in drawing order. */
    fun textsOf(part: String): List<String> = Screen.nodes().filter { n -> Screen.labels(n).any { it.contains(part) } }
        .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }

    /** The colour that the text labelled [label] is laid out in (Unspecified: drawn in the default, black). */
    fun textColor(label: String): Color {
        val results = mutableListOf<TextLayoutResult>()
        Screen.find(label)!!.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(results)
        return results.first().layoutInput.style.color
    }

    /** Scrolls the screen's scrollable lists down (or [up]), a step at a time, until a shown string contains [text] (as a finger's swipe). */
    fun scrollTo(app: StartedApp, text: String, up: Boolean = false) = scrollUntil(app, text, up) { Screen.text().any { it.contains(text) } }

    /** Scrolls as [scrollTo] does until a node labelled [label] (a text or a test tag) is laid out. */
    fun scrollToNode(app: StartedApp, label: String, up: Boolean = false) = scrollUntil(app, label, up) { Screen.find(label) != null }

    private fun scrollUntil(app: StartedApp, what: String, up: Boolean, shown: () -> Boolean) {
        app.until(30, { "'$what' not shown after scrolling: ${Screen.text()}" }) {
            shown() || false.also {
                Screen.nodes().filter { SemanticsActions.ScrollBy in it.config }.forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, if (up) -300f else 300f) }
            }
        }
    }

    /** The Trade tab's open positions, after the exchange opened them (the order page loads its cards as it opens). */
    fun StartedApp.openPositionsTab() {
        tap("Trade")
        tap("tab_order_form_positions_open")
    }

    /** Whether the radio button in the row that [title] names is on (null: no such radio shown). */
    fun radioOn(title: String): Boolean? {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return generateSequence(Screen.find(title) ?: return null) { it.parent }.take(5)
            .firstNotNullOfOrNull { p -> all(p).firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.Selected) } }
    }

    /** A shown number ("98,542.5", "+0.11", "(0%)") as a decimal. */
    fun number(text: String): BigDecimal = BigDecimal(text.filter { it.isDigit() || it == '.' || it == '-' })
}
