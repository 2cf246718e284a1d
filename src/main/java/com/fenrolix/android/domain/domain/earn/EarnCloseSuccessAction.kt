/*
 * An earn action with no payload; as an object, every dispatch reuses the same single instance.
 */
package com.fenrolix.android.domain.domain.earn

object EarnCloseSuccessAction : EarnAction()
