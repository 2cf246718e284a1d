// Stand-in for Play services' One Tap sign-in, which this host lacks: the served sign-in client's beginSignIn, and the account sheet that it opens.
package com.fenrolix.android.prex

import android.app.Activity
import android.app.Instrumentation
import android.app.PendingIntent
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import standin.server.GoogleIdTokens

/**
 * The served client of Identity.getSignInClient: its beginSignIn answers, as Play services does, with the PendingIntent of the
 * One Tap sheet for the request's client id and nonce; the rest of the client (getSignInCredentialFromIntent, signOut) stays as
 * served. Registered for every test in robolectric.properties.
 */
@Implements(className = "com.google.android.gms.internal.auth-api.zbaq", isInAndroidSdk = false)
class ShadowSignInClient {
    @Implementation
    fun beginSignIn(request: BeginSignInRequest): Task<BeginSignInResult> {
        val options = request.googleIdTokenRequestOptions
        val sheet = Intent(OneTapSheet.ACTION).putExtra("clientId", options.serverClientId).putExtra("nonce", options.nonce)
        val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        return Tasks.forResult(BeginSignInResult(PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, sheet, flags)))
    }
}

/**
 * The One Tap sheet that the PendingIntent opens, answered by the host as its user: it picks the Google account that [account]
 * names, and the result carries Google's id token for it (for the request's client id and nonce) as Play services' activity
 * gives it; with no account named, the user closes the sheet.
 */
object OneTapSheet {
    const val ACTION = "com.google.android.gms.auth.api.identity.ONE_TAP"

    /** The email of the Google account that the user picks; null: the user closes the sheet. Set from prex.googleAccount at each start. */
    var account: String? = null
    private var monitor: Pair<Instrumentation, Instrumentation.ActivityMonitor>? = null // each test has an instrumentation of its own

    /** Answers each start of the sheet by [caller] (AppLauncher, once MainActivity is up). */
    fun serve(caller: Activity) {
        account = System.getProperty("prex.googleAccount")?.takeIf { it.isNotBlank() }
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        monitor?.let { (i, m) -> if (i === instrumentation) i.removeMonitor(m) }
        monitor = instrumentation to object : Instrumentation.ActivityMonitor() {
            override fun onStartActivity(intent: Intent): Instrumentation.ActivityResult? {
                if (intent.action == ACTION) Handler(Looper.getMainLooper()).post { answer(caller, intent) }
                return null
            }
        }.also(instrumentation::addMonitor)
    }

    private fun answer(caller: Activity, sheet: Intent) {
        val email = account
        val result = Intent()
        if (email == null) {
            SafeParcelableSerializer.serializeToIntentExtra(Status.RESULT_CANCELED, result, "status")
            shadowOf(caller).receiveResult(sheet, Activity.RESULT_CANCELED, result)
            return
        }
        val token = GoogleIdTokens.issue(email, sheet.getStringExtra("clientId")!!, sheet.getStringExtra("nonce"))
        val parcel = Parcel.obtain() // the credential's fields by their ids in SignInCredential's parcel: 1 id, 2 display name, 7 id token
        val header = SafeParcelWriter.beginObjectHeader(parcel)
        SafeParcelWriter.writeString(parcel, 1, email, false)
        SafeParcelWriter.writeString(parcel, 2, email.substringBefore('@'), false)
        SafeParcelWriter.writeString(parcel, 7, token, false)
        SafeParcelWriter.finishObjectHeader(parcel, header)
        parcel.setDataPosition(0)
        val credential = SignInCredential.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
        SafeParcelableSerializer.serializeToIntentExtra(Status.RESULT_SUCCESS, result, "status")
        SafeParcelableSerializer.serializeToIntentExtra(credential, result, "sign_in_credential")
        shadowOf(caller).receiveResult(sheet, Activity.RESULT_OK, result)
    }
}
