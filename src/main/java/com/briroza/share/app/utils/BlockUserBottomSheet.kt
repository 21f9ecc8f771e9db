/*
 * Shows a modal bottom sheet where the user picks one reason from a list of ReportingData entries
 * and submits it. When the picked entry is named "Other", a free-text field appears, and the
 * button stays disabled until that text is non-blank. The selected option and the typed text are
 * two separate pieces of Compose state, and the reason string sent out is built from them. A
 * submit sends the selected id and reason to onSubmit and then calls onDismiss. Dragging the sheet
 * away or tapping outside it calls only onDismiss.
 */
package com.briroza.share.app.utils

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briroza.share.app.modelClass.responseModel.ReportingData
import com.briroza.share.app.ui.theme.appFontFamily
import com.briroza.share.app.ui.theme.darkBlue

/**
 * ModalBottomSheet and rememberModalBottomSheetState are experimental Material3 APIs, so the
 * opt-in is required. The sheet appears only while show is true and options has at least one
 * entry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BlockUserBottomSheet(
    show: Boolean,
    title: String,
    options: List<ReportingData>,
    submitText: String,
    onSubmit: (Int?, String) -> Unit,
    onDismiss: () -> Unit
) {
    // Both early returns come before any remember call. While the sheet is hidden, its remembered
    // state leaves composition, so reopening starts with the first option selected and an empty
    // text field.
    if (!show) return
    if (options.isEmpty()) return

    // This sits in the composable body, so it runs on every recomposition while the sheet is
    // shown, not only when the sheet opens.
    Logger.e("BlockUserBottomSheet opened with ${options.size} options: $options")

    val sheetState = rememberModalBottomSheetState()

    // Keying on options resets the selection to the first entry whenever a list that is not equal
    // to the previous one arrives. Because of the empty check above, the starting value is never
    // null here.
    var selectedOption by remember(options) {
        mutableStateOf(options.firstOrNull())
    }

    // This state is not keyed, so typed text survives switching options. If the user types, picks
    // another reason and then returns to "Other", the earlier text is still there.
    var otherText by remember { mutableStateOf("") }
    // The match is exact and case-sensitive after trimming. " Other " matches, but "other" or
    // "Others" does not.
    val isOther =
        selectedOption?.name?.trim() == "Other"

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.White,
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {

        // imePadding keeps the content above the keyboard while the text field is focused.
        // verticalScroll lets a long option list scroll inside the sheet.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            /* ---------------- Title ---------------- */

            Text(
                text = title,
                modifier = Modifier.padding(vertical = 12.dp),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily
            )

            // The alpha byte 0x1A is 26/255, which gives roughly 10% black for a faint separator.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 24.dp),
                thickness = 0.9.dp,
                color = Color(0x1A000000)
            )

            /* ---------------- Radio List ---------------- */

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectableGroup()
                    .padding(top = 8.dp)
            ) {
                // Each row compares options with ==. If two entries are equal, both rows show as
                // selected, and tapping either one stores that value.
                options.forEach { option ->

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp)
                            .selectable(
                                selected = selectedOption == option,
                                onClick = { selectedOption = option },
                                role = Role.RadioButton
                            )
                            .padding(horizontal = 24.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = option.name,
                            modifier = Modifier.weight(1f),
                            color = Color.Black,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = appFontFamily
                        )

                        // onClick is null, so taps go only through the row's selectable modifier
                        // and there is just one click target per row.
                        RadioButton(
                            selected = (selectedOption == option),
                            onClick = null,
                            colors = RadioButtonDefaults.colors(
                                selectedColor = darkBlue,
                                unselectedColor = Color(0xFF9E9E9E)
                            )
                        )
                    }
                }
            }

            /* ---------------- Other Text Field ---------------- */

            if (isOther) {
                // The padding is applied after the 100dp height, so it falls inside that height.
                // That leaves about 68dp of vertical space for the field itself.
                OutlinedTextField(
                    value = otherText,
                    onValueChange = { otherText = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp)
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                    placeholder = { Text("Please specify the reason") },
                    maxLines = 4,
                    shape = RoundedCornerShape(16.dp),
                    colors = TextFieldDefaults.colors(
                        focusedIndicatorColor = darkBlue,
                        unfocusedIndicatorColor = Color(0xFFB0BEC5),
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                    )
                )
            }

            // This gap separates the list, or the text field when it is shown, from the submit
            // button.
            Spacer(modifier = Modifier.height(24.dp))

            /* ---------------- Submit Button ---------------- */

            val canSubmit =
                selectedOption != null &&
                        (!isOther || otherText.trim().isNotEmpty())

            Button(
                onClick = {
                    val selected = selectedOption
                    val payloadReason =
                        if (isOther) {
                            // This branch sends the trimmed text, so leading and trailing spaces
                            // never reach onSubmit. Text of only spaces is blank and would fall
                            // through to the fixed fallback string.
                            otherText.trim().ifBlank { null }
                                ?: "Other (no details provided)"
                        } else {
                            // For ordinary options, the option's display name itself becomes the
                            // reason string.
                            selected?.name ?: "No reason selected"
                        }

                    onSubmit(selected?.id, payloadReason)
                    onDismiss()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .padding(horizontal = 24.dp),
                enabled = canSubmit,
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = darkBlue
                )
            ) {
                // The label text comes from the caller, so the same sheet can be reused for
                // different actions.
                Text(
                    text = submitText,
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = appFontFamily
                )
            }

            // This extra space comes on top of the column's 16dp bottom padding, keeping the
            // button clear of the sheet's lower edge.
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}
