/*
 * Holds the KYC banner's fields, all defaulted so that an unset banner is disabled and blank.
 */
package com.fenrolix.auth.entities

data class KycBannerVO(
    val enable: Boolean = false,
    val message: String = "",
    val buttonText: String = "",
    val url: String = "",
    val isGracePeriod: Boolean = false,
) {
    companion object {
        val empty: KycBannerVO = KycBannerVO()
    }
}
