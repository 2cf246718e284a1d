// Stand-in for the identity-verification SDK's error mapper (the SDK is not served).
package com.ixrevan.sns.internal.core.common

interface ErrorMapper {
    fun map(throwable: Throwable): Throwable = throwable
}
