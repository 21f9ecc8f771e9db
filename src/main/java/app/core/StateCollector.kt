/*
 * Acts as a single FlowCollector whose emit is routed by tag, and each tag expects its own target
 * type and value type. Most tags copy app.api.Result values into a view model's uiState, turning
 * failures into user-visible messages with fallbacks. The remaining tags refresh launcher state,
 * show session-expiry messages, store an auth token, forward a snackbar message, start stylus
 * handwriting, or pass a float to a listener. target and value must match the tag, otherwise the
 * casts throw ClassCastException.
 */
package app.core

import android.os.Build
import androidx.lifecycle.lifecycleScope
import app.api.Failure
import app.api.Idle
import app.api.Loading
import app.api.Result
import app.api.Success
import app.auth.AuthInterceptor
import app.chat.ChatScreenState
import app.chat.ContentStyle
import app.data.AccountDisabled
import app.data.InvalidToken
import app.data.ModelException
import app.data.SessionEvent
import app.data.SnackbarMessage
import com.briroza.share.app.MainActivity
import com.briroza.share.app.R
import com.briroza.share.app.modelClass.responseModel.ReportListModel
import com.briroza.share.app.viewModels.ChangePassViewModel
import com.briroza.share.app.viewModels.ChatViewModel
import com.briroza.share.app.viewModels.EditProfileViewModel
import com.briroza.share.app.viewModels.ForgotPasswordViewModel
import com.briroza.share.app.viewModels.HelpViewModel
import com.briroza.share.app.viewModels.LoginViewModel
import com.briroza.share.app.viewModels.ReportsViewModel
import com.briroza.share.app.viewModels.SignupViewModel
import app.flow.v6_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import x0.j_2
import x2.v1_2

