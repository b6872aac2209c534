/*
 * Drives three state machines with hand-picked event sequences. Every side effect is recorded
 * through the callback given to build, and each test then checks the final state and the whole
 * effect list in order. A null from transition is taken as an event the current state doesn't
 * accept.
 */
package sc.stamp.appmaker.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import sc.stamp.appmaker.model.shopify.LoginStateMachine
import sc.stamp.appmaker.model.shopify.RegistrationStateMachine
import sc.stamp.appmaker.model.shopify.ShoppingStateMachine

class ShopifyStateMachinesTest {

    @Test
    fun registrationFetchesTheTokenOnceTheAccountExistsAndRetriesAfterAFailure() {
        val effects = mutableListOf<RegistrationStateMachine.SideEffect>()
        val machine = RegistrationStateMachine.Builder().build { effects += it }

        machine.transition(RegistrationStateMachine.Event.OnCaptchaWillBeShown)
        machine.transition(RegistrationStateMachine.Event.OnAccountPageShown)
        assertEquals(RegistrationStateMachine.State.FetchingStampsAccessToken, machine.state)

        // After the failed token request the machine falls back to Registering, so a later
        // checkout page can ask for the token again.
        machine.run(RegistrationStateMachine.Event.OnStampsAccessTokenTakenFailed)
        assertEquals(RegistrationStateMachine.State.Registering, machine.state)

        machine.transition(RegistrationStateMachine.Event.OnCheckoutsPageWillBeShown)
        machine.run(RegistrationStateMachine.Event.OnStampsAccessTokenTakenWithShopping)
        assertEquals(RegistrationStateMachine.State.Finished, machine.state)
        // The list is exact: ShowWebView, the first token request, ShowError for its failure, the
        // retried request, then ShowShopping, so any extra or reordered effect fails.
        assertEquals(
            listOf(
                RegistrationStateMachine.SideEffect.ShowWebView,
                RegistrationStateMachine.SideEffect.RequestStampsAccessToken,
                RegistrationStateMachine.SideEffect.ShowError,
                RegistrationStateMachine.SideEffect.RequestStampsAccessToken,
                RegistrationStateMachine.SideEffect.ShowShopping,
            ),
            effects,
        )
        // Finished accepts no more page events.
        assertNull(machine.transition(RegistrationStateMachine.Event.OnTopPageWillBeShown))
    }

    @Test
    fun aTokenResultBeforeAnyRequestIsIgnored() {
        val effects = mutableListOf<LoginStateMachine.SideEffect>()
        val machine = LoginStateMachine.Builder().build { effects += it }

        // In LoggingIn a token result is refused, leaving state and effects untouched.
        assertNull(machine.transition(LoginStateMachine.Event.OnStampsAccessTokenTaken))
        assertEquals(LoginStateMachine.State.LoggingIn, machine.state)
        assertEquals(emptyList<LoginStateMachine.SideEffect>(), effects)
    }

    @Test
    fun shoppingHandsOverToLoginAndThenIgnoresPageEvents() {
        val effects = mutableListOf<ShoppingStateMachine.SideEffect>()
        val machine = ShoppingStateMachine.Builder().build { effects += it }

        machine.transition(ShoppingStateMachine.Event.OnLoginPageWillBeShown)
        machine.transition(ShoppingStateMachine.Event.OnRegistrationPageWillBeShown)

        // The registration page event after the hand-over changes nothing and adds no effect, so
        // only ShowLogin is recorded.
        assertEquals(ShoppingStateMachine.State.HandedOver, machine.state)
        assertEquals(listOf(ShoppingStateMachine.SideEffect.ShowLogin), effects)
    }
}
