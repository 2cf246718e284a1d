package com.fenrolix.android.prex.presentations.ui.auth

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.test.platform.app.InstrumentationRegistry
import com.fenrolix.android.domain.StartedApp
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.LoggedInState
import com.fenrolix.android.domain.domain.auth.RequestLoginAction
import com.fenrolix.android.entities.common.Password
import com.fenrolix.android.prex.AppLauncher
import com.fenrolix.android.prex.Screen
import com.fenrolix.android.prex.tap
import com.fenrolix.android.prex.type
import com.fenrolix.android.prex.waitFor
import standin.server.Account
import standin.server.StandInServer

/** Helpers that the sign-in and account job tests share. */

/** An account that exists on the stand-in server before the job (signed up earlier, on the web or another device). */
fun account(email: String, pwd: String = "secret-pw-1", arrange: Account.() -> Unit = {}): Account = synchronized(StandInServer.state) {
    val st = StandInServer.state
    Account(st.nextUserId++, email, pwd, "en").also { st.accounts[email] = it; st.recordBalance(it); it.arrange() }
}

/** Reads or changes the stand-in's state under its lock (its handlers run on the server's threads). */
fun <T> server(block: standin.server.Exchange.() -> T): T = synchronized(StandInServer.state) { StandInServer.state.block() }

/** Whether the stand-in holds a session of the account: the app has signed it in. */
fun signedIn(email: String): Boolean = server { sessions.values.any { it.email == email } }

/** The sign-in page (the Assets tab when signed out): email and password typed in, then "Log in". */
fun StartedApp.logIn(email: String, pwd: String) {
    type("sign_in_text_field_no1", email)
    type("sign_in_text_field_no2", pwd)
    tap("tab_sign_in")
}

/** After a sign-in the app offers to register a passkey (once per sign-in); the user declines it. */
fun StartedApp.declinePasskeyPrompt() {
    waitFor("to use Passkey?")
    tap("Deny")
}

/**
 * The passkey offer after a sign-in, taken: "Allow", the emailed code and "Confirm"; the device's credential provider creates the
 * passkey and the stand-in holds it for the account.
 */
fun StartedApp.allowPasskeyPrompt(email: String) {
    waitFor("to use Passkey?")
    tap("Allow")
    waitFor("We need to make sure it's you")
    enterCode(sentCode(email, "email"))
    tap("Confirm")
    until(30, { "no passkey registered for $email" }) { server { accounts[email]!!.passkeys.isNotEmpty() } }
}

/** The account page: the market tab's menu icon. */
fun StartedApp.openMyPage() {
    tap("tab_market")
    tap("menu_icon")
    waitFor("Account")
}

/** Opens [url] as a link from outside the app (a mail or a partner's page): the activity receives it as a new intent. */
fun StartedApp.openLink(url: String) {
    InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    AppLauncher.settle(1)
}

/** The code that the stand-in last sent by [channel] ("email" or "sms") for the MFA session of [email]: what the user reads in the mail or SMS. */
fun StartedApp.sentCode(email: String, channel: String): String {
    var code: String? = null
    until(30, { "no $channel code sent to $email" }) {
        code = server { mfa.values.lastOrNull { it.account.email == email && it.sent[channel] != null }?.sent?.get(channel) }
        code != null
    }
    return code!!
}

/** The [nth] enabled control drawn after the text [label] (an unlabelled icon or button beside it). */
fun StartedApp.tapAfter(label: String, nth: Int = 0, seconds: Int = 30) {
    fun target(): SemanticsNode? = Screen.nodes().let { all ->
        val at = all.indexOfFirst { n -> Screen.labels(n).any { it.contains(label) } }
        if (at < 0) null else all.drop(at + 1).filter { SemanticsActions.OnClick in it.config && Screen.enabled(it) }.getOrNull(nth)
    }
    until(seconds, { "nothing to tap after '$label': ${Screen.text()}" }) { target() != null }
    target()!!.config[SemanticsActions.OnClick].action!!.invoke()
    AppLauncher.settle(1)
}

/** A code typed into the one-character boxes drawn after the text [label], a character each. */
fun StartedApp.typeEach(label: String, code: String) {
    fun boxes(): List<SemanticsNode> = Screen.nodes().let { all ->
        val at = all.indexOfFirst { n -> label in Screen.labels(n) }
        if (at < 0) emptyList() else all.drop(at + 1).filter { SemanticsActions.SetText in it.config }.take(code.length)
    }
    until(30, { "no boxes after '$label': ${Screen.text()}" }) { boxes().size == code.length }
    code.forEachIndexed { i, c -> boxes()[i].config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(c.toString())) }
    AppLauncher.settle(1)
}

/** A finger's touch at [xFraction] of the width of the node labelled [label] (for controls that take touches but offer no click action). */
fun StartedApp.touch(label: String, xFraction: Float) {
    until(30, { "no '$label': ${Screen.text()}" }) { Screen.find(label) != null }
    val b = Screen.find(label)!!.boundsInWindow
    val x = b.left + (b.right - b.left) * xFraction
    val y = (b.top + b.bottom) / 2
    val view = activity.window.decorView
    val t = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    AppLauncher.settle(1)
}

/**
 * Sign-in as set-up (the sign-in job has its own screen test): the app's own login action; then the passkey offer (made to
 * accounts without one) is declined.
 */
fun StartedApp.signIn(email: String, pwd: String = "secret-pw-1") {
    store.dispatch(RequestLoginAction(email, Password(pwd)))
    await<AuthState> { it is LoggedInState }
    if (server { accounts[email]?.passkeys.isNullOrEmpty() }) declinePasskeyPrompt()
}

/** The two-step verification page: the code typed into the field that waits for one (the field that holds a "Resend" link). */
fun StartedApp.enterCode(code: String) = type("Resend", code)
