/*
 * Runs one of eighteen numbered actions chosen by kind, casting the three captured values to
 * whatever types that action expects, so a mismatched kind and value set fails with a
 * ClassCastException. Some actions work on layout or composition state, such as draining pending
 * rect requests, swapping composer fields for a nested pass, or rebuilding a list of entries.
 * Others handle screen events: they check form input and either post a Failure to a view model's
 * uiState or launch a coroutine job in its viewModelScope. The last two actions, and any kind
 * above 17, hand their values straight to helper calls.
 */
package app.actions

import app.ui.a5_2
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope

import com.briroza.share.app.R
import com.briroza.share.app.modelClass.requestModel.AddOwnerRequest
import com.briroza.share.app.modelClass.requestModel.ForgotPasswordRequest
import com.briroza.share.app.modelClass.responseModel.SubscriptionData
import com.briroza.share.app.routes.PaymentMethod
import com.briroza.share.app.viewModels.ChatViewModel
import com.briroza.share.app.viewModels.EditProfileViewModel
import com.briroza.share.app.viewModels.ForgotPasswordViewModel
import com.briroza.share.app.viewModels.HelpViewModel
import com.briroza.share.app.viewModels.LoginViewModel
import com.briroza.share.app.viewModels.SubscriptionViewModel

import app.actions.a0_2
import app.actions.t_2
import app.actions.u3_2
import app.actions.w_2

import app.flow.a4_2
import app.flow.l6_2
import app.flow.m6_2
import app.flow.m8_2
import app.flow.p7_2
import app.flow.q7_2

import java.io.File
import java.io.FileOutputStream
import java.util.NoSuchElementException
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update

import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.connection.ConnectPlan

import app.api.Failure
import app.chat.AddOwnerJob
import app.chat.SubscriptionUiState
import app.chat.ViewModelActionContinuation
import app.data.SnackbarController

/**
 * Runs one of several actions, selected by [kind], on the three captured values.
 */
