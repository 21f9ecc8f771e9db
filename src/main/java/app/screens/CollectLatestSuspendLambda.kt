/*
 * Launches the press block in the given scope, suspends on tryAwaitRelease, then launches the
 * release block with that result, so the press work runs while release is awaited.
 */
package app.screens

import geometry.Offset
import gestures.PressGestureScope
import interaction.InteractionSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lambdas.PressLambda
import lambdas.ReleaseLambda
import runtime.MutableState

suspend fun collectLatest(
    value: CoroutineScope,
    context: MutableState<*>,
    vm: PressGestureScope,
    viewModel: Offset,
    mAd: InteractionSource
) {
    value.launch(block = PressLambda(context, viewModel, mAd, null, 3))
    val released = vm.tryAwaitRelease()
    value.launch(block = ReleaseLambda(context, released, mAd, null))
}
