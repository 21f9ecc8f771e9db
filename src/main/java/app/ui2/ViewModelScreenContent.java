/*
 * Four composable bodies share this class, and the variant picks one. Variants 0 and 1 call the
 * chat screen and the payment method screen again with the four captured values. Variant 2 draws a
 * confirm text button for a date picker, with its click action remembered against its inputs. The
 * default variant wraps content in a position-tracking box and emits an overlay with a remembered
 * dismiss action. Each constructor fixes the variant and fills the four slots in its own order.
 */
package app.ui2;

import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModel;

import com.briroza.share.app.viewModels.ChatViewModel;
import com.briroza.share.app.viewModels.SessionViewModel;
import com.briroza.share.app.viewModels.StripeViewModel;
import com.briroza.share.app.viewModels.SubscriptionViewModel;

import app.flow.DatePickerState;
import app.flow.DateSelectionAction;
import app.flow.MaterialWidgets;

import actions.StateAction;
import app.coroutine.Unit;
import callbacks.StateUpdater;
import app.data.SharedComponentsKt;
import composelambdas.ComposableLambda;
import functions.ComposeFunction0;
import functions.Function2;
import layout.BoxLayout;
import measure.MeasurePolicy;
import measure.SemanticsModifier;
import navigation.AppNavigator;
import node.NodeComponents;
import node.NodeFactory;
import node.NodeStates;
import overlay.OverlayContent;
import runtime.ComposeAmbients;
import runtime.ComposeDefaults;
import runtime.ComposeRef;
import runtime.ComposeRuntime;
import runtime.Composer;
import runtime.LocalMap;
import runtime.MutableStateHolder;
import ui.Alignments;
import ui.ModifierUtils;

import java.time.format.DateTimeFormatter;

import kotlin.jvm.functions.Function1;

