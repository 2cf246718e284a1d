/*
 * A host for one-tap sign-in holds the launcher that starts the intent sender and gets back its
 * ActivityResult through handleOneTapLoginResult.
 */
package com.fenrolix.helpers

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

interface GoogleSSOHelperActivityLauncher {

    var oneTapLoginIntentLauncher: ActivityResultLauncher<IntentSenderRequest>?

    fun handleOneTapLoginResult(
        data: ActivityResult,
    )
}
