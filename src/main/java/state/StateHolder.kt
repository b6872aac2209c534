/*
 * Typed as StateFlow<*> so holders of any state type fit; readers must cast the value.
 */
package state

import kotlinx.coroutines.flow.StateFlow

/** Something that exposes its current state. */
interface StateHolder {
    val state: StateFlow<*>
}
