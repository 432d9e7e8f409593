package app.coroutines

import kotlinx.coroutines.CoroutineScope

// Wraps the block so that it runs in a coroutine scope with the captured value as its argument.
fun <T, R> runSuspendBlock(block: suspend (T) -> R, value: T): suspend CoroutineScope.() -> R = { block(value) }
