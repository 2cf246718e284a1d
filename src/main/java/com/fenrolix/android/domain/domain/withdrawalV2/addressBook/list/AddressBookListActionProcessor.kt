/*
 * Routes the address-book list screen's actions to their handlers. At construction the class makes
 * a coroutine scope on the default dispatcher and hands it, along with itself, to
 * AddressBookListActionsMerger as its actionProcessor. It then exposes one flow-transform function
 * per action kind. Most of these transforms build their handler with this processor, so the
 * handlers reach the repositories, the helpers and the delegated error handling through it.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import com.fenrolix.android.domain.data.repositories.WalletRepository
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.ResourceHelper
import com.fenrolix.core.repository.SnapshotRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

/**
 * Delegating HttpErrorHandler makes httpErrorHandler's members callable on this processor, so
 * transformers given this processor can use them.
 */
class AddressBookListActionProcessor(
    private val httpErrorHandler: HttpErrorHandler,
    internal val walletRepository: WalletRepository,
    internal val snapshotRepository: SnapshotRepository,
    internal val analyticsHelper: AnalyticsHelper,
    internal val resourceHelper: ResourceHelper,
) : ActionProcessor<AppState>(),
    HttpErrorHandler by httpErrorHandler {

    init {
        // A new scope is made for each processor instance and is only passed to the merger here.
        val processorScope = CoroutineScope(PrexDispatchers.default)

        // Kotlin runs init blocks and property initializers in declaration order, so the transform
        // properties below are still unassigned while this constructor call runs.
        actionProcessor = AddressBookListActionsMerger(processorScope, this)
    }

    // Each transform filters its own actions and runs each one through the package's transformer,
    // concurrently with flatMapMerge.
    internal val initAction: (Flow<Action>) -> Flow<Action> = {
        ActionTransformFlow(it).flatMapMerge { action -> InitActionTransformer(this).transform(action as Action) }
    }

    internal val clickAddressItemAction: (Flow<Action>) -> Flow<Action> = {
        ClickAddressItemFilter(it).flatMapMerge { action -> ClickAddressActionTransformer(this).transform(action as Action) }
    }

    internal val clickAddAddressAction: (Flow<Action>) -> Flow<Action> = {
        ClickAddAddressFilter(it).flatMapMerge { action -> ClickAddAddressActionTransformer(this).transform(action as Action) }
    }

    /**
     * This transform is built without a reference to this processor, so it has no access to the
     * repositories or helpers.
     */
    internal val clickEditAddressAction: (Flow<Action>) -> Flow<Action> = ClickEditAddressTransformer()

    /**
     * Here the handler is invoked directly as a function rather than through a transform method.
     */
    internal val clickDeleteAddressAction: (Flow<Action>) -> Flow<Action> = {
        ClickDeleteAddressFlow(it).flatMapMerge { action -> ClickDeleteAddressMapper(this)(action as Action) }
    }

    internal val allowDeleteAddressAction: (Flow<Action>) -> Flow<Action> = {
        AllowDeleteAddressFlow(it).flatMapMerge { action -> AllowDeleteAddressActionTransformer(this)(action as Action) }
    }

    internal val enterAddressBookSettingAction: (Flow<Action>) -> Flow<Action> = EnterAddressBookSettingTransform()

    /**
     * Returns a fixed name instead of the default class name and hash string.
     */
    override fun toString() = "AddressBookListActionProcessor"
}
