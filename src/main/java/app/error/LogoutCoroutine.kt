package app.error

import kotlinx.coroutines.CoroutineScope

/** Logs out, purges the point card and emits a logout event. */
class LogoutCoroutine(val viewModel: ErrorViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Runs logout, then the purge, then the emit; a throw in either step means no logout
        // event.
        this.viewModel.userRepository.logout()
        this.viewModel.pointCardRepository.purgePointCard()
        val logoutEvents = this.viewModel.logoutEvents
        logoutEvents.emit(true)
    }
}
