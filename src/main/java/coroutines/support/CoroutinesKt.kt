/*
 * Starts a suspending function that takes a receiver as a coroutine whose first resume runs the
 * body directly, and looks up the interceptor of an existing continuation. Resuming the returned
 * Continuation<Unit> calls the function with the wrapper as its continuation, and its final value
 * reaches completion. intercepted can then wrap that result for dispatch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.support

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/**
 * Wraps the suspending function in a continuation that starts it on first resume,
 * without going through the context's interceptor.
 */
@Suppress("UNCHECKED_CAST")
fun <R, T> ((R, Continuation<T>) -> Any?).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // Every path below builds on probeCompletion rather than completion, so the result goes to
    // whatever continuation the probe hook returns.
    val probeCompletion = probeCoroutineCreated(completion)
    // A compiled suspend lambda is already a continuation class and builds its own state machine
    // through create. Other function values need the hand-written wrapper.
    return if (this is BaseContinuationImpl) {
        create(receiver, probeCompletion)
    } else {
        val context = probeCompletion.context
        // An empty context gets the restricted base class. Otherwise ContinuationImpl keeps the
        // context, which intercepted() relies on.
        if (context === EmptyCoroutineContext) {
            object : RestrictedContinuationImpl(probeCompletion as Continuation<Any?>) {
                private var label = 0

                /**
                 * Step 0 runs the function once. If it suspends, a later resume lands in step 1,
                 * whose result is the function's value. A third resume throws.
                 */
                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<Any?>, Any?>)
                                .invoke(receiver, this)
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> throw IllegalStateException("This coroutine had already completed")
                    }
            }
        } else {
            object : ContinuationImpl(probeCompletion as Continuation<Any?>, context) {
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<Any?>, Any?>)
                                .invoke(receiver, this)
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> throw IllegalStateException("This coroutine had already completed")
                    }
            }
        }
    }
}

/**
 * Only a ContinuationImpl can look up an interceptor. Any other continuation, including the
 * restricted kind built for an empty context, comes back unchanged.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Continuation<T>.intercepted(): Continuation<T> =
    ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>
