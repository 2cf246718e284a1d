/*
 * Connects notification-center actions to their handlers. Each lambda filters the incoming action
 * stream down to one kind and runs every match through a freshly built handler, and flatMapMerge
 * lets the outputs of several actions interleave. The init block hands this processor and a scope
 * on the default dispatcher to ActionProcessorMerge. Pending load-next and load-prev actions and
 * their jobs live in mutable fields shared with the handlers and cancelLoadNextAndPrev, and
 * HttpErrorHandler calls are forwarded to the injected handler by delegation.
 */
package com.fenrolix.android.domain.domain.notificationcenter

import com.fenrolix.android.domain.data.repositories.NotificationCenterRepository
import com.fenrolix.android.domain.navigation.NavDestinationMapper
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.repository.RemoteConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import java.net.URI

class NotificationCenterActionProcessor(
    notificationCenterRepository: NotificationCenterRepository,
    analyticsHelper: AnalyticsHelper,
    sharedPreferenceHelper: SharedPreferenceHelper,
    private val httpErrorHandler: HttpErrorHandler,
    val navDestinationMapper: NavDestinationMapper,
    private val remoteConfigRepository: RemoteConfigRepository,
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {
    /**
     * Each pending action is paired with its job, and loadNextPage resets lastLoadNextAction to
     * null once a page arrives.
     */
    internal var lastLoadNextAction: NotificationCenterLoadNextAction? = null
    internal var loadNextJob: Job? = null
    internal var lastLoadPrevAction: NotificationCenterLoadPrevAction? = null
    internal var loadPrevJob: Job? = null

    init {
        CoroutineScope(PrexDispatchers.default).let { scope ->
            actionProcessor =
                ActionProcessorMerge(
                    scope = scope,
                    processor = this,
                )
        }
    }

    internal val refresh: (Flow<Action>) -> Flow<Action> = { it ->
        RefreshActionFlow(it)
            .flatMapMerge { action ->
                RefreshActionTransform(
                    processor = this,
                    notificationCenterRepository = notificationCenterRepository,
                    sharedPreferenceHelper = sharedPreferenceHelper,
                )(action as Action)
            }
    }
    internal val loadNext: (Flow<Action>) -> Flow<Action> = { it ->
        LoadNextActionFlow(it)
            .flatMapMerge { action ->
                LoadNextActionTransform(
                    notificationCenterRepository = notificationCenterRepository,
                    processor = this,
                )(action as Action)
            }
    }
    internal val loadPrev: (Flow<Action>) -> Flow<Action> = { it ->
        LoadPrevFilterFlow(it)
            .flatMapMerge { action ->
                LoadPrevHandler(
                    repository = notificationCenterRepository,
                    processor = this,
                )(action as Action)
            }
    }
    internal val clickItem: (Flow<Action>) -> Flow<Action> = { it ->
        ClickItemFilterFlow(it)
            .flatMapMerge { action ->
                ClickItemHandler(
                    processor = this,
                    analyticsHelper = analyticsHelper,
                    repository = notificationCenterRepository,
                )(action as Action)
            }
    }

    /**
     * Cancels any running next or previous page load and forgets both remembered actions; the jobs
     * are null-checked, so calling it with nothing running does nothing.
     */
    internal fun cancelLoadNextAndPrev() {
        lastLoadNextAction = null
        loadNextJob?.cancel()
        loadNextJob = null

        lastLoadPrevAction = null
        loadPrevJob?.cancel()
        loadPrevJob = null
    }

    // A URL counts as a service URL when its host is one of the remotely configured inner domains or a subdomain of one.
    internal suspend fun isServiceUrl(path: String): Boolean {
        val host = hostOf(path) ?: return false
        // The leading dot in the suffix check keeps look-alike hosts out: with "example.com"
        // configured, "m.example.com" matches but "badexample.com" does not.
        return remoteConfigRepository.innerDomainList().any { domain ->
            val domainText = domain.toString()
            // Configured entries may be bare hosts or full URLs. If hostOf can't parse an entry,
            // its trimmed lowercase text without a trailing dot is compared instead, and an empty
            // result matches nothing.
            val domainHost = hostOf(domainText) ?: domainText.trim().lowercase().trimEnd('.')
            domainHost.isNotEmpty() && (host == domainHost || host.endsWith(".$domainHost"))
        }
    }

    private fun hostOf(value: String): String? {
        val trimmed = value.trim()
        val withScheme = if (trimmed.contains("://")) trimmed else "https://$trimmed"
        return runCatching { URI(withScheme).host }.getOrNull()?.lowercase()?.trimEnd('.')?.takeIf { it.isNotEmpty() }
    }

    companion object {
        private const val FIRST_LOAD_COUNT = 20
        private const val NEXT_LOAD_COUNT = 10
    }
}
