/*
 * Wraps a single action string, with no default or checks.
 */
package com.briroza.share.app.modelClass.requestModel

data class PauseResumeRequest(val action: String)
