package com.fenrolix.android.prex

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.RoboCookieManager
import android.webkit.ValueCallback
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.navigation.NavController
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fenrolix.API_HOST
import com.fenrolix.android.prex.presentations.ui.MainActivity
import com.fenrolix.core.overlay.AlertDialogState
import com.fenrolix.receiver.ShareTargetSelectionReceiver
import com.fenrolix.receiver.ShareTargetSelectionReceiver_GeneratedInjector
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowCookieManager
import org.robolectric.android.controller.ActivityController
import standin.server.StandInServer
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.Job
import java.time.Duration

/**
 * Starts the app as Android does, inside Robolectric: the stand-in server on the port that the
 * setting "prex.apiHost" names (the pom sets it for every test), PrexApp (created by Robolectric from
 * the manifest), then MainActivity through the activity controller.
 */
object AppLauncher {

    /** [before] runs once the server is up, before MainActivity starts (e.g. to leave what an earlier run stored). */
    fun start(before: () -> Unit = {}): ActivityController<MainActivity> {
        dropLostTraversals()
        disposeEarlierCompositions()
        StandInServer.start(API_HOST!!.substringAfter(':').toInt())
        SoftwareAndroidKeyStore.install()
        StandInCredentialProvider.install()
        // Robolectric's cookie manager keeps its cookies in a plain list, and the app's OkHttp threads set cookies at once
        // (CookieSyncInterceptor); a device's is thread-safe, so here each call takes the lock.
        ShadowCookieManager::class.java.getDeclaredField("cookieManager").apply { isAccessible = true }.set(null, object : RoboCookieManager() {
            @Synchronized override fun setCookie(url: String, value: String) = super.setCookie(url, value)
            @Synchronized override fun getCookie(url: String): String? = super.getCookie(url)
            @Synchronized override fun removeAllCookies(callback: ValueCallback<Boolean>?) = super.removeAllCookies(callback)
        })
        // Where a navigation fails the app restarts itself (DeviceHelper.restartApp: exitProcess), and the crash handler
        // ends the process after an uncaught exception; here those throw instead of ending the test JVM (surefire's own
        // exit stays allowed, and Maven's when the tests run in its JVM).
        @Suppress("DEPRECATION")
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) {
                val caller = Thread.currentThread().stackTrace.drop(2).first { it.className != "java.lang.Runtime" && it.className != "java.lang.System" }
                if (!caller.className.startsWith("org.apache.maven")) throw SecurityException("${caller.className} called exit($status)")
            }
        })
        before()
        dropEarlierClickCollectors()
        dropLostComposeDispatch()
        // Frames come as the main looper's clock moves (not at once on every request), so that the app's endless
        // animations (placeholders, spinners) leave the looper idle between frames.
        ShadowChoreographer.setPaused(true)
        storeReady()
        // The crash handler ends the test without printing the exception: it is printed first.
        val crash = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught on ${thread.name}:"); e.printStackTrace(); crash?.uncaughtException(thread, e) }
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { OneTapSheet.serve(it.get()) }
    }

    private val clickCollectors = mutableSetOf<Job>()

    /**
     * PrexApp starts the app's one click collector on a process-wide flow (initGlobalClickEventHandler). Robolectric makes a
     * new PrexApp for each test of a class in one JVM, and each earlier app's collector would run every tap once more: those
     * are cancelled, and this app's is kept.
     */
    private fun dropEarlierClickCollectors() {
        shadowOf(Looper.getMainLooper()).idle() // this app's collector subscribes on the main looper
        val flow = Class.forName("com.fenrolix.core.ext.SingleClickableKt").getDeclaredField("clickEventFlow").apply { isAccessible = true }.get(null)
        val slotsField = generateSequence<Class<*>>(flow.javaClass) { it.superclass }.firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == "slots" } }
        val jobs = (slotsField.apply { isAccessible = true }.get(flow) as Array<*>?).orEmpty().filterNotNull().mapNotNull { slot ->
            (slot.javaClass.getDeclaredField("cont").apply { isAccessible = true }.get(slot) as Continuation<*>?)?.context?.get(Job)
        }
        clickCollectors.filter { it in jobs }.forEach { it.cancel() }
        clickCollectors.clear()
        clickCollectors += jobs
    }

    /**
     * The app's store is made when MainActivity is injected, and MainViewModel's first actions follow at once (among them
     * CheckAuthCookiesExistAction, whose LogoutState ends a guest's trade-home placeholder). The store's action processors
     * subscribe on the app's default threads; under Robolectric, which instruments each class as it loads, that takes about
     * a second, and an action sent before then reaches no processor. So the store is made first, through the app's Hilt graph
     * (the share receiver's injector is its entry point to the store), and the launch waits until those threads are idle.
     */
    private fun storeReady() {
        val graph = (RuntimeEnvironment.getApplication() as GeneratedComponentManagerHolder).generatedComponent()
        (graph as ShareTargetSelectionReceiver_GeneratedInjector).injectShareTargetSelectionReceiver(ShareTargetSelectionReceiver())
        var idle = 0
        for (tenth in 1..300) {
            Thread.sleep(100)
            val pool = Thread.getAllStackTraces().keys.filter { it.name.startsWith("PrexDefaultThread") }
            idle = if (pool.isNotEmpty() && pool.all { it.state == Thread.State.WAITING || it.state == Thread.State.TIMED_WAITING }) idle + 1 else 0
            if (idle == 3) return
        }
    }

    /**
     * Robolectric empties the main looper between the tests of a class, and Compose's one UI dispatcher (process-wide) may have
     * had its dispatch posted there: its flags stay set, nothing on it runs again and the next test's screen never recomposes.
     * They are cleared, so that its next dispatch posts anew.
     */
    private fun dropLostComposeDispatch() {
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        synchronized(ui.javaClass.getDeclaredField("lock").apply { isAccessible = true }.get(ui)!!) {
            for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) ui.javaClass.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(ui, false)
        }
    }

    /** The window managers of the earlier tests of this class (one JVM and one sandbox a class). */
    private val earlierWindowManagers = mutableListOf<Any>()

    /**
     * Robolectric gives each test a new window manager and empties the main looper, which restarts its sync barrier tokens at
     * 0; an earlier test's windows stay alive (Compose's one UI dispatcher still runs their compositions) and hold the token of
     * the barrier that their scheduled traversal posted. When such a window later unschedules it (a dialog that its composition
     * dismisses), it removes either a barrier that is gone, which throws on the main thread and the crash handler ends the test,
     * or the running test's window's barrier of the same number, and that window then throws. Their barriers are gone, so the
     * earlier windows are told that no traversal is scheduled.
     */
    private fun dropLostTraversals() {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)!!
        earlierWindowManagers.filter { it !== global }.forEach { earlier ->
            val roots = earlier.javaClass.getDeclaredField("mRoots").apply { isAccessible = true }.get(earlier) as List<*>
            synchronized(earlier) { roots.toList() }.filterNotNull().forEach { root ->
                root.javaClass.getDeclaredField("mTraversalScheduled").apply { isAccessible = true }.setBoolean(root, false)
            }
        }
        if (earlierWindowManagers.none { it === global }) earlierWindowManagers += global
    }

    /**
     * The earlier tests' apps live on in this JVM, and their compositions still run on Compose's one UI dispatcher. The app's
     * alert dialog has one process-wide state (AlertDialogState), which a composition showing a dialog sets again each time it
     * recomposes and which a new process starts closed. An earlier app's passkey offer was still open in it, so this app showed
     * it at once; its "Allow" went to the earlier app (its store and a server that had gone) and this app's own offer never came
     * up. On a device that app would be gone. Disposing its compositions in place was not enough: a disposed ComposeView asks for
     * a layout, and its next measure composes it anew, so the earlier app opened its offer again after the reset. Here the earlier
     * tests' windows are removed (their compositions end as they detach) and the shared dialog starts closed.
     */
    private fun disposeEarlierCompositions() {
        val type = Class.forName("android.view.WindowManagerGlobal")
        val global = type.getMethod("getInstance").invoke(null)!!
        val remove = type.getMethod("removeView", View::class.java, Boolean::class.javaPrimitiveType)
        earlierWindowManagers.filter { it !== global }.forEach { earlier ->
            val views = earlier.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(earlier) as List<*>
            // A window whose root has already let it go is refused: nothing of it is left to compose.
            synchronized(earlier) { views.toList() }.filterIsInstance<View>().forEach { runCatching { remove.invoke(earlier, it, true) } }
        }
        AlertDialogState.show.value = false
    }

    /** Settles a second at a time until [done] holds, at most 30 seconds. */
    fun settleUntil(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 30) settle(1)
    }

    /** Runs the main looper's clock while the app's own threads (network, WebSocket) answer. */
    fun settle(seconds: Int) {
        repeat(seconds * 10) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** The app's NavController: the NavHost's controller observes the activity's lifecycle, and its observer holds it. */
    fun navController(activity: ComponentActivity): NavController? {
        val lifecycle = activity.lifecycle
        val observers = lifecycle.javaClass.getDeclaredField("observerMap").apply { isAccessible = true }.get(lifecycle) as Iterable<*>
        return observers.map { (it as Map.Entry<*, *>).key!! }.firstNotNullOfOrNull { observer ->
            observer.javaClass.declaredFields.map { it.apply { isAccessible = true }.get(observer) }.filterIsInstance<NavController>().firstOrNull()
        }
    }

    /**
     * The text that the screen shows: Compose semantics and plain text views, top to bottom. Compose lays out
     * what recomposition changed when the window draws, and nothing draws here: each Compose root is laid out first.
     */
    fun screenText(root: View): List<String> {
        val out = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
            node.children.forEach { collect(it) }
        }
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is ViewRootForTest) {
                view.measureAndLayoutForTest()
                collect(view.semanticsOwner.unmergedRootSemanticsNode)
            }
            if (view is TextView) out += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return out.filter { it.isNotBlank() }
    }

    fun savePng(root: View, file: File) {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
