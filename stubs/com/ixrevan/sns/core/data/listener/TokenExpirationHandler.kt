// Stand-in for the identity-verification SDK's token callback (the SDK is not served).
package com.ixrevan.sns.core.data.listener

interface TokenExpirationHandler {
    fun onTokenExpired(): String?
}
