/*
 * Starts pointer gesture handling bound to a ScreenState and a ViewModelCoroutine in three ways:
 * running PointerScopeLambda inside coroutineScope, awaiting gestures with a StateGestureBlock, or
 * awaiting them with a DragGestureBlock built from state-bound actions, handlers and adapters.
 */
package app.screens

import common.StateFunction
import gestures.CallbackAdapter
import gestures.DragGestureBlock
import gestures.StateGestureBlock
import gestures.awaitGestures
import kotlinx.coroutines.coroutineScope
import lambdas.IndexedLambda
import lambdas.WrappedHandler
import app.viewmodel.ViewModelCoroutine

suspend fun pageLoadFirst(
    vm: ViewModelCoroutine,
    state: ScreenState
) {
    // coroutineScope returns only after every coroutine started inside the lambda has finished, so
    // pageLoadFirst stays suspended for that whole time.
    coroutineScope(PointerScopeLambda(vm, state, null))
}

suspend fun pageLoadSecond(vm: ViewModelCoroutine, state: ScreenState) {
    awaitGestures(
        vm,
        StateGestureBlock(state, null, 3)
    )
}

suspend fun pageLoadThird(vm: ViewModelCoroutine, state: ScreenState) {
    val startAction = StateAction(state, 0)
    val firstHandler = StateHandler(state, 0)
    val secondHandler = StateHandler(state, 1)
    val stateFunction = StateFunction(state, 17)
    val startCallback = CallbackAdapter(startAction, 0)
    val wrappedHandler = WrappedHandler(firstHandler, 7)
    val indexedLambda = IndexedLambda(16)
    val property = kotlin.jvm.internal.v_2()

    awaitGestures(
        vm,
        DragGestureBlock(
            indexedLambda,
            property,
            null,
            startCallback,
            stateFunction,
            secondHandler,
            wrappedHandler,
            null
        )
    )
}
