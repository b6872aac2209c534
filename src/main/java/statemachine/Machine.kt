/*
 * Keeps one current state and moves it by asking the transitions function for each event. The
 * lookup and the state change happen under a lock on the machine, so events from several threads
 * are applied one at a time. The side effect runs after the lock is released, and run() is
 * transition() with the result dropped.
 */
package statemachine

/**
 * A finite state machine. [transitions] gives, for a state and an event, the next state and the
 * side effect to run, or null when that state ignores the event. Side effects go to
 * [onSideEffect] after the state has changed, on the thread that sent the event.
 */
class Machine<S : Any, E : Any, SE : Any>(
    initialState: S,
    private val transitions: (state: S, event: E) -> Transition<S, SE>?,
    private val onSideEffect: (SE) -> Unit,
) {
    /**
     * Only transition() changes it, always inside the lock.
     */
    var state: S = initialState
        private set

    /**
     * Moves to the next state for [event] and runs its side effect. Returns the transition taken,
     * or null when the current state ignores the event and nothing changed.
     */
    fun transition(event: E): Transition<S, SE>? {
        // The lookup and the state write share the lock, so two concurrent events never both read
        // the same old state.
        val next = synchronized(this) {
            transitions(state, event)?.also { state = it.toState }
        } ?: return null
        // Runs outside the lock, so a slow side effect does not hold up other senders; it may,
        // however, see a state that another thread has changed since.
        next.sideEffect?.let(onSideEffect)
        return next
    }

    /**
     * Sends [event] like [transition], for callers that don't need the transition taken.
     */
    fun run(event: E) {
        transition(event)
    }

    /**
     * A null sideEffect means the state changes with nothing else to run.
     */
    data class Transition<S, SE>(
        val toState: S,
        val sideEffect: SE? = null,
    )
}
