/*
 * Implements a coroutine that is its own Job, continuation and scope. Its context is the parent
 * context with this job added. Resuming it converts the result into a job state and drives
 * completion through tryMakeCompleting. Failures that reach the job are passed to
 * handleCoroutineException. Subclasses can react to a start through the open onStart hook, which
 * onStartInternal calls.
 */
package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.jvm.internal.impl.types.typeUtil.handleCoroutineException
import kotlin.reflect.jvm.internal.impl.types.typeUtil.toState

@InternalCoroutinesApi
open class StandaloneCoroutine(
    @JvmField val parentContext: CoroutineContext,
    active: Boolean
) : JobSupport(active), Job, Continuation<Unit>, CoroutineScope {

    /**
     * Adding this job replaces any Job element of the parent context. Coroutines started in this
     * scope therefore see this instance as their parent.
     */
    final override val context: CoroutineContext = parentContext + this

    override val coroutineContext: CoroutineContext get() = context

    override val isActive: Boolean get() = super.isActive

    override fun cancellationExceptionMessage(): String = "${javaClass.simpleName} was cancelled"

    /**
     * Returning true reports the exception as handled once it has been passed to
     * handleCoroutineException.
     */
    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        return true
    }

    internal final override fun handleOnCompletionException(exception: Throwable) {
        handleCoroutineException(context, exception)
    }

    internal override fun nameString(): String {
        val useScheduler = useCoroutinesScheduler
        return super.nameString()
    }

    final override fun onCompletionInternal(state: Any?) {
        if (state is CompletedExceptionally) {
            val cause = state.cause
        }
    }

    internal final override fun onStartInternal() {
        onStart()
    }

    /**
     * A second completion throws IllegalStateException. When the rejected update was exceptional,
     * its cause is attached to that exception.
     */
    final override fun resumeWith(result: Result<Unit>) {
        val proposedUpdate = toState(result, null)
        var finalState: Any?
        // Retry until the state transition is applied or the job turns out to be already completing
        do {
            finalState = tryMakeCompleting(state, proposedUpdate)
            if (finalState === COMPLETING_ALREADY) {
                throw IllegalStateException(
                    "Job $this is already complete or completing, but is being completed with $proposedUpdate",
                    (proposedUpdate as? CompletedExceptionally)?.cause
                )
            }
        } while (finalState === COMPLETING_RETRY)
    }

    /**
     * Empty by default. JobSupport calls it through onStartInternal when the job starts.
     */
    open fun onStart() {}
}
