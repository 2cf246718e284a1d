package com.fenrolix.android.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.LoggedInState
import com.fenrolix.android.domain.domain.auth.RequestLoginAction
import com.fenrolix.android.domain.domain.auth.RequestSignUpAction
import com.fenrolix.android.domain.domain.auth.SignUpRequestCompletedState
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.common.Password
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.AppLauncher
import com.fenrolix.android.prex.presentations.ui.MainActivity
import com.fenrolix.android.prex.presentations.ui.auth.signIn.SignInPageViewModel
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.navigation.Page
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** The app started against the stand-in server, and its one store (from the Hilt graph, as every view model gets it). */
class StartedApp(before: () -> Unit = {}) {
    val controller = AppLauncher.start(before)
    val activity: MainActivity = controller.get()
    val store: Store<out AppState> = ViewModelProvider(activity)[SignInPageViewModel::class.java].store

    init {
        AppLauncher.settle(3)
    }

    /** The view model of type [T] that a page on the navigation back stack holds (the activity's NavControllerViewModel keeps them). */
    inline fun <reified T : ViewModel> pageViewModel(): T? {
        val navStores = activity.viewModelStore.let { st -> st.keys().map { st[it] } }.firstOrNull { it?.javaClass?.simpleName == "NavControllerViewModel" } ?: return null
        val stores = navStores.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(navStores) as Map<*, *>
        return stores.values.filterIsInstance<ViewModelStore>().flatMap { st -> st.keys().map { st[it] } }.filterIsInstance<T>().firstOrNull()
    }

    /** Runs the app until its [T] state satisfies [test] (at most [seconds]). */
    inline fun <reified T : State> await(seconds: Int = 30, crossinline test: (T) -> Boolean = { true }): T {
        until(seconds, { "${T::class.simpleName} did not arrive: ${store.state.findState(T::class)}" }) { test(store.state.findState(T::class)) }
        return store.state.findState(T::class)
    }

    /** Runs the app (main looper and its network threads) until [done] holds (at most [seconds]). */
    fun until(seconds: Int = 30, why: () -> String = { "timed out" }, done: () -> Boolean) {
        repeat(seconds * 5) {
            if (done()) return
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        if (!done()) fail(why())
    }

    /** Opens [page] by the app's own PageNavigateAction, runs the app until [shown] holds (at most 30 s) and goes back; a failure line, or null. */
    fun openAndBack(page: Page, params: Map<String, Any>?, shown: () -> Boolean): String? {
        store.dispatch(PageNavigateAction(page, params))
        var waited = 0
        while (!shown() && waited++ < 30) AppLauncher.settle(1)
        val failure = if (shown()) null else
            "$page: route ${AppLauncher.navController(activity)?.currentDestination?.route}, screen ${AppLauncher.screenText(activity.window.decorView).take(16)}"
        store.dispatch(BackNavigateAction)
        AppLauncher.settleUntil { !shown() }
        return failure
    }

    /** A new user through the app's own sign-up and sign-in. */
    fun signUpAndSignIn(email: String, pwd: String = "secret-pw-1"): LoggedInState {
        store.dispatch(RequestSignUpAction(email, Password(pwd), Password(pwd), ""))
        await<AuthState> { it is SignUpRequestCompletedState }
        store.dispatch(RequestLoginAction(email, Password(pwd)))
        return await<AuthState> { it is LoggedInState } as LoggedInState
    }
}
