/*
 * Routes global app actions to their handlers inside the redux-style ActionProcessor, assigning
 * the merged action flow once at construction. Each transformer property filters the incoming
 * action stream down to one action type. For every matching action, it starts a fresh handler
 * object or suspend function and passes it this processor, through which the handler can reach the
 * repositories, helpers and mapper held here. Handlers emit follow-up actions into the returned
 * flow. Callbacks that fire later, such as dialog buttons, go through the inherited dispatcher
 * instead. HTTP error handling is delegated to the injected handler, so the processor itself
 * serves as an HttpErrorHandler.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.domain.data.repositories.AuthRepository
import com.fenrolix.android.domain.domain.auth.RequestLogoutAction
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.navigation.CantNavigateByRestrictedLocationAction
import com.fenrolix.android.domain.helpers.ExternalEntryPointHelper
import com.fenrolix.android.domain.navigation.NavDestinationMapper
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.PushHelper
import com.fenrolix.core.helpers.ShareHelper
import com.fenrolix.core.repository.I18nRepository
import com.fenrolix.core.repository.RedDotRepository
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

/**
 * Dependencies are internal, so handler classes in the same module can read them through the
 * processor; the error handler stays private, and its methods are reachable only through the
 * HttpErrorHandler delegation.
 */
class GlobalActionProcessor(
    internal val authRepository: AuthRepository,

    internal val remoteConfigRepository: RemoteConfigRepository,
    internal val remoteConfigRepositoryV2: RemoteConfigRepositoryV2,
    internal val snapshotRepository: SnapshotRepository,
    internal val redDotRepository: RedDotRepository,
    internal val i18nRepository: I18nRepository,
    internal val deviceHelper: DeviceHelper,
    internal val shareHelper: ShareHelper,
    internal val analyticsHelper: AnalyticsHelper,
    internal val pushHelper: PushHelper,
    internal val externalEntryPointHelper: ExternalEntryPointHelper,

    private val httpErrorHandler: HttpErrorHandler,

    internal val navDestinationMapper: NavDestinationMapper,
): ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {
    /**
     * Gives a fixed name instead of the default class name plus hash code.
     */
    override fun toString(): String = "GlobalActionProcessor"

    init {
        // The scope is bound to PrexDispatchers.default; it is created here and handed only to the
        // merged flow, not kept as a field of this class.
        val scope = CoroutineScope(PrexDispatchers.default)
        // Sets the inherited actionProcessor field once, during construction, from the scope and
        // this instance.
        actionProcessor = MergedGlobalActionFlow(scope, this)
    }

    /**
     * Returns the remote-config APK link only when the endpoint is Public and uses the secondary
     * domain; in every other case the given link comes back unchanged. For example, Public on its
     * primary domain, or any non-Public endpoint, returns the argument unchanged. The config value
     * is cast to String, so it must be stored as one or the cast throws.
     */
    internal fun getAppUpdateLink(link: String): String {
        return deviceHelper.apiEndpoint.let {
            when {
                it == PrexApiEndpoint.Public && it.isSecondaryDomain -> remoteConfigRepositoryV2.get(RemoteConfigKey.AppUpdateApkLink) as String

                else -> link
            }
        }
    }

    // Each transformer picks its own action type out of the stream and maps every such action to a flow of follow-up actions.
    internal val versionCheck: (Flow<Action>) -> Flow<Action> = { flow ->
        flow.filterIsInstance<VersionCheckAction>().flatMapMerge { VersionCheckTransformer(this@GlobalActionProcessor)(it) }
    }

    /**
     * Each VersionUpdateAction gets its own VersionUpdateTransform, and flatMapMerge collects
     * these inner flows concurrently, so follow-ups from two quick updates can interleave.
     */
    internal val versionUpdate: (Flow<Action>) -> Flow<Action> = { flow ->
        flow.filterIsInstance<VersionUpdateAction>().flatMapMerge { VersionUpdateTransform(this@GlobalActionProcessor)(it) }
    }

    internal val finishApp: (Flow<Action>) -> Flow<Action> = { flow ->
        flow.filterIsInstance<FinishAppAction>().flatMapMerge { FinishAppTransform(this@GlobalActionProcessor).transform(it) }
    }

    /**
     * The transform receives this processor, which also implements HttpErrorHandler by forwarding
     * to the injected handler.
     */
    internal val requestHandleHttpErrorAction: (Flow<Action>) -> Flow<Action> = { flow ->
        flow.filterIsInstance<RequestHttpErrorHandleAction>().flatMapMerge { HttpErrorActionTransform(this@GlobalActionProcessor).transform(it) }
    }

    /**
     * WebSocket errors use their own action type and transform, separate from the HTTP error path
     * above.
     */
    internal val requestHandleWSErrorAction: (Flow<Action>) -> Flow<Action> = { flow ->
        flow.filterIsInstance<RequestWSErrorHandleAction>().flatMapMerge { WsErrorActionTransform(this@GlobalActionProcessor).transform(it) }
    }

    internal val openBrowser: (Flow<Action>) -> Flow<Action> = { flow ->
        flow.filterIsInstance<OpenBrowserAction>().flatMapMerge { OpenBrowserActionTransform(this@GlobalActionProcessor).transform(it) }
    }

    /**
     * No handler object here: the flow builder runs the suspend function with the builder as its
     * collector, so each action it emits joins the output, and the triggering action itself is not
     * passed on.
     */
    internal val openFundingFeeInformation: (Flow<Action>) -> Flow<Action> = { flow ->
        flow.filterIsInstance<OpenFundingFeeInformationAction>().flatMapMerge { flow<Action> { emitFundingFeeInformation(this@GlobalActionProcessor) } }
    }

    /**
     * The collector object is built per action from both the processor and the action, then
     * invoked with the flow builder's collector to emit its results.
     */
    internal val findDestinationPageFromExternal: (Flow<Action>) -> Flow<Action> = { flow ->
        flow.filterIsInstance<FindDestinationPageFromExternalAction>().flatMapMerge { flow<Action> { FindDestinationPageFromExternalCollector(this@GlobalActionProcessor, it)(this) } }
    }

    internal val handlePendingDestination: (Flow<Action>) -> Flow<Action> = { flow ->
        flow.filterIsInstance<HandlePendingDestinationAction>().flatMapMerge { HandlePendingDestinationTransformer(this@GlobalActionProcessor).transform(it) }
    }

    internal val findDestinationPageByPushPayloads: (Flow<Action>) -> Flow<Action> = { flow ->
        flow.filterIsInstance<FindDestinationPageByPushPayloadsAction>().flatMapMerge { flow<Action> { FindDestinationPageByPushPayloadsCollector(this@GlobalActionProcessor, it)(this) } }
    }

    /**
     * The inner call resolves to a two-argument function of the same name, not to this property,
     * whose function type takes a single flow; unlike the push-payload case, no collector object
     * is built.
     */
    internal val findDestinationPageByDeepLinkPayloads: (Flow<Action>) -> Flow<Action> = { flow ->
        flow.filterIsInstance<FindDestinationPageByDeepLinkPayloadsAction>().flatMapMerge { flow<Action> { findDestinationPageByDeepLinkPayloads(this@GlobalActionProcessor, it) } }
    }

    /**
     * Both page openers pass each action to a suspend function run inside a flow builder, emitting
     * whatever that function produces.
     */
    internal val openSettingsPage: (Flow<Action>) -> Flow<Action> = { flow ->
        flow.filterIsInstance<OpenSettingsPageAction>().flatMapMerge { flow<Action> { emitSettingsPage(this@GlobalActionProcessor, it) } }
    }

    internal val openNotificationCenterPage: (Flow<Action>) -> Flow<Action> = { flow ->
        flow.filterIsInstance<OpenNotificationCenterPageAction>().flatMapMerge { flow<Action> { emitNotificationCenterPage(this@GlobalActionProcessor, it) } }
    }

    /**
     * As with the deep-link case, the inner call goes to the same-named two-argument function, not
     * back into this property.
     */
    internal val checkAndFetchSnapshotSpecsFromRemote: (Flow<Action>) -> Flow<Action> = { flow ->
        flow.filterIsInstance<CheckAndFetchSnapshotSpecsFromRemoteAction>().flatMapMerge { flow<Action> { checkAndFetchSnapshotSpecsFromRemote(this@GlobalActionProcessor, it) } }
    }

    internal val shareText: (Flow<Action>) -> Flow<Action> = { flow ->
        flow.filterIsInstance<ShareTextAction>().flatMapMerge { flow<Action> { ShareTextCollector(this@GlobalActionProcessor, it)(this) } }
    }

    /**
     * The transform is created per action and applied through invoke, like the language
     * transformers below.
     */
    internal val clickAttachedRedDotItemAction: (Flow<Action>) -> Flow<Action> = { flow ->
        flow.filterIsInstance<ClickAttachedRedDotItemAction>().flatMapMerge { ClickAttachedRedDotTransform(this@GlobalActionProcessor)(it) }
    }

    internal val requestCurrentLanguage: (Flow<Action>) -> Flow<Action> = { flow ->
        flow.filterIsInstance<RequestCurrentLanguageAction>().flatMapMerge { RequestCurrentLanguageTransform(this@GlobalActionProcessor)(it) }
    }

    internal val requestChangeLanguage: (Flow<Action>) -> Flow<Action> = { flow ->
        flow.filterIsInstance<RequestChangeLanguageAction>().flatMapMerge { RequestChangeLanguageTransform(this@GlobalActionProcessor)(it) }
    }

    internal val showErrorDebug: (Flow<Action>) -> Flow<Action> = { flow ->
        flow.filterIsInstance<ShowErrorDebugMsgAction>().flatMapMerge { ShowErrorDebugMsgTransform(this@GlobalActionProcessor)(it) }
    }

    /**
     * Handled the same way as the others here, even though the action type comes from the
     * navigation package.
     */
    internal val getI18nRegulationPolicyAction: (Flow<Action>) -> Flow<Action> = { flow ->
        flow.filterIsInstance<GetI18nRegulationPolicyAction>().flatMapMerge { GetI18nRegulationPolicyTransform(this@GlobalActionProcessor).transform(it) }
    }

    internal val cantNavigateByRestrictedLocationAction: (Flow<Action>) -> Flow<Action> = { flow ->
        flow.filterIsInstance<CantNavigateByRestrictedLocationAction>().flatMapMerge { CantNavigateByRestrictedLocationTransform(this@GlobalActionProcessor).transform(it) }
    }

    /**
     * Emits nothing when showDialog is false; otherwise emits one dialog that cannot be hidden,
     * whose only button starts a logout.
     */
    internal suspend fun processSessionInvalid(collector: FlowCollector<Action>, showDialog: Boolean) {
        if (showDialog) {
            // The button callback runs at click time, after this emit has returned, so it
            // dispatches through the inherited dispatcher rather than the collector. The logout it
            // sends is marked as not user-initiated and asks to move to the assets page
            // afterwards.
            collector.emit(
                ShowOneBtnSimpleDialogAction(
                    title = null,
                    content = "Session expired. Please log-in to continue.",
                    okBtnText = "Log in again",
                    onClickOkBtn = {
                        dispatcher.dispatch(
                            RequestLogoutAction(
                                isFromUserAction = false,
                                postLogoutOptions = RequestLogoutAction.PostLogoutOptions.MoveToAsset
                            )
                        )
                    },
                    isAvailableHide = false
                )
            )
        }
    }
}
