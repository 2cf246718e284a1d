/*
 * Turns bid-entry and bid-request actions into UI actions inside a Redux-style ActionProcessor.
 * The init block installs an actionProcessor that passes the incoming action stream to two
 * pipelines and merges their outputs into one Flow. The first pipeline checks the entered Sparks
 * against the available Sparks and sets the review button status and the input error message. The
 * second calls ChallengeRepository.bidAuction. On success it shows a snackbar and navigates back,
 * and on failure it shows a dialog, using the catchHttpError that comes from the delegated
 * HttpErrorHandler.
 */
package com.fenrolix.android.domain.domain.bidSparks

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.message.ShowSeeDetailDialogAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.entities.bidSparks.AuctionBidAmountTooLowErrorDetails
import com.fenrolix.android.entities.bidSparks.BidSparksInputError
import com.fenrolix.android.entities.bidSparks.BidSparksRequestError
import com.fenrolix.android.entities.common.button.ButtonCtaStatus
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.data.config.dto.BidAuctionRequestDTO
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.repository.ChallengeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn

/**
 * Delegates the whole HttpErrorHandler interface to httpErrorHandler, which is what makes
 * catchHttpError and parseIntoJsonObject available inside requestBidSparks.
 */
class BidSparksActionProcessor(
    val challengeRepository: ChallengeRepository,
    private val httpErrorHandler: HttpErrorHandler,
) :
    ActionProcessor<AppState>(),
    HttpErrorHandler by httpErrorHandler {
    init {
        // A scope on the default dispatcher that is used only for the eager shareIn below.
        val context: CoroutineScope = CoroutineScope(PrexDispatchers.default)

        // The lambda reads bidSparksInputChanged and requestBidSparks only when it runs, not when
        // it is assigned, so the properties declared after this init block are already set by
        // then. Because each pipeline uses flatMapMerge, outputs for different actions may
        // interleave.
        actionProcessor = { actionFlow ->
            val share = actionFlow.shareIn(context, SharingStarted.Eagerly, 0)

            listOf(
                bidSparksInputChanged,
                requestBidSparks,
            )
                .map { it(actionFlow) }
                .merge()
        }
    }

    /**
     * Maps each input-change action to button-status and error-message actions. It compares the
     * action's currentInputError and currentReviewButtonStatus with the newly computed error.
     */
    private val bidSparksInputChanged: (actionFlow: Flow<Action>) -> Flow<Action> = { actionFlow ->
        actionFlow
            .filterIsInstance<ChangeBidSparksInputFormStatusAction>()
            .flatMapMerge { action ->
                flow {
                    // An amount of zero disables the button and clears the error, then returns
                    // before the comparison logic below runs.
                    if (action.inputSparks.isZero()) {
                        emit(ReviewBidSparksButtonStatusChangeAction(ButtonCtaStatus.Disabled))
                        emit(ShowBidSparksInputErrorMessageAction(BidSparksInputError.None))
                        return@flow
                    }

                    // Example: inputSparks 50 with availableSparks 40 gives
                    // ExceedsAvailableSparks. If currentInputError was None, this action emits
                    // Disabled and then the exceeds message.
                    val newInputError = when {
                        action.inputSparks > action.availableSparks -> BidSparksInputError.ExceedsAvailableSparks
                        else -> BidSparksInputError.None
                    }

                    // This covers a valid positive amount entered while the button is still
                    // disabled and no error existed before or now. In that case the error did not
                    // change, so the branch below would not enable the button.
                    if (action.currentInputError.isNone && newInputError.isNone && action.inputSparks.isPositive() && action.currentReviewButtonStatus.isDisabled()) {
                        emit(ReviewBidSparksButtonStatusChangeAction(ButtonCtaStatus.Enabled))
                    }

                    // Toggles the button only when the error state changes: clearing an error
                    // enables it and gaining one disables it.
                    if (action.currentInputError != newInputError) {
                        if (newInputError.isNone) {
                            emit(ReviewBidSparksButtonStatusChangeAction(buttonCtaStatus = ButtonCtaStatus.Enabled))
                        } else {
                            emit(ReviewBidSparksButtonStatusChangeAction(buttonCtaStatus = ButtonCtaStatus.Disabled))
                        }
                    }

                    // The error message is emitted on every keystroke that reaches this point,
                    // even when it is unchanged, so the shown message always matches the latest
                    // input.
                    when (newInputError) {
                        BidSparksInputError.ExceedsAvailableSparks -> {
                            emit(ShowBidSparksInputErrorMessageAction(BidSparksInputError.ExceedsAvailableSparks))
                        }

                        BidSparksInputError.None -> {
                            emit(ShowBidSparksInputErrorMessageAction(BidSparksInputError.None))
                        }
                    }
                }.catch { e -> println("[Redux] Uncaught exception: $e while processing $action") }
            }
    }

    /**
     * Performs the bid. In the chained operators below, onStart puts the button in Loading before
     * the request, and onCompletion sets it back to Enabled after success or after either handler
     * has caught an error.
     */
    private val requestBidSparks: (actionFlow: Flow<Action>) -> Flow<Action> = { actionFlow ->
        actionFlow
            .filterIsInstance<RequestBidSparksAction>()
            .flatMapMerge { action ->
                flow {
                    // The bid amount is sent as a string formatted with PrexRoundingType.amount.
                    // If this call throws, the two success emits below are skipped.
                    challengeRepository.bidAuction(
                        action.id,
                        BidAuctionRequestDTO(action.inputSparks.toString(roundingMode = PrexRoundingType.amount)),
                    )
                    emit(
                        ShowBasicSnackBarAction(
                            localStartIconType = LocalStartIconType.SUCCESS,
                            message = "Your bid has been placed.",
                        )
                    )
                    emit(BackNavigateAction)
                }
                    .catchHttpError {
                        // With LOWER_CASE_WITH_UNDERSCORES, Gson maps the Kotlin field
                        // topBidAmount to the JSON key top_bid_amount when reading errorDetails.
                        val gson =
                            GsonBuilder()
                                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                                .create()
                        // If the error body does not parse into a JSON object, this handler emits
                        // nothing.
                        val jsonObject = it.parseIntoJsonObject()

                        if (jsonObject != null) {
                            // Picks the dialog text from the server's error code. Only the
                            // too-low-bid code gets a specific message, and every other code falls
                            // back to the generic text.
                            val (title, text) = when (jsonObject["error"].asString) {
                                BidSparksRequestError.AuctionBidAmountTooLow.error -> {
                                    val topBidAmount = gson
                                        .fromJson(
                                            jsonObject["errorDetails"],
                                            AuctionBidAmountTooLowErrorDetails::class.java,
                                        ).topBidAmount
                                        .toPrexNumber()
                                        .toString(roundingMode = PrexRoundingType.amount)


                                    "Enter higher amount" to
                                            "Amount needs to be higher than the current highest bid of $topBidAmount Sparks"
                                }

                                else -> {
                                    "Error" to "An unexpected error has occurred.\nPlease try again."
                                }
                            }
                            // The dialog's detail text combines the HTTP status code, the status
                            // message and the throwable's message.
                            emit(
                                ShowSeeDetailDialogAction(
                                    title = title,
                                    content = text,
                                    detailContent = "${it.status.code} ${it.status.msg} ${it.message}"
                                )
                            )
                        }
                    }
                    .catchAndHandleThrowable {
                        // Handles errors that reach this operator after catchHttpError and shows a
                        // generic one-button dialog.
                        emit(
                            ShowOneBtnSimpleDialogAction(
                                title = "Error",
                                content = "An unexpected error has occurred.\nPlease try again.",
                            )
                        )
                    }
                    .onStart { emit(ReviewBidSparksButtonStatusChangeAction(ButtonCtaStatus.Loading)) }
                    .onCompletion { emit(ReviewBidSparksButtonStatusChangeAction(ButtonCtaStatus.Enabled)) }
                    .catch { e -> println("[Redux] Uncaught exception: $e while processing $action") }
            }
    }

    /**
     * Returns a fixed name.
     */
    override fun toString(): String = "BidSparksActionProcessor"
}
