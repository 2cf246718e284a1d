/*
 * Changes the language on the server and on the device, then emits back-navigation followed by a
 * success action carrying the resolved language.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.domain.domain.message.ShowErrorToastAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.entities.auth.localization.Localization
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitRequestChangeLanguage(
    processor: GlobalActionProcessor,
    action: RequestChangeLanguageAction
) {
    // A server failure is caught, logged and shown as an error toast, but execution still
    // continues to the device change and to both emits below.
    runCatching {
        processor.authRepository.changeLanguage(action.languageCode)
    }.onFailure { e ->
        Logger.d("Auth", "changeLanguage failed. error : $e")
        emit(ShowErrorToastAction(errorMessageStr = "changeLanguage failed. error : $e"))
    }

    processor.deviceHelper.changeSystemLanguage(action.languageCode)

    emit(BackNavigateAction)
    emit(
        RequestChangeLanguageSuccessAction(
            language = Localization.findCurrentLanguage(action.languageCode)
        )
    )
}
