/*
 * Shared Compose building blocks and one Android Keystore helper: a bottom sheet for picking a
 * reporting reason with optional free text, a confirmation sheet, a fading alert dialog, a status
 * badge, a top-aligned snackbar host, and a function that returns an AES key, creating it on first
 * use. Each composable draws nothing unless its visible flag is true, and it reports user actions
 * only through callbacks. The caller must set that flag to false itself, from onDismiss or
 * onSubmit, to hide a sheet. The key helper looks up a fixed alias before generating, so repeated
 * calls return the same key once it exists.
 */
package app.data

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties.BLOCK_MODE_GCM
import android.security.keystore.KeyProperties.ENCRYPTION_PADDING_NONE
import android.security.keystore.KeyProperties.KEY_ALGORITHM_AES
import android.security.keystore.KeyProperties.PURPOSE_DECRYPT
import android.security.keystore.KeyProperties.PURPOSE_ENCRYPT
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.appFontFamily
import com.briroza.share.app.R
import com.briroza.share.app.modelClass.responseModel.ReportingData
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableEntryException
import java.security.cert.CertificateException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * Process-wide nullable string with no synchronization; it starts as null on every process start
 * and keeps whatever a caller last stored.
 */
var tokenCache: String? = null

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BlockUserSheet(
    visible: Boolean,
    title: String,
    options: List<ReportingData>,
    submitText: String,
    onSubmit: (ReportingData?, String) -> Unit,
    onDismiss: () -> Unit
) {
    // Returning before any remember call means hiding the sheet drops its selection and typed
    // text, so reopening starts fresh; an empty option list shows nothing and onSubmit can never
    // fire.
    if (!visible || options.isEmpty()) return

    val sheetState = rememberModalBottomSheetState()
    // Keyed on the list, so passing a new list resets the choice to its first entry; the radio
    // buttons compare entries with ==, so data-class equality decides which one shows as selected.
    val selected = remember(options) { mutableStateOf(options.firstOrNull()) }
    // Not keyed on options, so typed text survives a list change while the sheet stays visible.
    val otherText = remember { mutableStateOf("") }

    // Exact, case-sensitive match after trimming: a name of " Other " reveals the text field, but
    // "other" does not.
    val showOther = selected.value?.name?.trim() == "Other"

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.White,
        dragHandle = {
            Box(
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .size(width = 40.dp, height = 4.dp)
                    .background(Color.LightGray, RoundedCornerShape(2.dp))
            )
        }
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(text = title, fontFamily = appFontFamily)
            options.forEach { option ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(
                        selected = selected.value == option,
                        onClick = { selected.value = option }
                    )
                    // A null name renders as an empty label, and its radio button still works.
                    Text(text = option.name.orEmpty())
                }
            }
            if (showOther) {
                TextField(
                    value = otherText.value,
                    onValueChange = { otherText.value = it }
                )
            }
            // The typed text is sent even when the chosen option no longer shows the field, for
            // example after the user types and then picks another reason; the button does not
            // close the sheet.
            Button(onClick = { onSubmit(selected.value, otherText.value) }) { Text(text = submitText) }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmDialog(
    visible: Boolean,
    icon: Painter,
    title: String,
    message: String,
    confirmText: String,
    cancelText: String = "Cancel",
    timeout: Long,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    if (!visible) return

    // Opens straight to full height instead of stopping half expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // With no drag handle, the sheet can still be dismissed by swiping or tapping the scrim, and
    // both paths call onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp),
        containerColor = Color.White,
        dragHandle = null
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Icon(painter = icon, contentDescription = null)
            Text(title)
            Text(message)
            Button(onClick = onConfirm) { Text(confirmText) }
            // Cancel shares onDismiss with swipe and scrim dismissal, so the caller cannot tell
            // these cases apart.
            TextButton(onClick = onDismiss) { Text(cancelText) }
        }
    }
}

@Composable
fun InfoDialog(visible: Boolean, compact: Boolean = false) {
    // The fade wraps the dialog, and the dialog ignores back presses and outside taps because its
    // dismiss handler is empty; only setting visible to false closes it.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {},
            title = { Text("Info") },
            text = { Text("") }
        )
    }
}

@Composable
fun SecureConnectionBadge() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, Color(0xFFD5DCD5), RoundedCornerShape(10.dp))
            .background(Color(0xFFEFF8F3), RoundedCornerShape(10.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_shield),
            contentDescription = "Secure connection",
            tint = Color(0xFF88C790)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = "Secure connection",
            color = Color(0xFF88C790),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
    }
}

@Composable
fun SnackbarContainer(snackbarHostState : SnackbarHostState) {
    // Keyed on Unit, this runs once when the container first enters composition and clears any
    // snackbar already showing; snackbars shown later are unaffected.
    LaunchedEffect(Unit) {
        snackbarHostState.currentSnackbarData?.dismiss()
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .offset { IntOffset(x = 0, y = 16.dp.roundToPx()) },
        contentAlignment = Alignment.TopCenter
    ) {
        SnackbarHost(hostState = snackbarHostState) { data ->
            Snackbar(snackbarData = data)
        }
    }
}

@Throws(
    IOException::class,
    InvalidAlgorithmParameterException::class,
    KeyStoreException::class,
    NoSuchAlgorithmException::class,
    NoSuchProviderException::class,
    UnrecoverableEntryException::class,
    CertificateException::class
)
fun getOrCreateTokenKey(): SecretKey {
    // An AndroidKeyStore instance must be loaded, with a null parameter, before any entry can be
    // read.
    val ks = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    // The safe cast yields null when the alias is missing or holds a non-secret entry, and either
    // case falls through to generating a key under the same alias.
    val entry = ks.getEntry("couponshare_token_key", null) as? KeyStore.SecretKeyEntry
    if (entry != null) return entry.secretKey
    val kg = KeyGenerator.getInstance(KEY_ALGORITHM_AES, "AndroidKeyStore")
    // GCM with no padding; keystore keys require randomized encryption by default, so callers must
    // let the Cipher choose the IV and store it for decryption.
    kg.init(
        KeyGenParameterSpec.Builder("couponshare_token_key", PURPOSE_ENCRYPT or PURPOSE_DECRYPT)
            .setBlockModes(BLOCK_MODE_GCM)
            .setEncryptionPaddings(ENCRYPTION_PADDING_NONE)
            .build()
    )
    // The returned SecretKey is a handle to key material held by the keystore, and later calls
    // find it through the lookup above.
    return kg.generateKey()
}
