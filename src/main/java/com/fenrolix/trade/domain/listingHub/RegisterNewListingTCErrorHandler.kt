/*
 * Turns an HTTP failure into user feedback. An unauthorized status sends the user to the login
 * page. Any other status is matched against ChallengeErrorType and shown as a failure snackbar.
 * The error body is parsed in the V2 format first and in the V1 format only as a fallback, and
 * processor supplies findMatches for both formats.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.entities.challenge.ChallengeErrorType
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import com.fenrolix.trade.domain.router.TradeRouter

import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler for registerNewListingTC
 */
internal class RegisterNewListingTCErrorHandler(
	private val tradeRouter: TradeRouter,
	private val processor: ListingHubActionProcessor,
	private val messageHandler: MessageHandler,
) {
	suspend operator fun invoke(collector: FlowCollector<Action>, e: HttpResponseException) {
		when (e.status) {
			// Unauthorized does no body parsing and shows no snackbar; it only navigates.
			HttpResponseStatus.Unauthorized -> {
				tradeRouter.navigateToLoginPage()
			}
			else -> {
				// Handle specific backend error codes
				val errorType = with(processor) {
					// The V2 body is used only when both the parsed container and its error field
					// are non-null; otherwise the V1 body is tried.
					val cont = e.parseIntoErrorBodyV2()
					if (cont != null && cont.error != null) {
						findMatches(ChallengeErrorType.entries, cont)
					} else {
						Logger.w("ErrorHandlerV2", "Error parsing error body: " + e.cause?.message)

						val errorV1 = e.parseIntoErrorBodyV1()?.error
						if (errorV1 != null) {
							findMatches(ChallengeErrorType.entries, errorV1)
						} else {
							// Neither format yielded an error, so errorType is null and the
							// generic message below is shown.
							Logger.e("ErrorHandlerV1", "Error parsing error body: " + e.cause?.message)
							null
						}
					}
				}

				// Only MissingNickname and AlreadyRegistered get specific text; any other matched
				// type, or null, falls back to the retry message.
				val errorMessage = when (errorType) {
					ChallengeErrorType.MissingNickname -> "Ready to trade? Set a nickname first!"
					ChallengeErrorType.AlreadyRegistered -> "Looks like you've already joined another competition."
					else -> "We couldn't complete your registration. Please try again."
				}
				
				// The snackbar has no action and uses the FAILURE icon, so the user has nothing to
				// tap.
				messageHandler.showBasicSnackBarAction(null, LocalStartIconType.FAILURE, errorMessage)
			}
		}
	}
}
