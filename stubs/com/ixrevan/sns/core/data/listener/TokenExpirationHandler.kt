// Stand-in for the KYC SDK's token expiration hook (the SDK core, com.ixrevan.sns.core, is not in the tree nor served).
package com.ixrevan.sns.core.data.listener

interface TokenExpirationHandler {
    fun onTokenExpired(): String?
}
