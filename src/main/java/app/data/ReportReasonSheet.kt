/*
 * Renders a report dialog body from state the caller owns. Tapping a reason row writes it into
 * selectedReason, and the optional text field writes into otherReasonText. Recomposition reads
 * both values back to mark the chosen row and to enable the button. On submit, the reason and text
 * go to onReasonChange before onSubmit runs; because the caller holds both MutableState objects,
 * it can preset or clear them between showings.
 */
package app.data

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppFonts
import com.briroza.share.app.modelClass.responseModel.ReportingData

// Content of the report bottom sheet: a list of reasons, an optional free-text field and a submit button.
class ReportReasonSheet(
    val title: String,
    val showOtherField: Boolean,
    val selectedReason: MutableState<ReportingData?>,
    val onReasonChange: (ReportingData, String) -> Unit,
    val onSubmit: () -> Unit,
    val reasons: List<ReportingData>,
    val otherReasonText: MutableState<String>,
    val label: String
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // imePadding lifts the content above the on-screen keyboard, and verticalScroll keeps the
        // lower rows and the button reachable when the keyboard or a long reason list leaves too
        // little height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(vertical = 12.dp),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.fontFamily
            )

            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 24.dp),
                thickness = 0.9.dp,
                color = Color(0x1A000000)
            )

            // selectableGroup marks the rows below as one single-choice group for accessibility
            // services, matching Role.RadioButton on each row.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectableGroup()
                    .padding(top = 8.dp)
            ) {
                // Rows follow list order; with an empty list no row can be tapped, so the button
                // stays disabled unless selectedReason was set beforehand.
                for (data in reasons) {
                    // The whole 56dp row is the click target: a tap stores this entry in
                    // selectedReason and replaces any earlier choice. The selected flag compares
                    // with ==, so every entry equal to the stored value shows as selected.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp)
                            .selectable(
                                selected = data == selectedReason.value,
                                onClick = { selectedReason.value = data },
                                role = Role.RadioButton
                            )
                            .padding(horizontal = 24.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val name = data.name
                        Text(
                            text = name,
                            modifier = Modifier.weight(1f),
                            color = Color.Black,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppFonts.fontFamily
                        )

                        // onClick is null, so the radio is only an indicator and taps are handled
                        // by the row's selectable modifier.
                        RadioButton(
                            selected = data == selectedReason.value,
                            onClick = null,
                            colors = RadioButtonDefaults.colors(
                                selectedColor = AppColors.primary,
                                unselectedColor = Color(0xFF9E9E9E)
                            )
                        )
                    }
                }
            }

            // otherReasonText keeps its text whichever reason row is chosen, so the text survives
            // switching between reasons.
            if (showOtherField) {
                OutlinedTextField(
                    value = otherReasonText.value,
                    onValueChange = { otherReasonText.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp)
                        .padding(horizontal = 24.dp, vertical = 12.dp),
                    placeholder = { Text(text = "Please describe the reason...", fontSize = 14.sp) },
                    maxLines = 4,
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        focusedBorderColor = AppColors.primary,
                        unfocusedBorderColor = Color(0xFFB0BEC5)
                    )
                )
            }

            Spacer(Modifier.height(24.dp))

            // Example: with a reason chosen and showOtherField true, "  abc " trims to "abc"
            // (length 3) and enables the button, while "   " trims to "" and disables it; with
            // showOtherField false, only the selection matters.
            val enabled = selectedReason.value != null &&
                (!showOtherField || otherReasonText.value.trim().toString().length > 0)

            Button(
                onClick = {
                    val reason = selectedReason.value
                    if (reason != null) {
                        // The state is read once into a local so the null check and the callback
                        // see the same reason; the text is passed trimmed, or as an empty string
                        // when the field is hidden.
                        onReasonChange(reason, if (showOtherField) otherReasonText.value.trim() else "")
                        // onSubmit runs after onReasonChange, so whatever onReasonChange records
                        // is already in place when submission proceeds.
                        onSubmit()
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .padding(horizontal = 24.dp),
                enabled = enabled,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary)
            ) {
                Text(text = label)
            }

            Spacer(Modifier.height(32.dp))
        }
    }
}
