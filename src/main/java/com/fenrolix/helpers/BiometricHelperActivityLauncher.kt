/*
 * Contract for an object that holds two nullable launchers of intent-sender requests and two
 * handlers for the activity results of credential creation and signing.
 */
package com.fenrolix.helpers

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

interface BiometricHelperActivityLauncher {

    var  registerIntentLauncher: ActivityResultLauncher<IntentSenderRequest>?

    var authIntentLauncher: ActivityResultLauncher<IntentSenderRequest>?

    fun handleCreateCredentialResult(result: ActivityResult)

    fun handleSignResult(result: ActivityResult)
}
