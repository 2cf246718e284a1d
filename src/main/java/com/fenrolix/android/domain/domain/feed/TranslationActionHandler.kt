/*
 * Turns a RequestTranslationAction into a flow that asks the community repository to translate a
 * feed item into the device's default language. A non-null result is emitted as
 * TranslationSuccessAction. A null result or an HTTP error instead dispatches a failure snackbar
 * and TranslationFailedAction, then logs, and emits nothing. Any other exception is caught by the
 * trailing catch and only printed.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import java.util.Locale

internal class TranslationActionHandler(
    private val processor: FeedActionProcessor,
){

    operator fun invoke(action: Action) = with(processor) {
        // The cast runs when invoke is called, before the flow exists, so a wrong action type
        // throws ClassCastException outside the trailing catch.
        val action = (action as RequestTranslationAction)
        flow {
            // This is read at collection time, so it gives a tag such as en-US.
            val targetLang = Locale.getDefault().toLanguageTag()
            val translated = processor.communityRepository.translateFeedText(
                action.symbol,
                action.feedId,
                targetLang
            )

            if (translated != null) {
                emit(TranslationSuccessAction(action.feedId, translated))

            } else {
                processor.dispatcher.dispatch(
                    ShowBasicSnackBarAction(
                        localStartIconType = LocalStartIconType.FAILURE,
                        message = "There was an unexpected error. Please try again later."
                    )
                )
                // The failure is dispatched rather than emitted, so the flow completes with no
                // values.
                processor.dispatcher.dispatch(TranslationFailedAction(action.feedId))
                Logger.d("Failed to translate feed text with empty response")
            }

        }.catchHttpError { e ->
            processor.dispatcher.dispatch(
                ShowBasicSnackBarAction(
                    localStartIconType = LocalStartIconType.FAILURE,
                    message = "There was an unexpected error. Please try again later.",
                ),
            )
            processor.dispatcher.dispatch(TranslationFailedAction(action.feedId))

            Logger.d("Failed to translate feed text, e(${e.rawCode}): ${e.message}")
        }
    }.catch { e ->
        println("[Redux] Uncaught exception: $e while processing $action")
    }

}
