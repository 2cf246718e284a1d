/*
 * Turns the device's current system language into a Localization language and emits it as a
 * success action.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.entities.auth.localization.Localization
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitCurrentLanguage(processor: GlobalActionProcessor) {
    val languageCode = processor.deviceHelper.getSystemLanguage()
    // The lookup result is emitted as-is, with no fallback here.
    val language = Localization.findCurrentLanguage(languageCode)

    emit(RequestCurrentLanguageSuccessAction(language = language))
}
