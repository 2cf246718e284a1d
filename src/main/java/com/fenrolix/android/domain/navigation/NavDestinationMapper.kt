/*
 * Maps a navigation path string to a NavigateAction for the app's pages. Empty paths yield
 * DestinationNotFoundAction, and web page URLs go to navigateWebPageUrl, which picks an in-app web
 * page or an external browser by routing type. Other paths are cut to their first comma-separated
 * part, matched through PageKey and merged with appended params. A path resolving to several pages
 * becomes a nested action in which only the last page carries params, unless forceSingle keeps
 * just the last page.
 */
package com.fenrolix.android.domain.navigation

import com.fenrolix.android.domain.domain.navigation.DestinationNotFoundAction
import com.fenrolix.android.domain.domain.navigation.ExternalPageNavigateAction
import com.fenrolix.android.domain.domain.navigation.NavigateAction
import com.fenrolix.android.domain.domain.navigation.NestedPageNavigateAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.common.utils.isWebPageUrl
import com.fenrolix.android.entities.i18n.RegulationType
import com.fenrolix.android.entities.navigation.RoutingType
import com.fenrolix.android.kotlinUtils.getNavParamsFromQueryParams
import com.fenrolix.core.common.PrexLogger
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.navigation.type.NavigationParamKeySetProvider

class NavDestinationMapper(
    private val logger: PrexLogger,
    private val deviceHelper: DeviceHelper,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val navigationParamKeySetProvider: NavigationParamKeySetProvider
) {
    /**
     * Resolves pages and params through PageKey, then looks up the matched key again to read the
     * regulations that block opening it.
     */
    private fun getPagesAndNavParamsWithApplyParams(
        path: String,
        isExternal: Boolean,
        params: Map<String, Any> = emptyMap()
    ): Triple<List<Page>, Map<String, Any>, List<RegulationType>> {
        val (pages, navParams) = PageKey.getPagesAndNavParams(
            path,
            isExternal,
            deviceHelper.apiEndpoint,
            sharedPreferenceHelper,
            navigationParamKeySetProvider
        )
        val pageKey = PageKey.matchedPageKeyByPath(path).first
        // An unmatched path gives no regulations rather than failing.
        val cantOpenRegulation = pageKey?.cantOpenRegulation ?: emptyList()
        // Appended params are added after the resolved ones, so on a shared key the appended value
        // wins.
        return Triple(pages, if (params.isEmpty()) navParams else navParams + params, cantOpenRegulation)
    }

    operator fun invoke(
        path: String,
        isAuthenticated: Boolean,
        animate: Boolean = true,
        routingType: RoutingType = RoutingType.InApp,
        forceSingle: Boolean = false,
        needUsePrexBaseWebView: Boolean = false,
        appendedParams: Map<String, Any> = emptyMap()
    ): NavigateAction {
        // Trimming first means a path of only spaces counts as empty below.
        val path = path.trim()

        if (path.isEmpty()) {
            logger.w("Navigation", "Path is empty while page mapping from external path.")
            return DestinationNotFoundAction
        }
        // NOTE: check web page url first.
        if (path.isWebPageUrl()) {
            // Web URLs skip PageKey matching, so isAuthenticated, forceSingle and appendedParams have
            // no effect here.
            return navigateWebPageUrl(path, routingType, animate, needUsePrexBaseWebView)
        }

        // For "trade/spot, legacy" only "trade/spot" is matched; paths without a comma pass
        // through unchanged.
        val pathToUse = if (path.contains(",")) {
            parsePathIfTypeIsV2(path)
        } else {
            path
        }
        val pagesAndNavParams = getPagesAndNavParamsWithApplyParams(pathToUse, isAuthenticated, appendedParams)
        logger.d("Navigation", "PageKey.getPagesAndNavParams: $pagesAndNavParams")
        val (pages, navParams, cantOpenRegulation) = pagesAndNavParams
        // No matching pages is logged and reported as not found, not thrown.
        if (pages.isEmpty()) {
            logger.w("Navigation", "No pages found for path: $path. Do nothing.")
            return DestinationNotFoundAction
        }

        // Logging only: params are shown against the last page alone, as they are passed below.
        pages.forEachIndexed { index, page ->
            val params = if (index == pages.lastIndex) {
                navParams
            } else {
                null
            }
            logger.d("Navigation", "Page found for path: $path. Page: $page, params: $params")
        }
        // With pages A, B, C and forceSingle false, the result nests three actions: A gets the
        // caller's animate flag, B and C animate, and only C receives navParams.
        return if (pages.size > 1 && !forceSingle) {
            val pageNavigateActions = pages.mapIndexed { index, page ->
                val params = if (index == pages.lastIndex) {
                    navParams
                } else {
                    null
                }
                PageNavigateAction(
                    page = page,
                    param = params,
                    animate = if (index == 0) animate else true, // NOTE: Pass animation only to first page. Others are always animated.
                    cantOpenRegulations = cantOpenRegulation
                )
            }
            NestedPageNavigateAction(pageNavigateActions)
        } else {
            // A single page, or forceSingle with several, opens only the deepest page with all
            // params.
            val pageIndex = pages.lastIndex
            val page = pages[pageIndex]
            PageNavigateAction(
                page = page,
                param = navParams,
                animate = animate,
                cantOpenRegulations = cantOpenRegulation
            )
        }
    }

    /**
     * Builds a web navigation from a URL whose query string is turned into params as well.
     */
    private fun navigateWebPageUrl(
        path: String,
        routingType: RoutingType,
        animate: Boolean,
        needUsePrexBaseWebView: Boolean
    ): NavigateAction {
        val queryParams = path.getNavParamsFromQueryParams()
        // The common web view flag is added only when asked for, so otherwise no key is set.
        val needUsePrexBaseWebViewParam = if (needUsePrexBaseWebView) {
            mapOf(NavigationParamKey.UseCommonWebViewUI.key to true)
        } else {
            emptyMap()
        }
        val queryParamWithAppendParam = queryParams + needUsePrexBaseWebViewParam
        return when (routingType) {
            RoutingType.InApp -> {
                logger.i("Navigation", "Path is web page url, but routing type is in-app. Try to navigate as in-app.")
                PageNavigateAction(
                    page = Page.WebPage,
                    param = mapOf(NavigationParamKey.Url.key to path) + queryParamWithAppendParam,
                    animate = animate
                )
            }
            RoutingType.WebView -> {
                PageNavigateAction(
                    page = Page.WebPage,
                    param = mapOf(NavigationParamKey.Url.key to path) + queryParamWithAppendParam,
                    animate = animate
                )
            }
            // External browser routing carries only the URL; query params and the web view flag
            // are dropped.
            RoutingType.ExternalBrowser -> {
                ExternalPageNavigateAction(url = path)
            }
        }
    }

    // Takes the first comma-separated part of the path.
    private fun parsePathIfTypeIsV2(path: String): String {
        val parts = path.split(",").map { it.trim() }
        // For "a , b" the parts are trimmed to "a" and "b", and "a" is returned.
        return parts.getOrNull(0) ?: parts.getOrNull(1) ?: ""
    }
}
