/*
 * Passes the result of the Google One Tap login activity directly to the launcher's handler, so
 * any parsing or error handling of that result happens there.
 */
package com.fenrolix.android.prex.presentations.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.fenrolix.helpers.GoogleSSOHelperActivityLauncher

internal class GoogleOneTapLoginResultCallback public constructor(
    private val launcher: GoogleSSOHelperActivityLauncher,
) : ActivityResultCallback<ActivityResult> {
    public override fun onActivityResult(result: ActivityResult) {
        launcher.handleOneTapLoginResult(result)
    }
}
