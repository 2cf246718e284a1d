/*
 * Lists backend environments by host and level, where a lower level is closer to production.
 * Public's host can be swapped at runtime, and Custom takes its host from setSafetyCustomUrl.
 */
package com.fenrolix.core.data.config

import com.fenrolix.android.entities.ZENDESK_URL
import com.fenrolix.apiHostUrl

enum class PrexApiEndpoint(val originalBaseUrl: String, val environmentLevel: Int) {

  Custom("", 6),
  Luke("dev-one.example", 5),
  Sandbox("test.backend.example", 4),
  Stage("staging.backend.example", 3),
  Prod("production.backend.example", 2),
  Public("exchange.example", 1),
  ;

  /**
   * Hosts of entries with a non-empty baseUrl, so Custom is dropped.
   */
  companion object { val urls
    get() = entries.map { it.baseUrl }.filter { it.isNotEmpty() } }

  var customUrl: String = ""
    private set
  var alternativeBaseUrl: String = ""
    set(value) {
      field = value
      if (this == Public) {
        ZENDESK_URL = apiHostUrl(replaceAlternativeBaseUrl("https://support.exchange.example"))
      }
    }

  fun setSafetyCustomUrl(url: String) {
    if (this == Custom) {
      // An empty url falls back to Public's current host.
      customUrl = url.ifEmpty { Public.baseUrl }
    }
  }

  fun replaceAlternativeBaseUrl(url: String): String {
    return if (alternativeBaseUrl.isEmpty()) url
    else url.replaceFirst(originalBaseUrl, alternativeBaseUrl)
  }

  val baseUrl: String
    get() {
      return if (this == Public && alternativeBaseUrl.isNotEmpty()) alternativeBaseUrl
      else originalBaseUrl
    }

  val isSecondaryDomain get() = alternativeBaseUrl.isNotEmpty()

  /**
   * Public (1) logs as prod, Stage (3) as stg, Luke (5) as dev.
   */
  fun getLoggingName() = when {
    this.environmentLevel <= Prod.environmentLevel -> "prod"
    this.environmentLevel <= Stage.environmentLevel -> "stg"
    this.environmentLevel <= Sandbox.environmentLevel -> "sandbox"
    else -> "dev"
  }
}
