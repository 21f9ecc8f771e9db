/*
 * Tests buying a plan, saving and removing cards, managing a subscription, and the referral free
 * plan. PaymentLauncher.result decides how a payment confirmation ends: the value stored there
 * when each test starts is captured as unpaid, paid() replaces it with a lambda that returns
 * Completed, and @After restores the captured value before closing the scenario. Network access is
 * set through the ConnectivityManager shadow, online before each test and removed with
 * network(null). Cards and referrals are created through backend posts before the app is launched,
 * so the screens load them on first display.
 */
package com.briroza.share.app

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso
import com.briroza.share.app.modelClass.requestModel.SignupRequest
import com.briroza.share.app.modelClass.responseModel.LoginModel
import com.briroza.share.app.utils.UserDataStore
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Buying a plan, cards, managing a subscription, the free (referral) plan. */
class PaymentsTest : AppTest() {

    /**
     * Captured when the test instance is built, before any test changes it, so backToUnpaid can
     * restore it; the field is shared, so a paid result would otherwise carry into later tests.
     */
    private val unpaid = PaymentLauncher.result

    /**
     * Gives the active network the INTERNET capability before each test.
     */
    @Before
    fun online() = network(ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })

    /**
     * With null the active network reports no capabilities, which the offline test uses.
     */
    private fun network(capabilities: NetworkCapabilities?) = context.getSystemService(ConnectivityManager::class.java)!!
        .let { shadowOf(it).setNetworkCapabilities(it.activeNetwork, capabilities) }

    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun backToUnpaid() {
        PaymentLauncher.result = unpaid
        scenario?.close()
    }

    private fun paid() {
        // Every payment confirmation after this call returns Completed.
        PaymentLauncher.result = { PaymentResult.Completed }
    }

    /**
     * generate-add-card is called before add-card; nanoTime keeps each payment method id unique,
     * and last4 ends it, as in pm_card_visa_<nanos>_4242.
     */
    private fun saveCard(token: String, last4: String = "4242") {
        post("generate-add-card", emptyMap<String, String>(), token)
        post("add-card", mapOf("payment_method_id" to "pm_card_visa_${System.nanoTime()}_$last4"), token)
    }

    private fun referFriend(user: LoginModel) = System.nanoTime().let {
        post("sign_up", SignupRequest("Friend", "f$it", "f$it@example.com", "Passw0rd!", "Passw0rd!", "01-01-1990", user.data.referral_code))
    }

    /** A tap through the node's click action (scrolled into view where it scrolls): a button may sit under the bottom bar. */
    private fun click(text: String) = compose.onNode(hasText(text) and hasClickAction())
        .apply { runCatching { performScrollTo() } }.performSemanticsAction(SemanticsActions.OnClick)

    /**
     * Waits for "Watch Ads" as the sign that home is shown, then opens the Account tab and the
     * given item in it.
     */
    private fun openAccount(item: String) {
        scenario = launch()
        waitForText("Watch Ads")
        click("Account")
        waitForText(item)
        click(item)
    }

    /**
     * Goes from the plan list to the payment method screen, which is ready once its add-card
     * button shows.
     */
    private fun openPaymentMethod() {
        openAccount("View Plans")
        waitForText("Lifetime Premium")
        click("Continue to Payment")
        waitForText("+ Add new Card")
    }

    /**
     * The index counts text fields in semantics order; on the card form 0 is the name, 1 the
     * number, 2 the CVV and 3 the expiry.
     */
    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    /**
     * Waits until no node shows the text; waitUntil throws after 10 seconds.
     */
    private fun gone(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    @Test
    fun payingForAPlanFailsUnpaidAndSubscribesOncePaid() {
        saveCard(signIn("Payer").auth_token)
        openPaymentMethod()
        // The card saved through the backend is listed by its last four digits.
        waitForText("Card Number ending with 4242")
        click("Complete Payment")
        // Still unpaid, the confirmation fails and the stored premium flag stays 0.
        waitForText("Payment not completed")
        assertEquals(0, runBlocking { UserDataStore(context).userSessionFlow.first().isPremium })

        paid()
        // The same button again, now that the payment completes.
        click("Complete Payment")
        waitForText("Subscription successful")
        gone("Complete Payment")
        // The first value of the session flow shows the premium flag now set to 1.
        assertEquals(1, runBlocking { UserDataStore(context).userSessionFlow.first().isPremium })
    }

    @Test
    fun offlineThePlansSayThereIsNoInternet() {
        signIn("Offline")
        // The network is removed before launch, so loading the plans finds no internet.
        network(null)
        openAccount("View Plans")
        waitForText("Failed to load plans: No internet connection")
        compose.onNodeWithText("Continue to Payment").assertIsNotEnabled()
    }

    @Test
    fun aCardIsSavedOnlyOnceConfirmedAndDeletingTheChosenOneChoosesAnother() {
        saveCard(signIn("Holder").auth_token, "5555")
        openPaymentMethod()
        click("+ Add new Card")
        waitForText("Save Card")
        // Name, number, CVV and expiry typed into fields 0 to 3 in order.
        listOf("Ann Lee", "4242424242424242", "123", "1230").forEachIndexed { i, text -> field(i).performTextInput(text) }
        click("Save Card")
        // The card is not saved while the confirmation fails.
        waitForText("Payment not completed")

        paid()
        click("Save Card")
        waitForText("Card added successfully")
        waitForText("Card Number ending with 4242")
        // One node for the card shows it was saved once, although Save was tapped twice.
        compose.onAllNodesWithText("Card Number ending with 4242").assertCountEquals(1)
        compose.onAllNodesWithContentDescription("Selected").assertCountEquals(1) // the first card, by default
        // Removes the first card in the list, the selected one; the wait below expects another
        // card to be selected afterwards.
        compose.onAllNodesWithContentDescription("Remove Card")[0].performClick()
        gone("Card Number ending with 5555")
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Selected").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theCardFormChecksItsFieldsInOrderAndFormatsNumberAndExpiry() {
        signIn("Checker")
        openPaymentMethod()
        click("+ Add new Card")
        waitForText("Save Card")
        // Each pair is the text typed into field i and the message the next Save then shows for
        // the following empty field.
        val steps = listOf("Ann Lee" to "Enter card number", "4242424242424242" to "Enter card cvv", "123" to "Enter Date MM/YY")
        click("Save Card")
        waitForText("Enter name on card")
        steps.forEachIndexed { i, (text, message) ->
            field(i).performTextInput(text)
            click("Save Card")
            waitForText(message)
        }
        field(1).performTextInput("9") // a 17th digit is refused
        // The sixteen digits are shown in groups of four.
        field(1).assert(hasText("4242 4242 4242 4242"))
        field(3).performTextInput("12a")
        // Letters are not refused; a slash follows the first two characters, so "12a" shows as
        // "12/a".
        field(3).assert(hasText("12/a"))
        // Adds "b" to the expiry, which the tap below rejects as an invalid date.
        field(3).performTextInput("b")
        click("Save Card")
        waitForText("Invalid Date")
    }

    @Test
    fun aMonthlySubscriberUpgradesToLifetimeOrCancelsOnce() {
        val user = signIn("Monthly")
        referFriend(user)
        // One referral, then activating its plan, makes this user a monthly subscriber.
        post("activate-referral-plan", emptyMap<String, String>(), user.auth_token)
        saveCard(user.auth_token)
        openAccount("Premium Membership")
        waitForText("Current Subscription Plan")
        compose.onNodeWithText("Cancel Subscription").assertExists()
        // The lifetime plan is chosen before Upgrade, so the payment below is for it.
        compose.onNodeWithText("Lifetime Premium").performScrollTo().performClick()
        click("Upgrade")
        waitForText("Card Number ending with 4242")
        click("Complete Payment")
        // The lifetime plan was asked for: the monthly one would be "You already have this subscription".
        waitForText("Payment not completed")

        // Back to the subscription screen, where cancelling is offered.
        Espresso.pressBack()
        waitForText("Cancel Subscription")
        click("Cancel Subscription")
        waitForText("Subscription cancelled")
        click("Premium Membership")
        // Once cancelled, the screen shows a disabled "Subscription Cancelled", so cancelling
        // cannot be done a second time.
        waitForText("Subscription Cancelled")
        compose.onNodeWithText("Subscription Cancelled").assertIsNotEnabled()
    }

    @Test
    fun aReferralGivesAFreeMonthToActivateThenAutopayPausesAndResumes() {
        val user = signIn("Referrer")
        referFriend(user)
        openAccount("Free Plan")
        // One referral gives one month, not yet active, so "Your Current Plan" is absent.
        waitForText("1 Month(s) of Premium")
        compose.onNodeWithText("Your Current Plan").assertDoesNotExist()
        click("Activate")
        waitForText("Your free month is now active")

        click("Free Plan")
        waitForText("Your Current Plan")
        // The expected renewal date is 30 days from now (2,592,000,000 ms), formatted as day,
        // short month and year in the default locale.
        val renewal = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(System.currentTimeMillis() + 30 * 86_400_000L))
        compose.onNodeWithText("Next Renewal Date: $renewal").assertExists()
        compose.onNodeWithText("0 Month(s) of Premium").assertExists()
        // With zero months left, Activate is disabled.
        compose.onNode(hasText("Activate") and hasClickAction()).assertIsNotEnabled()
        click("Pause Autopay")
        waitForText("Autopay paused")
        click("Free Plan")
        waitForText("Resume Autopay")
        click("Resume Autopay")
        waitForText("Autopay resumed")
    }
}
