/*
 * Drives sign-in in the web view as a table of transitions. next maps a state and an event to a
 * new state and, optionally, a side effect. Builder wires next, a start state and the caller's
 * side-effect handler into a Machine. Page events move the flow while it is LoggingIn. The token
 * outcome events count only in the two fetching states, and Finished takes no events at all.
 */
package sc.stamp.appmaker.model.shopify

import statemachine.Machine

/**
 * Signing in to the shop in the web view. Once the shop shows a page that only a signed-in
 * customer reaches, the app's own access token is requested; its outcome ends the flow or returns
 * to the form.
 */
object LoginStateMachine {

    sealed class State {
        /** The login form (or a page it leads to, such as a captcha) is on screen. */
        data object LoggingIn : State()

        /** The customer is signed in to the shop; the app's access token is being fetched. */
        data object FetchingStampsAccessToken : State()

        /** As FetchingStampsAccessToken, with a checkout to return to afterwards. */
        data object FetchingStampsAccessTokenWithShopping : State()

        /** Login finished, or the flow was handed over to another machine. */
        data object Finished : State()
    }

    /**
     * The three OnStampsAccessToken events are accepted only after RequestStampsAccessToken has
     * moved the flow into a fetching state.
     */
    sealed class Event {
        data object OnCaptchaWillBeShown : Event()
        data object OnLoginPageWillBeShown : Event()
        data object OnTopPageWillBeShown : Event()
        data object OnCheckoutsPageWillBeShown : Event()
        data object OnAccountPageShown : Event()
        data object OnRegistrationPageWillBeShown : Event()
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
        data object ShowRegistration : SideEffect()
        data object ShowSocialPlus : SideEffect()
        data object RunLineSdk : SideEffect()
        data object NavigateHome : SideEffect()
        data object ShowShopping : SideEffect()
        data object ShowError : SideEffect()
    }

    /**
     * initialState defaults to LoggingIn. Passing another state starts the flow there.
     */
    class Builder(private val initialState: State = State.LoggingIn) {
        fun build(onSideEffect: (SideEffect) -> Unit): Machine<State, Event, SideEffect> =
            Machine(initialState, ::next, onSideEffect)
    }

    /**
     * A null result marks a state and event pair that has no transition in this table.
     */
    private fun next(state: State, event: Event): Machine.Transition<State, SideEffect>? = when (state) {
        State.LoggingIn -> when (event) {
            // Reloading the login page keeps the state and is given no side effect.
            Event.OnLoginPageWillBeShown -> Machine.Transition(State.LoggingIn)
            Event.OnCaptchaWillBeShown,
            Event.OnSNSLoginPageWillBeShown -> Machine.Transition(State.LoggingIn, SideEffect.ShowWebView)
            // Reaching the top or account page counts as signed in, so the token is requested and
            // the flow waits for its outcome.
            Event.OnTopPageWillBeShown,
            Event.OnAccountPageShown ->
                Machine.Transition(State.FetchingStampsAccessToken, SideEffect.RequestStampsAccessToken)
            // Only a checkout page leads to the WithShopping state. Example: LoggingIn plus
            // OnCheckoutsPageWillBeShown gives FetchingStampsAccessTokenWithShopping and
            // RequestStampsAccessToken.
            Event.OnCheckoutsPageWillBeShown ->
                Machine.Transition(State.FetchingStampsAccessTokenWithShopping, SideEffect.RequestStampsAccessToken)
            // Registration hands the flow over and ends this machine. SocialPlus registration and
            // RunLineSdk, by contrast, keep LoggingIn, so sign-in can go on after them.
            Event.OnRegistrationPageWillBeShown -> Machine.Transition(State.Finished, SideEffect.ShowRegistration)
            Event.OnSocialplusRegistrationPageWillBeShown -> Machine.Transition(State.LoggingIn, SideEffect.ShowSocialPlus)
            Event.OnLineSdkWillBeRun -> Machine.Transition(State.LoggingIn, SideEffect.RunLineSdk)
            // A token outcome that arrives with no request pending has no transition.
            Event.OnStampsAccessTokenTaken,
            Event.OnStampsAccessTokenTakenWithShopping,
            Event.OnStampsAccessTokenTakenFailed -> null
        }
        // Both fetching states treat outcomes alike, so the event picks NavigateHome or
        // ShowShopping, not the state. The sender must therefore send
        // OnStampsAccessTokenTakenWithShopping for a checkout. A failure returns to LoggingIn with
        // ShowError whichever state it came from. Page events during a fetch have no transition.
        State.FetchingStampsAccessToken,
        State.FetchingStampsAccessTokenWithShopping -> when (event) {
            Event.OnStampsAccessTokenTaken -> Machine.Transition(State.Finished, SideEffect.NavigateHome)
            Event.OnStampsAccessTokenTakenWithShopping -> Machine.Transition(State.Finished, SideEffect.ShowShopping)
            Event.OnStampsAccessTokenTakenFailed -> Machine.Transition(State.LoggingIn, SideEffect.ShowError)
            else -> null
        }
        // Finished is terminal, and no event leaves it.
        State.Finished -> null
    }
}
