/*
 * Receives the result of the activity launched to create a biometric credential and hands it,
 * unchanged, to the launcher, which does all handling of that result.
 */
package com.fenrolix.android.prex.presentations.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.fenrolix.helpers.BiometricHelperActivityLauncher

internal class BiometricCreateCredentialResultCallback public constructor(
    private val launcher: BiometricHelperActivityLauncher,
) : ActivityResultCallback<ActivityResult> {
    public override fun onActivityResult(result: ActivityResult) {
        launcher.handleCreateCredentialResult(result)
    }
}
