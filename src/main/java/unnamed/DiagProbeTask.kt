package unnamed

import kotlinx.coroutines.CoroutineScope

/** One probe job of the diagnostics run (SuspendBlock variant 0 launches one per row). */
class DiagProbeTask(
    private val vm: ProxyViewModel,
    private val row: ProfileItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.requestProfile(row.profile.id)
    }
}
