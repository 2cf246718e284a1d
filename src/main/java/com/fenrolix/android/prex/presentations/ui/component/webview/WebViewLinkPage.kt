/*
 * Matches a page string to one of the known pages by its prefix, and marks which pages are final
 * destinations only.
 */
package com.fenrolix.android.prex.presentations.ui.component.webview

enum class WebViewLinkPage(
    val prefix: String,
) {
    Order("order:"),
    OrderLatest("order/latest"),
    Kyc("kyc"),
    Trade("trade"),
    SignIn("signin"),
    SharePerformance("sharePerformance"),
    Deposit("deposit"),
    Earn("earn"),
    Referrer("referrer"),
    UserAccount("user/account"),
    AssetsConvert("assets/convert"),
    UserProfile("user/profile"),
    SocialReferral("social-referral"),
    ;
    companion object {
        /**
         * Returns the first entry in declaration order whose prefix begins the page string, so
         * "order:42" gives Order, and an unmatched or empty string gives null.
         */
        fun fromPage(page: String): WebViewLinkPage? {
            return WebViewLinkPage.entries.find {
                page.startsWith(it.prefix)
            }
        }
    }

    /**
     * True only for AssetsConvert, and false for every other entry.
     */
    fun isFinalDestinationOnly(): Boolean {
        return when (this) {
            AssetsConvert -> true
            else -> false
        }
    }
}
