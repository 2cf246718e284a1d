/*
 * Builds the URLs the app calls or opens for a selected endpoint. checkEmptyUrlAndReturn chooses
 * the host, preferring customUrl over baseUrl. subDomain then joins a prefix such as api or app,
 * and the REST, socket and web builders pass the result through apiHostUrl. Most page links append
 * a path to webEndpoint, while chart links take their base from the caller and mark placeholder
 * charts with a fixed symbol so they can be recognised later.
 */
@file:JvmName("PrexApiEndpointKt")

package com.fenrolix.core.data.config

import com.fenrolix.android.entities.ProductType
import com.fenrolix.apiHostUrl
import com.fenrolix.android.entities.REWARD_HUB_ZENDESK_URL
import com.fenrolix.android.entities.auth.AccountPageModalType
import com.fenrolix.android.entities.price.PriceType
import com.fenrolix.core.domain.my.MyPageHistoryType
import com.fenrolix.core.domain.my.endpoint
import com.fenrolix.core.helpers.SharedPreferenceHelper

/**
 * Symbol placed in placeholder chart links, which isChartDummyUrl searches for.
 */
private const val DUMMY_SYMBOL = "dummy"

// Luke and Custom hosts attach the prefix with a dash instead of a subdomain dot
private fun seperator(prexApiEndpoint: PrexApiEndpoint): Char {
  return if (prexApiEndpoint == PrexApiEndpoint.Luke || prexApiEndpoint == PrexApiEndpoint.Custom) '-'
  else '.'
}

/**
 * With prefix api, Stage gives api.staging.backend.example and Luke gives api-dev-one.example; an
 * empty prefix returns the bare host.
 */
private fun PrexApiEndpoint.subDomain(prefix: String): String {
  return if (prefix.isNotEmpty())
    "$prefix${seperator(this)}${checkEmptyUrlAndReturn()}"
  else
    checkEmptyUrlAndReturn()
}

/**
 * customUrl is only ever set on Custom, so every other entry uses baseUrl, including Public's
 * alternative host.
 */
private fun PrexApiEndpoint.checkEmptyUrlAndReturn() =
  if (customUrl.isEmpty()) baseUrl
  else customUrl

fun PrexApiEndpoint.restEndpoint(): String {
  val subDomain = subDomain("api")
  return apiHostUrl("https://$subDomain/api/v1/")
}

fun PrexApiEndpoint.restEndpointV2(): String {
  val subDomain = subDomain("api")
  return apiHostUrl("https://$subDomain/")
}

fun PrexApiEndpoint.webSocketEndpoint(): String {
  val subDomain = subDomain("api")
  return apiHostUrl("wss://$subDomain/api/v2/stream/")
}

fun PrexApiEndpoint.webEndpoint(prefix: String = ""): String {
  // Hosts containing either legacy name are rewritten to Public's current baseUrl.
  val subDomain = subDomain(prefix).replace("legacy-one.example", PrexApiEndpoint.Public.baseUrl).replace("legacy-two.example", PrexApiEndpoint.Public.baseUrl)
  return apiHostUrl("https://$subDomain")
}

fun PrexApiEndpoint.historyWebEndpoint(type: MyPageHistoryType): String {
  // type.endpoint() supplies the path segment under the app host.
  return "${webEndpoint("app")}/${type.endpoint()}"
}

const val BRIDGE_POSTFIX = "-bridge"
const val BRIDGE_R230522_POSTFIX = "-r230522"

fun PrexApiEndpoint.chartUrl(
  symbol: String,
  productType: ProductType,
  pricePrecision: Int,
  networkType: String,
  enableWvbR230522: Boolean,
  path: String = "chart",
  priceType: PriceType = PriceType.MID,
  chartFullUrl: String
): String {
  // With the flag on, the page name becomes chart-bridge-r230522.
  val bridgeSuffix = if (enableWvbR230522) "$BRIDGE_POSTFIX$BRIDGE_R230522_POSTFIX" else ""
  // An invalid product type swaps in the placeholder symbol, so the link later counts as a dummy
  // chart.
  val symbolString = if (productType == ProductType.PRODUCT_TYPE_INVALID) DUMMY_SYMBOL else symbol
  // For symbol BTC and path chart with no bridge, this gives chartFullUrl/chart#symbol=BTC, then
  // priceType.chartParam appended directly after the symbol, then the product_type,
  // price_precision and network pairs.
  return "$chartFullUrl/$path$bridgeSuffix#symbol=$symbolString" +
    "${priceType.chartParam}&product_type=${productType.name}&price_precision=$pricePrecision&network=$networkType"
}

/**
 * These are case-insensitive substring tests, so any string containing both pieces matches.
 */
fun String.isChartUrl() = contains("chart", ignoreCase = true) && contains("symbol=", ignoreCase = true)
/**
 * Every string that matches here also matches isChartUrl.
 */
fun String.isChartDummyUrl() = contains("chart", ignoreCase = true) && contains("symbol=$DUMMY_SYMBOL", ignoreCase = true)

/**
 * Placeholder chart with a perpetual swap type and precision 1; the result depends only on the
 * arguments, since chartUrl never reads the receiver.
 */
