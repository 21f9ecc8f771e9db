/*
 * Bundles unrelated UI actions into one Function0, chosen by caseValue and fed by five untyped
 * slots. Each constructor stores its arguments in first to fifth in a fixed layout, and invoke
 * casts the slots back to the types its branch expects, so a caseValue paired with the wrong
 * layout fails with a ClassCastException. Branch 0 returns a wrapped validation result and branch
 * 1 builds an o2_2. The rest act through snackbar messages, ViewModel calls, the camera permission
 * check or a rewarded ad, and return Unit.
 */
package app.flow

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import app.chat.WatchAdsUiState
import app.data.SnackbarController
import app.ui2.RewardAdCallback
import app.ui2.createCameraImageUri
import com.briroza.share.app.viewModels.ChangePassViewModel
import com.briroza.share.app.viewModels.StripeViewModel
import com.briroza.share.app.viewModels.WatchAdsViewModel
import com.google.android.gms.ads.rewarded.RewardedAd
import app.flow.o2_2
import app.flow.t0_2
import app.flow.w0_2
import java.util.Locale
import kotlinx.coroutines.launch

class ScreenActionFunction : Function0<Any?> {

    /**
     * Fixed to 0 or 1 by the typed constructors; the two generic constructors take it from the
     * caller.
     */
    val caseValue: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(first: t0_2, second: g1.q, third: g1.y_2, fourth: Locale, fifth: i1.e1_2<*>) {
        this.caseValue = 0
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Parameters arrive as fifth before fourth, so the Locale lands in the slot named fourth,
     * which is where branch 1 reads it.
     */
    constructor(first: Long?, second: Long?, third: xc.g_2, fifth: w0_2, fourth: Locale) {
        this.caseValue = 1
        this.first = first
        this.second = second
        this.third = third
        this.fifth = fifth
        this.fourth = fourth
    }

    /**
     * Layout with i1.e1_2 values in fifth and second, matching the reads in branch 2 and the
     * default branch.
     */
    constructor(first: Any?, fifth: i1.e1_2<*>, second: i1.e1_2<*>, third: Any?, fourth: Any?, caseValue: Int) {
        this.caseValue = caseValue
        this.first = first
        this.fifth = fifth
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Layout with i1.e1_2 values in fifth and fourth, matching the reads in branches 3 and 4.
     */
    constructor(first: Any?, second: Any?, fifth: i1.e1_2<*>, third: Any?, fourth: i1.e1_2<*>, caseValue: Int) {
        this.caseValue = caseValue
        this.first = first
        this.second = second
        this.fifth = fifth
        this.third = third
        this.fourth = fourth
    }

    override fun invoke(): Any? {
        when (caseValue) {

            0 -> {

                // The typed text goes through calendar.j with dateFormat.c and the locale, that
                // result goes to validator.a, and the branch returns what i1.v_2.y makes of it.
                val validator = first as t0_2
                val calendar = second as g1.q
                val dateFormat = third as g1.y_2
                val locale = fourth as Locale
                val textState = fifth as i1.a3_2<*>

                // Validation message for the typed text, empty while nothing is typed
                return i1.v_2.y(
                    if ((textState.value as m3.x_2).a.o.length > 0)
                        validator.a(calendar.j((textState.value as m3.x_2).a.o, dateFormat.c, locale), locale)
                    else
                        ""
                )
            }


            1 -> {

                val start = first as Long?
                val end = second as Long?
                val range = third as xc.g_2
                val colors = fifth as w0_2
                val locale = fourth as Locale

                // The fourth argument to o2_2 is always 0 here.
                return o2_2(start, end, range, 0, colors, locale)
            }


            2 -> {

                val vm = first as StripeViewModel
                val cardName = fifth as i1.e1_2<String>
                val cardNumber = second as i1.e1_2<String>
                val cvc = third as i1.e1_2<String>
                val expiry = fourth as i1.e1_2<String>

                // Checks run in order and stop at the first failure, so at most one message shows
                // per call, and expiry must be exactly four characters.
                when {

                    cardName.value.isEmpty() -> {
                        SnackbarController.emitMessage("Enter name on card")
                    }

                    cardNumber.value.isEmpty() -> {
                        SnackbarController.emitMessage("Enter card number")
                    }

                    cvc.value.isEmpty() -> {
                        SnackbarController.emitMessage("Enter card cvv")
                    }

                    expiry.value.length != 4 -> {
                        SnackbarController.emitMessage("Enter Date MM/YY")
                    }

                    else -> {

                        // Expiry is typed as MMYY
                        val expMonth = expiry.value.take(2).toIntOrNull()
                        // Example: "0127" gives month 1 and year 27, sent as 2027, while "ab12"
                        // makes the month null and shows Invalid Date.
                        val expYear = expiry.value.takeLast(2).toIntOrNull()

                        if (expMonth == null || expYear == null) {
                            SnackbarController.emitMessage("Invalid Date")
                        } else {

                            // Values are read now, before the launch, so saveCard gets what the
                            // fields held at this call.
                            val number = cardNumber.value
                            val name = cardName.value
                            val year = expYear + 2000
                            val cvv = cvc.value

                            // Runs in viewModelScope, so it is cancelled with the ViewModel, and
                            // invoke returns Unit before saveCard finishes.
                            vm.viewModelScope.launch {

                                vm.saveCard(
                                    cardNumber = number,
                                    nameOnCard = name,
                                    expMonth = expMonth,
                                    expYear = year,
                                    cardCvv = cvv
                                )

                            }
                        }
                    }
                }

                return Unit
            }


            3 -> {

                val dialogRef = first as x2.e2_2?
                val vm = second as ChangePassViewModel
                val old = fifth as i1.e1_2<String>
                val new = third as i1.e1_2<String>
                val confirm = fourth as i1.e1_2<String>

                // For a non-null dialogRef, its a() runs before changePassword; the three texts
                // are sent without any checks in this branch.
                if (dialogRef != null) {
                    (dialogRef as x2.h1_2).a()
                }
                vm.changePassword(
                    old.value,
                    new.value,
                    confirm.value
                )

                return Unit
            }


            4 -> {

                val context = first as Context
                val launcher = second as e.o_2<String>
                val hasPermission = fifth as i1.e1_2<Boolean>
                val cameraLauncher = third as e.o_2<Uri>
                val imageUri = fourth as i1.e1_2<Uri?>

                // Reset to false on every call, before the permission check.
                hasPermission.value = false

                // When CAMERA is granted, createCameraImageUri gets cameraLauncher and imageUri;
                // otherwise the CAMERA permission string goes to launcher.a.
                if (context.checkSelfPermission(Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    context.createCameraImageUri(
                        cameraLauncher,
                        imageUri
                    )
                } else {
                    launcher.a(Manifest.permission.CAMERA, null)
                }

                return Unit
            }


            else -> {

                val activity = first as ComponentActivity?
                val adsState = fifth as i1.e1_2<WatchAdsUiState>
                val rewardedAd = second as i1.e1_2<RewardedAd?>
                val vm = third as WatchAdsViewModel
                val context = fourth as Context

                // The daily limit is checked before canWatchAds, so its message wins when both
                // apply; a null activity or a null rewardedAd does nothing.
                when {

                    adsState.value.limitReached -> {
                        SnackbarController.emitMessage("Your daily ad limit is reached")
                    }

                    !adsState.value.canWatchAds -> {
                        SnackbarController.emitMessage("First finish all your free messages then watch ads")
                    }

                    activity != null -> {

                        // The callback is attached before ad.show runs.
                        rewardedAd.value?.let { ad ->

                            ad.fullScreenContentCallback =
                                RewardAdCallback(
                                    context,
                                    vm,
                                    rewardedAd,
                                    adsState
                                )

                            ad.show(
                                activity,
                                com.google.android.material.button.a_2(vm, 10)
                            )
                        }

                    }
                }

                return Unit
            }
        }
    }
}