class ActionRunner(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Function0<Any?> {

    /**
     * Fixes kind to 5, whose branch reads the composer, change list and scope from first, second
     * and third; marker is not kept.
     */
    constructor(composer: i1.u_2, changeList: j1.a_2, scope: i1.l2_2, marker: i1.b1) :
        this(composer, changeList, scope, 5)

    /**
     * Fixes kind to 2, whose branch passes density and both callbacks to p7_2.
     */
    constructor(density: t3.c_2, callback: Function1<*, *>, otherCallback: Function1<*, *>) :
        this(density, callback, otherCallback, 2) {
        q7_2.StartToEnd
    }

    /**
     * Most branches return Unit, branch 1 always returns true, branch 7 returns null when no rect
     * is found, and branches 2, 4, 6, 16 and 17 return whatever their final call returns.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val node = first as a0_2
                val state = second as u3_2
                val target = third as t_2
                val requests = node.F
                // Works from the end of the request vector, one entry per pass, and stops either
                // when the vector has no entries left or when an entry's rect fails the P0 check,
                // so the entries not yet reached stay queued for a later call.
                while (true) {
                    val vector = requests.a
                    var size = vector.p
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val rect = (vector.n[size] as w_2).a.invoke() as c2.c_2?
                    val proceed = if (rect == null) true else a0_2.P0(node, rect, 0L, 0L, 3)
                    if (!proceed) {
                        break
                    }
                    val queue = requests.a
                    (queue.k(queue.p - 1) as w_2).b.resume(Unit)
                }
                // G stays set unless E yields a non-null rect that also passes P0, so a failed
                // check is tried again on the next invocation.
                if (node.G) {
                    val rect = node.E.invoke() as c2.c_2?
                    if (rect != null && a0_2.P0(node, rect, 0L, 0L, 3)) {
                        node.G = false
                    }
                }
                // Runs after the queue and flag handling, so O0 sees the node after all resumed
                // requests have been processed.
                state.e = a0_2.O0(node, target, 0L)
                Unit
            }

            1 -> {
                val d = first as l6_2
                val coroutineScope = second as CoroutineScope
                val e = third as l6_2
                // The job is launched only when the predicate held in d.d.b accepts m6_2.Expanded;
                // in either case the branch returns true.
                if (d.d.b.invoke(m6_2.Expanded) as Boolean) {
                    dd.d0_2.w(coroutineScope, null, a4_2(e, null, 6), 3)
                }
                true
            }

            2 -> {
                val density = first as t3.c_2
                val callback = second as Function1<*, *>
                val otherCallback = third as Function1<*, *>
                // Builds a p7_2 in the Settled state from the density and both callbacks and
                // returns it.
                p7_2(q7_2.Settled, density, callback, otherCallback)
            }

            3 -> {
                val b = first as m8_2
                val coroutineScope2 = second as CoroutineScope
                val state = third as MutableState<Boolean>
                // The job is launched and the flag is cleared only when b.b() returns true;
                // otherwise the state is left as it is.
                if (b.b()) {
                    dd.d0_2.w(coroutineScope2, null, a5_2(b, null, 1), 3)
                    state.value = false
                }
                Unit
            }

            4 -> {
                val stateHolder = first as i1.i0_2
                val owner = second as i0.x_2
                val callbacks = third as i0.c_2
                val value = stateHolder.value as i0.i_2
                // The helper is built from owner.e.f.value and the holder's current value, read at
                // the moment of the call, and is then passed to i0.k along with owner, value and
                // callbacks.
                val helper = androidx.appcompat.widget.d0_2(owner.e.f.value as xc.g_2, value)
                i0.k(owner, value, callbacks, helper)
            }

            5 -> {
                val composer = first as i1.u_2
                val changeList = second as j1.a_2
                val scope = third as i1.l2_2
                // Swaps the change list, the composer scope, o, v_3 and the writer's e flag for
                // the nested work, and restores each one in its own finally block in the reverse
                // order, so composer and writer get their earlier values back even when the body
                // throws.
                val writer = composer.M
                val previousChangeList = writer.b
                try {
                    writer.b = changeList
                    val previousScope = composer.G
                    val previousO = composer.o
                    val previousV = composer.v_3
                    // Clears o and v_3 while scope is installed; the saved values come back in the
                    // finally block below.
                    composer.o = null
                    composer.v_3 = null
                    try {
                        composer.G = scope
                        val previousE = writer.e
                        try {
                            writer.e = false
                            throw NullPointerException()
                        } finally {
                            writer.e = previousE
                        }
                    } finally {
                        composer.G = previousScope
                        composer.o = previousO
                        composer.v_3 = previousV
                    }
                } finally {
                    writer.b = previousChangeList
                }
            }

            6 -> {
                val anchor = first as i1.a_2?
                val slotWriter = second as i1.p2_2
                val changes = third as j1.k0_2
                // With a null anchor the writer is not moved before its entries are collected.
                if (anchor != null) {
                    slotWriter.a(slotWriter.c(anchor) - slotWriter.t)
                }
                val entries = l3.y_2.i(slotWriter, null, slotWriter.t, null)
                val firstEntry = dc.m_2.c1(entries) as v1.b_2?
                val key = firstEntry?.b
                var items = changes.m(key)
                // Only when the first entry has a key and the change list for that key has items
                // is the list rebuilt: a new v1.b_2 carrying the child's a and that key is joined
                // with the result of P0(1, items).
                if (key != null && !items.isEmpty()) {
                    val child = dc.m_2.U0(items) as v1.b_2
                    val dropFirst = dc.m_2.P0(1, items)
                    items = dc.m_2.h1(dropFirst, tc.a_2.k0(v1.b_2(child.a, null, key)))
                }
                // The result wraps the change items combined with the collected entries.
                v1.a_2(dc.m_2.h1(items, entries))
            }

            7 -> {
                val adapter = first as l0.i_2
                val rect = l0.i_2.O0(adapter, second as w2.g1_2, third as a2.b_2)
                // A null rect from O0 makes the branch return null with no further work.
                if (rect != null) {
                    val container = adapter.B
                    // A zero H on the container is taken to mean it has not been placed yet, which
                    // is when the message is raised.
                    if (t3.l.a(container.H, 0L)) {
                        f0.b_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flipping both sign bits negates the two packed coordinates
                    rect.j(container.R0(rect, container.H, 0L) xor -0x7fffffff80000000L)
                } else {
                    null
                }
            }

            8 -> {
                first as o0.v1_2
                val range = second as h3.e_2
                val uriHandler = third as x2.j2_2
                val annotation = range.a as h3.m_2
                // Only annotations of type h3.l are opened; any other kind of annotation leaves
                // the branch with no effect.
                if (annotation is h3.l) {
                    try {
                        val url = annotation.a
                        (uriHandler as x2.s0_2).a(url)
                    } catch (ignored: IllegalArgumentException) {
                    }
                }
                Unit
            }

            9 -> {
                val chatViewModel = first as ChatViewModel
                val launcher = second as e.o_2
                val activity = third as Context
                // The view model is told before the settings screen is launched; the intent opens
                // app details for a package URI built from this context's package name.
                chatViewModel.onOpenAppSettings()
                launcher.a(
                    Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                        setData(
                            Uri.fromParts(
                                "package",
                                activity.getPackageName(),
                                null
                            )
                        )
                    },
                    null
                )
                Unit
            }

            10 -> {
                val editProfileViewModel = first as EditProfileViewModel
                val name = second as MutableState<*>
                val image = third as MutableState<*>
                // The name is trimmed before the blank check, so a name made only of spaces is
                // rejected with the enter_name message and no upload is built.
                val trim = (name.value as String).trim().toString()
                var imageUri = image.value as Uri?
                if (trim.isBlank()) {
                    val failure = Failure(
                        Throwable(
                            editProfileViewModel.resources.getString(R.string.enter_name)
                        )
                    )
                    editProfileViewModel.uiState.value = failure
                } else {
                    val requestBody = trim.toRequestBody("text/plain".toMediaTypeOrNull())
                    val fileHelper = editProfileViewModel.fileHelper
                    if (imageUri == null) {
                        // A missing image is replaced with Uri.EMPTY so the copy below still runs;
                        // when that copy throws, the exception is caught and no image part is
                        // sent.
                        imageUri = Uri.EMPTY
                    }
                    val context = fileHelper.context
                    val contentResolver = context.getContentResolver()
                    // The cache file name carries the current time in milliseconds, so each save
                    // writes a new upload_<millis>.jpg in the cache directory.
                    val fileName = "upload_" + System.currentTimeMillis() + ".jpg"
                    val file = File(context.getCacheDir(), fileName)
                    var uploadFile: File? = file
                    try {
                        val inputStream = contentResolver.openInputStream(imageUri)
                        if (inputStream != null) {
                            inputStream.use { input ->
                                FileOutputStream(file).use { fileOutputStream ->
                                    input.copyTo(fileOutputStream)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Clearing uploadFile drops the multipart part, so the request carries
                        // only the name body.
                        uploadFile = null
                    }
                    // The part uses the form field "profile", the cached file's name and an
                    // image/jpeg body read from that file.
                    val createFormData =
                        if (uploadFile == null) null else MultipartBody.Part.createFormData(
                            "profile",
                            uploadFile.getName(),
                            uploadFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
                        )
                    val addOwnerRequest = AddOwnerRequest(requestBody, createFormData)
                    // AddOwnerJob runs in viewModelScope with the name body and the optional image
                    // part.
                    dd.d0_2.w(
                        editProfileViewModel.viewModelScope,
                        null,
                        AddOwnerJob(editProfileViewModel, addOwnerRequest, null),
                        3
                    )
                }
                Unit
            }

            11 -> {
                val keyboardController = first as x2.e2_2?
                val forgotPasswordViewModel = second as ForgotPasswordViewModel
                val emailState = third as MutableState<*>
                // A null controller is skipped; validation runs whether or not the keyboard was
                // handled.
                if (keyboardController != null) {
                    (keyboardController as x2.h1_2).a()
                }
                val email = emailState.value as String
                val resources = forgotPasswordViewModel.resources
                // Checks run in order and the first failure wins; the pattern is matched on the
                // untrimmed text, so an address with a leading space fails as invalid.
                val errorMessage = if (email.isBlank()) {
                    resources.getString(R.string.enter_email)
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    resources.getString(R.string.enter_valid_email)
                } else {
                    null
                }
                if (errorMessage != null) {
                    val failure = Failure(
                        Throwable(errorMessage)
                    )
                    forgotPasswordViewModel.uiState.value = failure
                } else {
                    // The request gets the trimmed address, although validation ran on the
                    // untrimmed one.
                    val forgotPasswordRequest = ForgotPasswordRequest(email.trim().toString())
                    dd.d0_2.w(
                        forgotPasswordViewModel.viewModelScope,
                        null,
                        l0.h_2(
                            forgotPasswordViewModel,
                            forgotPasswordRequest,
                            null,
                            10
                        ),
                        3
                    )
                }
                Unit
            }

            12 -> {
                val helpViewModel = first as HelpViewModel
                val emailState = second as MutableState<*>
                val messageState = third as MutableState<*>
                val email = emailState.value as String
                val message = messageState.value as String
                val uiState = helpViewModel.uiState
                val resources = helpViewModel.resources
                // Checks run in order: blank email, then an invalid trimmed email, then a message
                // that is empty after trimming; the first match picks the resource id shown.
                val messageRes = if (email.isBlank()) {
                    R.string.enter_email
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email.trim().toString())
                        .matches()
                ) {
                    R.string.enter_valid_email
                } else if (message.trim().toString().length == 0) {
                    R.string.enter_message
                } else {
                    null
                }
                if (messageRes != null) {
                    val string = resources.getString(messageRes)
                    val failure = Failure(
                        Throwable(string)
                    )
                    uiState.value = failure
                } else if (!helpViewModel.networkMonitor.isConnected()) {
                    val failure = Failure(
                        Throwable(
                            resources.getString(R.string.no_internet_connection)
                        )
                    )
                    uiState.value = failure
                } else {
                    val viewModelScope = helpViewModel.viewModelScope
                    // Runs on Dispatchers.IO with the trimmed email but the message as typed.
                    dd.d0_2.w(
                        viewModelScope,
                        Dispatchers.IO,
                        ViewModelActionContinuation(
                            helpViewModel,
                            email.trim().toString(),
                            message,
                            null,
                            0
                        ),
                        2
                    )
                }
                Unit
            }

            13 -> {
                val selectedPriceState = first as MutableState<*>
                val subscriptionViewModel = second as SubscriptionViewModel
                val planId = third as String?
                val selectedPriceId = selectedPriceState.value as String?
                if (selectedPriceId != null) {
                    // A missing plan id defaults to "1".
                    val requestedPlanId = if (planId == null) "1" else planId
                    if (!subscriptionViewModel.networkMonitor.isConnected()) {
                        // When offline, only errorMessage is replaced on a copy of the current
                        // state, so the other fields keep their values.
                        subscriptionViewModel.uiState.update { state ->
                            state.copy(
                                errorMessage = subscriptionViewModel.resources.getString(R.string.no_internet_connection)
                            )
                        }
                    } else {
                        // The purchase job gets the plan id and the selected price id.
                        dd.d0_2.w(
                            subscriptionViewModel.viewModelScope,
                            null,
                            ViewModelActionContinuation(
                                subscriptionViewModel,
                                requestedPlanId,
                                selectedPriceId,
                                null,
                                3
                            ),
                            3
                        )
                    }
                } else {
                    // With no price selected, the user gets a snackbar message and no request is
                    // sent.
                    SnackbarController.showMessage(
                        "Please select a payment method first.",
                        0L,
                        6
                    )
                }
                Unit
            }

            14 -> {
                val loginViewModel = first as LoginViewModel
                val emailState = second as MutableState<*>
                val passwordState = third as MutableState<*>
                val email = emailState.value as String
                val password = passwordState.value as String
                val resources = loginViewModel.resources
                // Same order as the other forms: blank email, invalid email, blank password; only
                // the first failing check is reported.
                val errorMessage = if (email.isBlank()) {
                    resources.getString(R.string.enter_email)
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    resources.getString(R.string.enter_valid_email)
                } else if (password.isBlank()) {
                    resources.getString(R.string.enter_password)
                } else {
                    null
                }
                if (errorMessage != null) {
                    val failure = Failure(
                        Throwable(errorMessage)
                    )
                    loginViewModel.uiState.value = failure
                } else {
                    // The email and password are passed as typed, without trimming.
                    dd.d0_2.w(
                        loginViewModel.viewModelScope,
                        null,
                        ViewModelActionContinuation(
                            loginViewModel,
                            email,
                            password,
                            null,
                            1
                        ),
                        3
                    )
                }
                Unit
            }

            15 -> {
                val selectedPriceState = first as MutableState<*>
                val navController = second as w5.y_2?
                val uiState = third as MutableState<*>
                val selectedPriceId = selectedPriceState.value as String?
                if (selectedPriceId != null) {
                    // Linear search over the current plans; the first plan whose price_id equals
                    // the selection is used.
                    var match: Any? = null
                    val iterator = (uiState.value as SubscriptionUiState).subscriptionPlans.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if ((next as SubscriptionData).price_id == selectedPriceId) {
                            match = next
                            break
                        }
                    }
                    val plan = match as SubscriptionData?
                    var id = 1
                    if (plan != null) {
                        id = plan.id
                    }
                    // A null controller, or no selected price, leaves navigation untouched.
                    if (navController != null) {
                        w5.y_2.b(navController, PaymentMethod(id.toString()))
                    }
                }
                Unit
            }

            16 -> {
                val pinner = first as CertificatePinner
                val peerCertificates = second as List<*>
                val hostname = third as String
                // Returns the result of the pinner check for this hostname and certificate list.
                CertificatePinner.a(pinner, peerCertificates, hostname)
            }

            17 -> {
                val pinner = first as CertificatePinner
                val handshake = second as Handshake
                val address = third as Address
                // Returns the result of ConnectPlan.a for this pinner, handshake and address.
                ConnectPlan.a(pinner, handshake, address)
            }

            else -> {
                // Any kind other than 0 through 17 lands here.
                val task = first as q1.b_2
                val holder = second as androidx.lifecycle.l1_2
                val expectedTag = third as kotlin.jvm.internal.u_2

                // Runs the task before the counter update, so its work comes first.
                task.a()
                val counter: AtomicInteger = holder.p as q1.a_2
                val tag = expectedTag.n
                // Decrements the counter only while its 4-bit tag (bits 27-30) matches
                do {
                    val current = counter.get()
                } while (!counter.compareAndSet(current, if (current ushr 27 and 15 == tag) current - 1 else current))
                Unit
            }
        }
    }
}