fun PrexApiEndpoint.dummyChartUrl(network: String, baseUrl: String, bridge: Boolean) =
  chartUrl(
    symbol = DUMMY_SYMBOL,
    productType = ProductType.PRODUCT_TYPE_PERPETUAL_SWAP,
    pricePrecision = 1,
    networkType = network,
    enableWvbR230522 = bridge,
    chartFullUrl = baseUrl,
  )

/**
 * Same as chartUrl but with path fullchart.
 */
fun PrexApiEndpoint.fullChartUrl(
  symbol: String,
  productType: ProductType,
  pricePrecision: Int,
  networkType: String,
  enableWvbR230522: Boolean,
  priceType: PriceType = PriceType.MID,
  chartFullUrl: String
): String =
  chartUrl(symbol, productType, pricePrecision, networkType, enableWvbR230522, path = "fullchart", priceType = priceType, chartFullUrl = chartFullUrl)

fun PrexApiEndpoint.dummyFullChartUrl(network: String, baseUrl: String, bridge: Boolean) =
  fullChartUrl(
    symbol = DUMMY_SYMBOL,
    productType = ProductType.PRODUCT_TYPE_PERPETUAL_SWAP,
    pricePrecision = 1,
    networkType = network,
    enableWvbR230522 = bridge,
    chartFullUrl = baseUrl,
  )

fun PrexApiEndpoint.dailyReward(): String {
  return "${webEndpoint("app")}/daily-reward"
}

fun PrexApiEndpoint.vipBenefits(openBenefit: Boolean = false): String {
  return when(openBenefit) {
    true -> "${webEndpoint("app")}/vip-benefits?openBenefit=true"
    else -> "${webEndpoint("app")}/vip-benefits"
  }
}

fun PrexApiEndpoint.vipEarnPool(): String {
  return "${webEndpoint("app")}/vip/earn-pool"
}

fun PrexApiEndpoint.expectedBenefit(): String {
  return "${webEndpoint("app")}/vip/expected-benefits"
}

fun PrexApiEndpoint.accountUrl(type: AccountPageModalType = AccountPageModalType.None): String {
  // A None type gives the bare account path; otherwise openModal with the type's queryString
  // becomes the only query parameter.
  val startPostFix = if (type.isNone) "" else "?"
  val modalType = if (type.isNone) "" else ("openModal="+type.queryString)
  // No prefix, so the account page sits on the bare host rather than the app subdomain.
  return "${webEndpoint()}/user/account$startPostFix$modalType"
}

fun PrexApiEndpoint.launchAirdropLeaderboardUrl(fragment: String): String {
  return "${webEndpoint(prefix = "app")}/leaderboard/airdrop#$fragment"
}

fun PrexApiEndpoint.depositHistory(): String {
  return "${webEndpoint(prefix = "app")}/history/deposit"
}

fun PrexApiEndpoint.depositFAQ(): String {
  return "${webEndpoint("app")}/deposit/faq"
}

fun PrexApiEndpoint.withdrawalHistory(): String {
  return "${webEndpoint(prefix = "app")}/history/withdrawal"
}

fun PrexApiEndpoint.withdrawalFAQ(): String {
  return "${webEndpoint("app")}/withdrawal-faq"
}

fun PrexApiEndpoint.rewardHub(preferences: SharedPreferenceHelper) =
  preferences.load("REWARD_HUB_URL", "").let {
    if (it.isEmpty() || it == "Unknown") REWARD_HUB_ZENDESK_URL
    else it
  }

fun PrexApiEndpoint.earnExtraApr(): String {
  return "${webEndpoint("app")}/earn/extra-apr"
}

fun PrexApiEndpoint.VIPExpectedBenefits(): String {
  return "${webEndpoint("app")}/vip/expected-benefits"
}

fun PrexApiEndpoint.VIPTrialReferrer(): String {
  return "${webEndpoint("app")}/vip-trial/referrer"
}

fun PrexApiEndpoint.VIPEarnPool(): String {
  return "${webEndpoint("app")}/vip/earn-pool"
}

/**
 * The prefix can be overridden here; an empty one points at the bare host.
 */
fun PrexApiEndpoint.userPoints(prefix: String = "app"): String {
  return "${webEndpoint(prefix)}/spark/reward"
}

fun PrexApiEndpoint.userStatus(): String {
  return "${webEndpoint("app")}/user/status"
}

fun PrexApiEndpoint.flashPositionAirdropEvents(): String {
  return "${webEndpoint("app")}/events/flash-position-airdrop"
}

fun PrexApiEndpoint.tonQuiz(): String {
  return "${webEndpoint("app")}/ton-quiz"
}

fun PrexApiEndpoint.tradeToEarn(): String {
  return "${webEndpoint("app")}/campaign/trade-to-earn"
}

fun PrexApiEndpoint.trade3mToEarn(): String {
  return "${webEndpoint("app")}/campaign/trade-3m-to-earn"
}

fun PrexApiEndpoint.aprAllocations(): String {
  return "${webEndpoint(prefix = "app")}/earn/allocations"
}

fun PrexApiEndpoint.lowestCost(): String {
  return "${webEndpoint(prefix = "app")}/lowest-cost"
}

/**
 * Reads Public.baseUrl at call time, so an alternative host set on Public is reflected.
 */
fun zendeskUrl() = apiHostUrl("https://support.${PrexApiEndpoint.Public.baseUrl}/api/")
