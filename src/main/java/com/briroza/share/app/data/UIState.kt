/*
 * Load state for the UI: Loading and Empty carry nothing, Success carries data, and Failure
 * carries an optional throwable or error model.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.CommonModel

sealed interface UIState<out T> {
    object Loading : UIState<Nothing>
    object Empty : UIState<Nothing>
    data class Success<out T>(val data: T) : UIState<T>
    data class Failure<T>(val throwable: Throwable? = null, val error: CommonModel? = null) : UIState<T>
}
