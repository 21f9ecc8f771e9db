/*
 * Shows a screen where the user edits their display name and profile picture. It seeds the form
 * from the session in SessionViewModel, submits it through EditProfileViewModel.onSaveClick, and
 * reacts to that view model's uiState. On success it writes the returned user back into the
 * session, shows a snackbar and leaves the screen; on failure it shows the error and stays. A
 * bottom sheet offers two image sources: the gallery, or the camera behind a runtime permission
 * check. For the camera, launchCamera creates a FileProvider temp file and must publish its uri
 * before the camera opens, because the capture callback reads that uri.
 */
package com.briroza.share.app.screens

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import com.briroza.share.app.R
import com.briroza.share.app.data.UIState
import com.briroza.share.app.ui.theme.appFontFamily
import com.briroza.share.app.ui.theme.successGreen
import com.briroza.share.app.utils.AppSnackBarController
import com.briroza.share.app.utils.AppTextField
import com.briroza.share.app.utils.Logger
import com.briroza.share.app.utils.ProgressDialog
import com.briroza.share.app.viewModels.EditProfileViewModel
import com.briroza.share.app.viewModels.SessionViewModel
import java.io.File

/**
 * Both view models default to Hilt instances scoped to the current navigation destination, so the
 * session and the save request come from separate view models.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditProfileScreen(
    navController: NavHostController,
    viewModel: SessionViewModel= hiltViewModel(),
    viewModelProfile: EditProfileViewModel = hiltViewModel()
) {

    // The lifecycle-aware collection stops updating while the screen is below the STARTED state,
    // so session changes arrive only while it is visible.
    val userSession by viewModel.userSessionData.collectAsStateWithLifecycle()
    // This runs on every recomposition, so it logs the whole session object each time the screen
    // redraws.
    Logger.e("profilePicUrl: $userSession ")

    // remember uses the initial value only on the first composition; later session changes reach
    // the field through the LaunchedEffect below.
    var nameState by remember { mutableStateOf(userSession.name) }
    // A null value means no new picture was chosen; the preview then falls back to the session
    // picture, and onSaveClick receives null.
    var imageUri by remember { mutableStateOf<Uri?>(null) }
    var showSheet by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val sheetState = rememberModalBottomSheetState()

    // rememberSaveable keeps the pending camera uri if the activity is recreated while the camera
    // app is in front, since Uri is Parcelable.
    var cameraUri by rememberSaveable { mutableStateOf<Uri?>(null) }

    val cameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success && cameraUri != null) {
            // The preview updates only on a successful capture, so a cancelled shot never shows
            // the empty temp file.
            imageUri = cameraUri
        }
    }

    // Keyed on the session name, this overwrites any typed text whenever the stored name changes,
    // such as when the session first loads.
    LaunchedEffect(userSession.name) {
        nameState = userSession.name
    }


    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            // When permission is granted, this takes the same path as the direct camera launch in
            // the sheet.
            launchCamera(context, cameraLauncher) { uri ->
                cameraUri = uri
            }
        } else {
            // On denial, the picture is left unchanged and only a toast is shown.
            Toast.makeText(
                context,
                "Camera permission is required to take a photo",
                Toast.LENGTH_LONG
            ).show()
        }
    }



    // GetContent returns null when the picker is cancelled, so the current preview is kept.
    val galleryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri -> if (uri != null) imageUri = uri }


    val uiState by viewModelProfile.uiState.collectAsState()

    // Only the Loading state shows the blocking progress dialog; every other state hides it.
    val isLoading = uiState is UIState.Loading

    // Global loader
    ProgressDialog(isLoading, false)

    // Handle success/failure
    LaunchedEffect(uiState) {
        // The effect restarts whenever a new state value arrives, so resetState is needed after
        // each outcome; otherwise the same result could not be told apart from the next one.
        when (uiState) {
            is UIState.Success -> {
                // An explicit cast is needed because a delegated property cannot be smart-cast.
                val data = (uiState as UIState.Success).data
                // Missing fields get defaults before saving: a null profile becomes "" and a null
                // is_subscription becomes 0, and isLogin is forced to true.
                viewModelProfile.saveUserSession(
                    name = data.data.name,
                    username = data.data.user_name,
                    email = data.data.email,
                    id = data.data.id,
                    isLogin = true,
                    profile_pic = data.data.profile?:"",
                    is_subscription = data.data.is_subscription?:0,
                    age = data.data.dob
                )
                AppSnackBarController.show(
                    data.message,
                    successGreen
                )
                // The state is reset before leaving, so a later visit does not replay this success
                // and pop again.
                viewModelProfile.resetState()
                navController.popBackStack()
            }

            is UIState.Failure -> {
                val msg =
                    (uiState as UIState.Failure).throwable?.message ?: "Something went wrong"
                AppSnackBarController.show(msg)
                // The screen stays open with the user's edits intact, so they can retry.
                viewModelProfile.resetState()
            }

            else -> Unit
        }
    }

    Column(
        Modifier
            .background(Color.White)
            .fillMaxSize().padding(start = 6.dp, end = 6.dp, top =36.dp)
        , horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Back row
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Leaving here discards the local name and picture without saving.
            IconButton(onClick = { navController.popBackStack() } ) {

                Image(
                    painterResource(R.drawable.ic_back),
                    modifier = Modifier.size(20.dp),
                    contentDescription = "Back Button"
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = "Edit profile",
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
            // The weighted spacer takes up the rest of the row, keeping the title next to the back
            // icon.
            Spacer(Modifier.weight(1f))

        }

        Spacer(Modifier.height(28.dp))

        Box(contentAlignment = Alignment.BottomEnd) {
            // A newly picked image wins; otherwise the stored picture is used, with a blank string
            // turned into null. For example, with imageUri null and profilePic "", the model is
            // null and Coil draws the placeholder drawable.
            AsyncImage(
                model = imageUri?:userSession.profilePic.ifBlank { null },
                contentDescription = "Profile Image",
                modifier = Modifier
                    .requiredSize(140.dp)
                    .clip(CircleShape),
                placeholder = painterResource(R.drawable.ic_placeholder),
                error = painterResource(R.drawable.ic_placeholder),
                contentScale = ContentScale.Crop
            )
        }

        Spacer(modifier = Modifier.height(8.dp))
        // The clickable text only opens the source chooser; picking happens in the sheet below.
        Text(
            text = "Upload Image",
            modifier = Modifier.clickable { showSheet = true },
            color = Color(0xFF0272CF),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )

        Spacer(Modifier.height(40.dp))

        // Full Name
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Full Name",
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
            Spacer(Modifier.height(8.dp))

            AppTextField(
                value = nameState,
                onValueChange = { nameState = it },
                placeholder = "Enter your name",
                modifier = Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                ),
                leadingIcon = painterResource(R.drawable.ic_full_name)
            )
        }

        Spacer(modifier = Modifier.height(25.dp))

        // Save Button
        Button(
            onClick = { viewModelProfile.onSaveClick(nameState.trim(),imageUri) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp).height(56.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0272CF))
        ) { Text("Save") }

        Spacer(Modifier.height(24.dp))
    }

    // The sheet is composed only while showSheet is true, and a dismiss gesture resets that flag.
    if (showSheet) {
        ModalBottomSheet(
            onDismissRequest = { showSheet = false },
            sheetState = sheetState
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(
                    text = "Choose option",
                    style = MaterialTheme.typography.titleMedium
                )

                Spacer(Modifier.height(24.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Image(
                            painter = painterResource(R.drawable.ic_camera_),
                            contentDescription = stringResource(R.string.camera),
                            modifier = Modifier
                                .size(48.dp)
                                .padding(10.dp).clickable {

                                    // The sheet is hidden before the camera or permission dialog
                                    // opens, so it is not still shown on return.
                                    showSheet = false
                                    // The permission is checked at click time because the user can
                                    // revoke it in settings between visits.
                                    val hasCameraPermission = context.checkSelfPermission(
                                        Manifest.permission.CAMERA
                                    ) == PackageManager.PERMISSION_GRANTED

                                    if (hasCameraPermission) {
                                        launchCamera(context, cameraLauncher) { uri ->
                                            cameraUri = uri
                                        }
                                    } else {
                                        // The result arrives in permissionLauncher's callback,
                                        // which opens the camera only if permission was granted.
                                        permissionLauncher.launch(Manifest.permission.CAMERA)

                                    }

                                }

                        )
                        Text(text = stringResource(R.string.camera))
                    }
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Image(
                            painter = painterResource(R.drawable.ic_gallery_),
                            contentDescription = stringResource(R.string.gallery),
                            modifier = Modifier
                                .size(48.dp)
                                .padding(10.dp).clickable {
                                    showSheet=false
                                    galleryLauncher.launch("image/*")

                                }
                        )
                        Text(text = stringResource(R.string.gallery))
                    }
                }
                Spacer(Modifier.height(32.dp))
            }
        }
    }
}

// ---------- Camera helper ----------
private fun launchCamera(
    context: Context,
    launcher: ManagedActivityResultLauncher<Uri, Boolean>,
    onUriCreated: (Uri?) -> Unit
) {
    // createTempFile adds a unique part between the "camera_" prefix and the ".jpg" suffix, so
    // captures do not overwrite each other. The file stays empty until the camera writes to it.
    val file = File.createTempFile("camera_", ".jpg", context.cacheDir)
    // FileProvider turns the file into a content uri that the camera app can write to. The
    // authority must match a provider declared for the package, and getUriForFile throws if the
    // cache directory is not among that provider's configured paths.
    val uri = FileProvider.getUriForFile(
        context,
        "${context.packageName}.fileprovider",
        file
    )
    // The uri is handed to the caller before launch, so cameraUri is already set when the
    // TakePicture result callback runs.
    onUriCreated(uri)
    launcher.launch(uri)
}