class StateCollector(
    val target: Any,
    val tag: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (tag) {
            0 -> {
                val viewModel = target as CoroutineLauncher
                // The emitted value is ignored; a refresh is requested only while the cached state
                // has not reached a FinalState.
                if (viewModel.stateCache.currentState() !is FinalState) {
                    CoroutineLauncher.refreshState(viewModel, true)
                }
            }

            1 -> {
                val failure = value as SessionEvent
                val hostActivity = target as MainActivity
                // Any other SessionEvent subtype is ignored.
                when (failure) {
                    is InvalidToken -> {
                        // Both session cases launch the same block with argument 26; only the
                        // string resource differs.
                        val message = hostActivity.getString(R.string.invalid_token_please_log_in_again)
                        hostActivity.lifecycleScope.launch(
                            block = a0.c_2(message, hostActivity, null, 26)
                        )
                    }

                    is AccountDisabled -> {
                        val message = hostActivity.getString(R.string.your_account_is_disabled_by_admin)
                        hostActivity.lifecycleScope.launch(
                            block = a0.c_2(message, hostActivity, null, 26)
                        )
                    }
                }
            }

            // Each emitted string replaces the interceptor's token.
            2 -> {
                (target as AuthInterceptor).token = value as String
            }

            3 -> {
                (target as v6_2).a(value as SnackbarMessage)
            }

            4 -> {
                val result = value as Result
                // The suspending emit waits on uiState. A Failure keeps its throwable only when it
                // is a ModelException and otherwise carries null. Loading and Idle are dropped.
                val state = (target as ChangePassViewModel).uiState
                when (result) {
                    is Success -> state.emit(Success(result.data))
                    is Failure -> state.emit(Failure(result.throwable as? ModelException))
                    else -> Unit
                }
            }

            5 -> {
                val result = value as Result
                val viewModel = target as ChatViewModel
                val state = viewModel.uiState
                when (result) {
                    is Success -> {
                        // On success, loading is cleared and the content is marked UPDATED first,
                        // so the refresh below reads its coordinates from the updated state.
                        state.value = (state.value as ChatScreenState).copy(
                            isLoading = false,
                            contentStyle = ContentStyle.UPDATED,
                        )
                        viewModel.refreshForLocation(
                            (state.value as ChatScreenState).locationState.latitude,
                            (state.value as ChatScreenState).locationState.longitude,
                            true
                        )
                    }

                    is Failure -> {
                        val throwable = result.throwable
                        // The message falls back in order: the exception's message, then the
                        // unknown_error string. A ModelException with a null message reaches the
                        // same string, because throwable?.message is also null.
                        val message = (throwable as? ModelException)?.message
                            ?: throwable?.message
                            ?: viewModel.context.getString(R.string.unknown_error)
                        state.value = (state.value as ChatScreenState).copy(
                            isLoading = false,
                            errorMessage = message,
                        )
                    }

                    else -> Unit
                }
            }

            6 -> {
                val result = value as Result
                // Same mapping as tag 4, for the edit-profile state.
                val state = (target as EditProfileViewModel).uiState
                when (result) {
                    is Success -> state.emit(Success(result.data))
                    is Failure -> state.emit(Failure(result.throwable as? ModelException))
                    else -> Unit
                }
            }

            7 -> {
                val result = value as Result
                val state = (target as ForgotPasswordViewModel).uiState
                // The state is written directly instead of emitted, so this never suspends.
                when (result) {
                    is Success -> state.value = Success(result.data)
                    is Failure -> {
                        val throwable = result.throwable
                        val message = (throwable as? ModelException)?.message
                            ?: throwable?.message
                            ?: "Registration failed"
                        // Only the message survives; the original exception type and stack trace
                        // are replaced by a plain Throwable.
                        state.value = Failure(Throwable(message))
                    }

                    else -> Unit
                }
            }

            8 -> {
                val result = value as Result
                val state = (target as HelpViewModel).uiState
                // Every Result is passed through unchanged, including Loading and Idle.
                state.value = result
            }

            9 -> {
                val result = value as Result
                val viewModel = target as LoginViewModel
                val state = viewModel.uiState
                when (result) {
                    is Success -> state.value = Success(result.data)
                    is Failure -> {
                        val throwable = result.throwable
                        // The account-disabled check runs first, so its localized string takes
                        // priority over any exception message.
                        val message = if (LoginViewModel.isAccountDisabled(viewModel, throwable)) {
                            viewModel.context.getString(R.string.your_account_is_disabled_by_admin)
                        } else {
                            (throwable as? ModelException)?.message
                                ?: throwable?.message
                                ?: "Login failed"
                        }
                        state.value = Failure(Throwable(message))
                    }

                    else -> Unit
                }
            }

            10 -> {
                val result = value as Result
                val state = (target as ReportsViewModel).uiState
                // Used as an expression, this when must cover all four Result types. Success data
                // must be a ReportListModel, and a null list becomes an empty list.
                state.value = when (result) {
                    is Success -> Success((result.data as ReportListModel).getData() ?: emptyList())
                    is Failure -> Failure(result.throwable)
                    is Loading -> Loading
                    is Idle -> Idle
                }
            }

            11 -> {
                val result = value as Result
                val state = (target as SignupViewModel).uiState
                when (result) {
                    is Success -> state.value = Success(result.data)
                    is Failure -> {
                        val throwable = result.throwable
                        val message = (throwable as? ModelException)?.message
                            ?: throwable?.message
                            ?: "Registration failed"
                        // Same fallback chain as tag 7, ending in "Registration failed".
                        state.value = Failure(Throwable(message))
                    }

                    else -> Unit
                }
            }

            12 -> {
                val handle = target as j_2
                // startStylusHandwriting needs API level 34; on older devices this emission does
                // nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    handle.a().startStylusHandwriting(handle.b)
                }
            }

            else -> {
                // Reached by every tag above 12; the value must be a Number, which is narrowed to
                // Float.
                val value = (value as Number).toFloat()
                val listener = target as v1_2
                listener.n.i(value)
            }
        }
    }
}
