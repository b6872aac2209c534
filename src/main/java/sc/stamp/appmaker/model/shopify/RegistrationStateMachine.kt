/*
 * Drives account creation in the web view as a table of transitions, shaped like the login
 * machine. next maps a state and an event to a new state and an optional side effect, and Builder
 * wires it with a start state and the caller's handler into a Machine. It differs in three ways. A
 * registration-complete page also counts as done, a login page hands the flow over, and success
 * leads to ShowProfile.
 */
package sc.stamp.appmaker.model.shopify

import statemachine.Machine

/**
 * Creating a shop account in the web view. Once the shop shows a page that only a signed-in
 * customer reaches, the app's own access token is requested; its outcome ends the flow or returns
 * to the form.
 */
object RegistrationStateMachine {

    sealed class State {
        /** The registration form (or a page it leads to, such as a captcha) is on screen. */
        data object Registering : State()

        /** The account exists; the app's access token is being fetched. */
        data object FetchingStampsAccessToken : State()

        /** As FetchingStampsAccessToken, with a checkout to return to afterwards. */
        data object FetchingStampsAccessTokenWithShopping : State()

        /** Registration finished, or the flow was handed over to another machine. */
        data object Finished : State()
    }

    /**
     * The three OnStampsAccessToken events are accepted only once RequestStampsAccessToken has
     * moved the flow into a fetching state.
     */
    sealed class Event {
        data object OnRegistrationPageWillBeShown : Event()
        data object OnCaptchaWillBeShown : Event()
        data object OnTopPageWillBeShown : Event()
        data object OnCheckoutsPageWillBeShown : Event()
        data object OnLoginPageWillBeShown : Event()
        data object OnAccountPageShown : Event()
        data object OnRegistrationCompletePageShown : Event()
        data object OnSocialplusRegistrationPageWillBeShown : Event()
        data object OnLineSdkWillBeRun : Event()
        data object OnSNSLoginPageWillBeShown : Event()
        data object OnStampsAccessTokenTaken : Event()
        data object OnStampsAccessTokenTakenWithShopping : Event()
        data object OnStampsAccessTokenTakenFailed : Event()
    }

    sealed class SideEffect {
        /** A page the customer must answer (captcha, sign-in with a social account) is loading. */
        data object ShowWebView : SideEffect()
        data object RequestStampsAccessToken : SideEffect()
        data object ShowLogin : SideEffect()
        data object ShowSocialPlus : SideEffect()
        data object RunLineSdk : SideEffect()
        data object ShowProfile : SideEffect()
        data object ShowShopping : SideEffect()
        data object ShowError : SideEffect()
    }

    /**
     * initialState defaults to Registering. Passing another state starts the flow there.
     */
    class Builder(private val initialState: State = State.Registering) {
        fun build(onSideEffect: (SideEffect) -> Unit): Machine<State, Event, SideEffect> =
            Machine(initialState, ::next, onSideEffect)
    }

    /**
     * A null result marks a state and event pair that has no transition in this table.
     */
    private fun next(state: State, event: Event): Machine.Transition<State, SideEffect>? = when (state) {
        State.Registering -> when (event) {
            // Reloading the registration page keeps the state and is given no side effect.
            Event.OnRegistrationPageWillBeShown -> Machine.Transition(State.Registering)
            Event.OnCaptchaWillBeShown,
            Event.OnSNSLoginPageWillBeShown -> Machine.Transition(State.Registering, SideEffect.ShowWebView)
            // The top, account or registration-complete page shows the account exists, so the
            // token is requested and the flow waits for its outcome.
            Event.OnTopPageWillBeShown,
            Event.OnAccountPageShown,
            Event.OnRegistrationCompletePageShown ->
                Machine.Transition(State.FetchingStampsAccessToken, SideEffect.RequestStampsAccessToken)
            // Only a checkout page leads to the WithShopping state. Example: Registering plus
            // OnCheckoutsPageWillBeShown gives FetchingStampsAccessTokenWithShopping and
            // RequestStampsAccessToken.
            Event.OnCheckoutsPageWillBeShown ->
                Machine.Transition(State.FetchingStampsAccessTokenWithShopping, SideEffect.RequestStampsAccessToken)
            // Moving to the login page hands the flow to the login machine, so this one is
            // Finished. SocialPlus registration and RunLineSdk, by contrast, keep Registering.
            Event.OnLoginPageWillBeShown -> Machine.Transition(State.Finished, SideEffect.ShowLogin)
            Event.OnSocialplusRegistrationPageWillBeShown -> Machine.Transition(State.Registering, SideEffect.ShowSocialPlus)
            Event.OnLineSdkWillBeRun -> Machine.Transition(State.Registering, SideEffect.RunLineSdk)
            // A token outcome that arrives with no request pending has no transition.
            Event.OnStampsAccessTokenTaken,
            Event.OnStampsAccessTokenTakenWithShopping,
            Event.OnStampsAccessTokenTakenFailed -> null
        }
        // The event, not the state, picks ShowProfile or ShowShopping, so the sender must send
        // OnStampsAccessTokenTakenWithShopping for a checkout. A failure returns to Registering
        // with ShowError from either state. Page events during a fetch have no transition.
        State.FetchingStampsAccessToken,
        State.FetchingStampsAccessTokenWithShopping -> when (event) {
            Event.OnStampsAccessTokenTaken -> Machine.Transition(State.Finished, SideEffect.ShowProfile)
            Event.OnStampsAccessTokenTakenWithShopping -> Machine.Transition(State.Finished, SideEffect.ShowShopping)
            Event.OnStampsAccessTokenTakenFailed -> Machine.Transition(State.Registering, SideEffect.ShowError)
            else -> null
        }
        // Finished is terminal, and no event leaves it.
        State.Finished -> null
    }
}
