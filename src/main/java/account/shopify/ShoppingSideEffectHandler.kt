/*
 * Maps each state-machine side effect to a new `Event(Unit)` posted on the matching view model
 * field. The handler is itself a function of the side effect, so it can be passed wherever a
 * side-effect callback is expected.
 */
package account.shopify

import sc.stamp.appmaker.model.shopify.ShoppingStateMachine
import event.Event

/**
 * Turns each side effect of the shopping state machine into the view model event the fragment
 * observes.
 */
class ShoppingSideEffectHandler(
    private val viewModel: ShopifyWebViewViewModel,
) : (ShoppingStateMachine.SideEffect) -> Unit {
    override fun invoke(sideEffect: ShoppingStateMachine.SideEffect) {
        when (sideEffect) {
            // A new Event is built on every call, so repeating the same side effect still posts a
            // new value.
            ShoppingStateMachine.SideEffect.ShowLogin -> viewModel.showLoginEvent.value = Event(Unit)
            ShoppingStateMachine.SideEffect.ShowRegistration -> viewModel.showRegistrationEvent.value = Event(Unit)
            ShoppingStateMachine.SideEffect.UpdateCartBadge -> viewModel.showCartEvent.value = Event(Unit)
            ShoppingStateMachine.SideEffect.Logout -> viewModel.resetEvent.value = Event(Unit)
            // `RunLineSdk` is mapped to the sign-in event, not to an event of its own.
            ShoppingStateMachine.SideEffect.RunLineSdk -> viewModel.showSignInEvent.value = Event(Unit)
        }
    }
}
