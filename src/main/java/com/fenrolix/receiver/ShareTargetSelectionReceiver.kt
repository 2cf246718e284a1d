/*
 * Receives the broadcast sent back after the user picks an app in a share chooser. It reads the
 * chosen component from the intent and dispatches it to the Redux store as a referral share-target
 * action.
 */
package com.fenrolix.receiver

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import com.fenrolix.android.domain.domain.referral.ReferralShareTargetSelectedAction
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.core.common.PrexLogger
import com.fenrolix.core.domain.AppState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BroadcastReceiver::class)
class ShareTargetSelectionReceiver : Hilt_ShareTargetSelectionReceiver() {

    @Inject
    lateinit var prexLogger: PrexLogger

    @Inject
    lateinit var store: Store<out AppState>

    override fun onReceive(context: Context?, intent: Intent?) {
        // Hilt injects the fields in the generated base's onReceive.
        super.onReceive(context, intent)
        prexLogger.e("ShareTargetSelectionReceiver onReceive: $intent")

        // Below API 22 the chooser supplies no chosen component, so the result stays null. API 33
        // adds the typed getParcelableExtra overload.
        val chosenComponent = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra(
                Intent.EXTRA_CHOSEN_COMPONENT,
                ComponentName::class.java
            )
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
        } else {
            null
        }

        // Despite its name, this holds the package plus the class, for example
        // com.example.app/.ShareActivity. A null intent or a missing extra gives an empty string,
        // and the action is still dispatched.
        val packageName = chosenComponent?.flattenToShortString().orEmpty()

        store.dispatch(ReferralShareTargetSelectedAction(packageName))
    }
}
