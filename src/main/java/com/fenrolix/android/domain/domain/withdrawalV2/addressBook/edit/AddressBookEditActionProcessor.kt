/*
 * Routes address-book add and edit actions to their handlers on a coroutine scope that uses the
 * default dispatcher. Each transformer property keeps only one action type from the incoming
 * stream and turns every matching action into its own inner flow, merged concurrently with
 * flatMapMerge. The init block registers all four transformers. The confirm transformer hands its
 * work to emitConfirmAction and its HTTP failures to handleConfirmActionError, and both read the
 * repositories and helpers from this processor.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import com.fenrolix.android.domain.data.repositories.WalletRepository
import com.fenrolix.android.domain.data.repositories.WebAuthnRepository
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.ResourceHelper
import com.fenrolix.core.repository.SnapshotRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import com.fenrolix.android.kotlinRedux.createActionProcessor

/**
 * HttpErrorHandler is implemented by delegating to the injected handler, so package-level
 * functions that hold this processor can call that interface's members. The repositories and
 * resourceHelper are public for the same reason.
 */
class AddressBookEditActionProcessor(
    private val httpErrorHandler: HttpErrorHandler,
    val walletRepository : WalletRepository,
    val snapshotRepository: SnapshotRepository,
    private val webAuthRepository : WebAuthnRepository,
    val resourceHelper: ResourceHelper
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {

    override fun toString(): String {
        return "AddressBookEditActionProcessor"
    }

    /**
     * A new init-add flow object is built for each action and invoked with the collector. The
     * empty catch swallows any failure, which ends only that action's inner flow and leaves the
     * merged stream running.
     */
    val initAddAction: (Flow<out Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<AddressBookAddInitAction>().flatMapMerge { action -> flow<Action> { AddressBookEditActionProcessorInitAddFlow(this@AddressBookEditActionProcessor, action)(this) }.catch { } }
    }
    val initEditAction: (Flow<out Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<AddressBookEditInitAction>().flatMapMerge { action -> flow<Action> { initEditActionFlow(this, action) }.catch { } }
    }
    /**
     * A fresh transformer is built for each verification action, and the flow it returns is merged
     * in directly.
     */
    val openVerify: (Flow<out Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<AddressBookEditOpenVerificationAction>().flatMapMerge { action -> AddressBookEditOpenVerifyTransformer(this@AddressBookEditActionProcessor).transform(action) }
    }
    /**
     * Errors given to catchHttpError's lambda go to handleConfirmActionError. It runs with the
     * collector as receiver, so it can emit a snackbar or a popup into the same stream.
     */
    val confirmAction: (Flow<out Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<AddressBookEditConfirmAction>().flatMapMerge { action ->
            flow<Action> { emitConfirmAction(action, this@AddressBookEditActionProcessor) }
                .catchHttpError { e -> handleConfirmActionError(this@AddressBookEditActionProcessor, e) }
        }
    }

    init {
        actionProcessor = createActionProcessor(
                CoroutineScope(PrexDispatchers.default),
        ) { listOf(initAddAction, initEditAction, openVerify, confirmAction) }
    }
}
