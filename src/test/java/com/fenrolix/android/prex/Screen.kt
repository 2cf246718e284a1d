package com.fenrolix.android.prex

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import com.fenrolix.android.domain.StartedApp
import org.junit.Assert.fail

/**
 * The screen as a user meets it: the Compose semantics of every window (sheets, dialogs and popups are windows of
 * their own), top window last. A control is found by its text, content description or test tag.
 */
object Screen {
    /** The shown root views that the window manager holds, bottom to top. */
    fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        return synchronized(global) { views.toList() }.filterIsInstance<View>().filter { it.isShown }
    }

    /** Every semantics node of every window, top window first, each window's nodes in drawing order; laid out first. */
    fun nodes(): List<SemanticsNode> = roots().reversed().flatMap { root ->
        val composeRoots = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is ViewRootForTest) composeRoots += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        composeRoots.flatMap { r ->
            r.measureAndLayoutForTest()
            flatten(r.semanticsOwner.unmergedRootSemanticsNode)
        }
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    /** The words that a node shows or names: its text, field text, content description and test tag. */
    fun labels(node: SemanticsNode): List<String> = with(node.config) {
        getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(getOrNull(SemanticsProperties.EditableText)?.text, getOrNull(SemanticsProperties.TestTag)) +
            getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    /** The text that every window shows, top window first. */
    fun text(): List<String> = nodes().flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }.filter { it.isNotBlank() }

    /** The node labelled [label] (exactly; else the first whose label contains it), in the top window that holds one. */
    fun find(label: String): SemanticsNode? = nodes().let { all ->
        all.firstOrNull { label in labels(it) } ?: all.firstOrNull { n -> labels(n).any { it.contains(label) } }
    }

    /** The node that handles a tap on [node]: itself or its nearest ancestor with a click action. */
    fun clickable(node: SemanticsNode): SemanticsNode? =
        generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }

    fun enabled(node: SemanticsNode) = SemanticsProperties.Disabled !in node.config

    /** The tick box or switch that [label] names: itself, an ancestor, or the nearest one beside it under the same parent. */
    fun toggle(label: String): SemanticsNode? {
        val all = nodes()
        val named = all.firstOrNull { label in labels(it) } ?: all.firstOrNull { n -> labels(n).any { it.contains(label) } } ?: return null
        fun isToggle(n: SemanticsNode) = SemanticsProperties.ToggleableState in n.config
        return generateSequence(named) { it.parent }.firstOrNull(::isToggle)
            ?: flatten(named).firstOrNull(::isToggle)
            ?: named.parent?.children?.filter(::isToggle)?.minByOrNull { t -> Math.abs(all.indexOfFirst { it.id == t.id } - all.indexOf(named)) }
    }

    /** The state of the tick box or switch that [label] names, or null. */
    fun toggled(label: String): ToggleableState? = toggle(label)?.config?.getOrNull(SemanticsProperties.ToggleableState)

    /** Every node with their labels and actions, one a line (to see what a screen offers). */
    fun dump(): String = nodes().joinToString("\n") { n ->
        val acts = listOfNotNull("click".takeIf { SemanticsActions.OnClick in n.config }, "text".takeIf { SemanticsActions.SetText in n.config },
            "disabled".takeIf { !enabled(n) }, n.config.getOrNull(SemanticsProperties.ToggleableState)?.name)
        "${n.id} <${n.parent?.id}> ${labels(n)} $acts"
    }
}

/** Runs the app until the screen shows [text] (a shown string that contains it), at most [seconds]; fails with the screen. */
fun StartedApp.waitFor(text: String, seconds: Int = 30) = until(seconds, { "'$text' not shown: ${Screen.text()}" }) { Screen.text().any { it.contains(text) } }

/** Runs the app until the screen no longer shows [text]. */
fun StartedApp.waitGone(text: String, seconds: Int = 30) = until(seconds, { "'$text' still shown: ${Screen.text()}" }) { Screen.text().none { it.contains(text) } }

/** Whether the screen shows [text] now. */
fun shows(text: String) = Screen.text().any { it.contains(text) }

/**
 * A finger's tap on the control labelled [label]: waits (at most [seconds]) until it is shown and enabled, invokes its
 * click action, then lets the app run a little (the app's single-click handler lets one tap through in 400 ms).
 */
fun StartedApp.tap(label: String, seconds: Int = 30) {
    until(seconds, { "no enabled '$label' to tap: ${Screen.text()}" }) { Screen.find(label)?.let(Screen::clickable)?.let(Screen::enabled) == true }
    Screen.clickable(Screen.find(label)!!)!!.config[SemanticsActions.OnClick].action!!.invoke()
    AppLauncher.settle(1)
}

/** A tap on the tick box or switch that [label] names (see [Screen.toggle]); waits until it is shown and enabled. */
fun StartedApp.tick(label: String, seconds: Int = 30) {
    until(seconds, { "no enabled box '$label': ${Screen.text()}" }) { Screen.toggle(label)?.let(Screen::enabled) == true }
    Screen.toggle(label)!!.config[SemanticsActions.OnClick].action!!.invoke()
    AppLauncher.settle(1)
}

/**
 * Typing [text] into the field that [label] names (its placeholder, label, test tag or present text, or a caption just
 * before it; the [nth] of several so named): the field is focused first, as a finger does, then its text is set.
 */
fun StartedApp.type(label: String, text: String, nth: Int = 0, seconds: Int = 30) {
    fun field(): SemanticsNode? {
        val all = Screen.nodes()
        val named = (all.filter { label in Screen.labels(it) }.ifEmpty { all.filter { n -> Screen.labels(n).any { it.contains(label) } } })
            .getOrNull(nth) ?: return null
        return generateSequence(named) { it.parent }.firstOrNull { SemanticsActions.SetText in it.config }
            ?: all.drop(all.indexOf(named)).firstOrNull { SemanticsActions.SetText in it.config }
    }
    until(seconds, { "no field '$label': ${Screen.text()}" }) { field() != null }
    field()!!.config.let { c -> (c.getOrNull(SemanticsActions.RequestFocus) ?: c.getOrNull(SemanticsActions.OnClick))?.action?.invoke() }
    AppLauncher.settle(1)
    if (field()?.config?.get(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text)) != true) fail("'$label' took no text")
    AppLauncher.settle(1)
}
