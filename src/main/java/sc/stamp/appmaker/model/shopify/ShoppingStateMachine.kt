/*
 * Turns shop web-view events into state changes and side effects for the caller to carry out.
 * Builder wraps next in a Machine, and every side effect a transition carries is passed to the
 * onSideEffect callback. While Browsing, the checkout, log-out and OnLineSdkWillBeRun events keep
 * the machine in Browsing, so they can recur any number of times. The login and registration page
 * events move it to HandedOver, and from there next returns null for every event.
 */
package sc.stamp.appmaker.model.shopify

import statemachine.Machine

/**
 * Browsing the shop. Reaching the shop's login or registration page hands the flow over to the
 * login or registration machine, after which this machine ignores every event.
 */
object ShoppingStateMachine {

    sealed class State {
        data object Browsing : State()
        data object HandedOver : State()
    }

    sealed class Event {
        data object OnCheckoutsShown : Event()
        data object OnLoginPageWillBeShown : Event()
        data object OnLogoutClicked : Event()
        data object OnRegistrationPageWillBeShown : Event()
        data object OnLineSdkWillBeRun : Event()
    }

    sealed class SideEffect {
        /** A checkout page has been shown, so the cart may have changed. */
        data object UpdateCartBadge : SideEffect()
        data object ShowLogin : SideEffect()
        data object ShowRegistration : SideEffect()
        data object Logout : SideEffect()
        data object RunLineSdk : SideEffect()
    }

    /**
     * initialState lets a machine start already HandedOver, and each build call creates a new
     * Machine.
     */
    class Builder(private val initialState: State = State.Browsing) {
        fun build(onSideEffect: (SideEffect) -> Unit): Machine<State, Event, SideEffect> =
            Machine(initialState, ::next, onSideEffect)
    }

    /**
     * The inner when over the sealed Event has no else branch, so a new Event does not compile
     * until Browsing handles it.
     */
    private fun next(state: State, event: Event): Machine.Transition<State, SideEffect>? = when (state) {
        State.Browsing -> when (event) {
            Event.OnCheckoutsShown -> Machine.Transition(State.Browsing, SideEffect.UpdateCartBadge)
            Event.OnLoginPageWillBeShown -> Machine.Transition(State.HandedOver, SideEffect.ShowLogin)
            Event.OnRegistrationPageWillBeShown -> Machine.Transition(State.HandedOver, SideEffect.ShowRegistration)
            Event.OnLogoutClicked -> Machine.Transition(State.Browsing, SideEffect.Logout)
            Event.OnLineSdkWillBeRun -> Machine.Transition(State.Browsing, SideEffect.RunLineSdk)
        }
        State.HandedOver -> null
    }
}
