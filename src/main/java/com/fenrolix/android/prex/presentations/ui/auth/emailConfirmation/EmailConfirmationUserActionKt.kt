/*
 * Builds an EmailConfirmationUserAction for a view model. A local class forwards the confirmation
 * view object and the store to the model by delegation. It copies the model's analytics helper,
 * both preference helpers and scope into the properties the interface requires.
 */
package com.fenrolix.android.prex.presentations.ui.auth.emailConfirmation

import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import kotlinx.coroutines.CoroutineScope

fun EmailConfirmationViewModel.EmailConfirmationUserAction(): EmailConfirmationUserAction {
    // Delegated members read the model on each access. The copied helpers and scope are the
    // instances the model held when this object was built.
    class EmailConfirmationUserActionImpl(model: EmailConfirmationViewModel) :
        EmailConfirmationUserAction, EmailConfirmationVOProvider by model,
        StoreProvider<AppState> by model {
        override val analyticsHelper: AnalyticsHelper = model.analyticsHelper
        override val encryptedSharedPreferences: SharedPreferenceHelper =
            model.encryptedSharedPrefHelper
        override val sharedPreferences: SharedPreferenceHelper = model.sharedPrefHelper
        override val scope: CoroutineScope = model.scope
    }

    return EmailConfirmationUserActionImpl(this)
}
