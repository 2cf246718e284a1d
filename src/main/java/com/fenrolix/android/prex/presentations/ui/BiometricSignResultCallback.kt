/*
 * Forwards the result of the biometric signing activity straight to the launcher's sign handler;
 * this callback keeps no state and inspects nothing itself.
 */
package com.fenrolix.android.prex.presentations.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.fenrolix.helpers.BiometricHelperActivityLauncher

internal class BiometricSignResultCallback public constructor(
    private val launcher: BiometricHelperActivityLauncher,
) : ActivityResultCallback<ActivityResult> {
    public override fun onActivityResult(result: ActivityResult) {
        launcher.handleSignResult(result)
    }
}