public final class ViewModelScreenContent implements Function2 {
    /**
     * The first constructor passes its own variant argument, meant for 0 or 1. The date picker
     * constructor sets 2 and the box constructor sets 3. invoke sends 3 and any unlisted value to
     * the default branch.
     */
    public final int variant;
    /**
     * Holds onBack or the plan id for variants 0 and 1, onDismiss for variant 2, and the modifier
     * for the box.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public Object invoke(Object composerValue, Object changedValue) {
        switch (this.variant) {
            case 0:
                ComposeFunction0 onBack = (ComposeFunction0) this.first;
                AppNavigator appNavigator = (AppNavigator) this.second;
                ChatViewModel chatViewModel = (ChatViewModel) this.third;
                SessionViewModel sessionViewModel = (SessionViewModel) this.fourth;
                ((Integer) changedValue).intValue();
                // The incoming changed value is dropped, and updateChangedFlags receives only 1
                // rather than any captured flags.
                ChatScreenKt.chatScreen(onBack, appNavigator, chatViewModel, sessionViewModel, (Composer) composerValue, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                String planId = (String) this.first;
                AppNavigator appNavigator2 = (AppNavigator) this.second;
                StripeViewModel stripeViewModel = (StripeViewModel) this.third;
                SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) this.fourth;
                ((Integer) changedValue).intValue();
                PaymentScreenKt.PaymentMethodScreen(planId, appNavigator2, stripeViewModel, subscriptionViewModel, (Composer) composerValue, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                ComposeRef pickerComposer = (ComposeRef) composerValue;
                int intValue = (Integer) changedValue;
                // The body runs only when shouldExecute agrees; with low changed bits equal to 2,
                // as in 6, its second argument is false.
                if (!pickerComposer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    pickerComposer.skipToGroupEnd();
                } else {
                    DatePickerState datePickerState = (DatePickerState) this.second;
                    Function2 dateCallback = (Function2) this.third;
                    DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) this.fourth;
                    ComposeFunction0 onDismiss = (ComposeFunction0) this.first;
                    // The formatter is compared by instance and the others with changed, and |
                    // keeps all four comparisons running on each pass. The confirm action is
                    // rebuilt whenever any of them differs; for example, a new onDismiss lambda
                    // replaces the stored action.
                    boolean inputsChanged = pickerComposer.changed(datePickerState) | pickerComposer.changed(dateCallback) | pickerComposer.changedInstance(dateTimeFormatter) | pickerComposer.changed(onDismiss);
                    Object onConfirm = pickerComposer.rememberedValue();
                    if (inputsChanged || onConfirm == ComposeAmbients.EMPTY) {
                        onConfirm = new DateSelectionAction(datePickerState, onDismiss, dateCallback, dateTimeFormatter, 2);
                        pickerComposer.updateRememberedValue(onConfirm);
                    }
                    // The button's content comes from the shared componentLambda0, not from a
                    // lambda made for this call.
                    MaterialWidgets.textButton((ComposeFunction0) onConfirm, null, false, null, null, null, SharedComponentsKt.componentLambda0, pickerComposer, 805306368, 510);
                }
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.first;
                MutableStateHolder mutableStateHolder = (MutableStateHolder) this.second;
                ComposableLambda content = (ComposableLambda) this.third;
                OverlayContent overlay = (OverlayContent) this.fourth;
                ComposeRef boxComposer = (ComposeRef) composerValue;
                int intValue2 = (Integer) changedValue;
                if (!boxComposer.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    boxComposer.skipToGroupEnd();
                } else {
                    // Both remembered values in this branch have no keys, so they are created
                    // once, on the first composition. rememberedValue reads slots in call order,
                    // so the position callback must stay before the dismiss action.
                    Object positionCallback = boxComposer.rememberedValue();
                    ComposeDefaults empty = ComposeAmbients.EMPTY;
                    if (positionCallback == empty) {
                        positionCallback = new StateUpdater(mutableStateHolder, 1);
                        boxComposer.updateRememberedValue(positionCallback);
                    }
                    Modifier positionedModifier = SemanticsModifier.onPositioned(modifier, (Function1) positionCallback);
                    MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.topStart, true);
                    int keyHash = Long.hashCode(boxComposer.compoundKeyHash);
                    LocalMap localMap = boxComposer.currentCompositionLocalMap();
                    Modifier materialized = ModifierUtils.materialize(positionedModifier, boxComposer);
                    NodeComponents.companion.getClass();
                    NodeFactory nodeFactory = NodeStates.constructor;
                    boxComposer.startReusableNode();
                    if (boxComposer.inserting) {
                        boxComposer.createNode(nodeFactory);
                    } else {
                        boxComposer.useNode();
                    }
                    ComposeRuntime.set(boxComposer, boxPolicy, NodeStates.setMeasurePolicy);
                    ComposeRuntime.set(boxComposer, localMap, NodeStates.setLocals);
                    ComposeRuntime.setIfChanged(boxComposer, Integer.valueOf(keyHash), NodeStates.setKeyHash);
                    ComposeRuntime.reconcile(boxComposer, NodeStates.reconcile);
                    ComposeRuntime.set(boxComposer, materialized, NodeStates.setModifier);
                    // The content is emitted before the overlay, so the overlay is the box's later
                    // child.
                    content.invoke(boxComposer, Integer.valueOf(0));
                    Object dismissAction = boxComposer.rememberedValue();
                    if (dismissAction == empty) {
                        // The dismiss action wraps the same state holder that the position
                        // callback updates.
                        dismissAction = new StateAction(mutableStateHolder, 27);
                        boxComposer.updateRememberedValue(dismissAction);
                    }
                    overlay.render((ComposeFunction0) dismissAction, boxComposer, 6);
                    boxComposer.end(true);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Used for variants 0 and 1: the first slot takes onBack or the plan id, and the two view
     * models fill the third and fourth slots. The flags argument is not stored.
     */
    public ViewModelScreenContent(Object first, AppNavigator appNavigator, ViewModel firstViewModel, ViewModel secondViewModel, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = appNavigator;
        this.third = firstViewModel;
        this.fourth = secondViewModel;
    }

    public ViewModelScreenContent(Modifier modifier, MutableStateHolder mutableStateHolder, ComposableLambda content, OverlayContent overlay) {
        this.variant = 3;
        this.first = modifier;
        this.second = mutableStateHolder;
        this.third = content;
        this.fourth = overlay;
    }

    /**
     * onDismiss goes into the first slot, which variant 2 reads back as its dismiss callback.
     */
    public ViewModelScreenContent(DatePickerState datePickerState, Function2 dateCallback, DateTimeFormatter dateTimeFormatter, ComposeFunction0 onDismiss) {
        this.variant = 2;
        this.second = datePickerState;
        this.third = dateCallback;
        this.fourth = dateTimeFormatter;
        this.first = onDismiss;
    }
}
