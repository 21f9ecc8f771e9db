/*
 * Two composable bodies share this class; the variant picks one, and five untyped slots supply its
 * inputs. Variant 0 draws a subscription card: a padded column with a header row (plan name,
 * renewal date and price), a divider, and five fixed feature rows with check icons. Below them
 * sits a full-width button that pauses or resumes autopay through a remembered
 * ConnectivityRetryAction. The default variant wraps the caller's content in a box whose position
 * updates a state holder, then emits an overlay with a dismiss callback. Both bodies build each
 * node the same way: start a reusable node, create or reuse it, set measure policy, locals, key
 * hash and modifier, emit children, then end it.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import com.briroza.share.app.modelClass.responseModel.SubscriptionDetail;
import com.briroza.share.app.viewModels.ProfileViewModel;

import app.flow.ImageComposable;
import app.flow.MaterialWidgets;
import app.flow.TextComponent;

import app.coroutine.Unit;
import callbacks.StateUpdater;
import collections.Repository;
import composelambdas.ComposableLambda;
import composelambdas.ComposableLambdas;
import font.FontFamily;
import font.FontStyle;
import app.callbacks.AnimationHelpers;
import foundation.NodeHelpers;
import foundation.Stroke;
import functions.ComposeFunction0;
import functions.Function2;
import graphics.ColorTheme;
import graphics.Colors;
import layout.Arrangements;
import layout.BoxLayout;
import layout.ColumnLayout;
import layout.ColumnPolicy;
import layout.InsetValues;
import layout.PaddingModifiers;
import layout.RowLayout;
import layout.RowPolicy;
import layout.SpacerLayout;
import layout.VerticalArrangement;
import measure.MeasurePolicy;
import measure.SemanticsModifier;
import node.NodeComponents;
import node.NodeFactory;
import node.NodeStates;
import overlay.OverlayContent;
import runtime.ComposeAmbients;
import runtime.ComposeRef;
import runtime.ComposeRuntime;
import runtime.Composer;
import runtime.LocalMap;
import runtime.MutableStateHolder;
import shape.RoundedShape;
import shape.Shapes;
import support.KotlinSupport;
import theme.AppFonts;
import ui.Alignments;
import ui.HorizontalAlignment;
import ui.ModifierCompanion;
import ui.ModifierUtils;
import ui.VerticalAlignment;
import unit.ModeBase;
import vector.VectorIcon;

import kotlin.jvm.functions.Function1;

public final class SubscriptionInfoContent implements Function2 {
    /**
     * 0 selects the subscription card; every other value selects the positioned box.
     */
    public final int variant;
    /**
     * For the card, the five slots hold the SubscriptionDetail, ProfileViewModel, price text, plan
     * name and renewal date. For the box, they hold the modifier, state holder, content lambda,
     * overlay and dismiss action.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public SubscriptionInfoContent(Object first, Object second, Object third, Object fourth, Object fifth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.variant) {
            case 0:
                SubscriptionDetail subscriptionDetail = (SubscriptionDetail) this.first;
                ProfileViewModel profileViewModel = (ProfileViewModel) this.second;
                String priceText = (String) this.third;
                String planName = (String) this.fourth;
                String renewalDate = (String) this.fifth;
                Composer composer = (Composer) composerValue;
                int intValue = (Integer) changedValue;
                // This is false only when the low two bits equal 2: a changed value of 6 gives 6 &
                // 3 = 2, while 7 gives 3 and stays true.
                boolean changed = (intValue & 3) != 2;
                ComposeRef composeRef = (ComposeRef) composer;
                // When shouldExecute returns false, the whole card is passed over with
                // skipToGroupEnd and no node is created or updated.
                if (composeRef.shouldExecute(intValue & 1, changed)) {
                    float spacing = 16;
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    Modifier paddedModifier = SpacerLayout.padding(companion, spacing);
                    VerticalArrangement top = Arrangements.top;
                    HorizontalAlignment start = Alignments.start;
                    ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composeRef, 0);
                    int keyHash = Long.hashCode(composeRef.compoundKeyHash);
                    LocalMap localMap = composeRef.currentCompositionLocalMap();
                    Modifier materialized = ModifierUtils.materialize(paddedModifier, composeRef);
                    NodeComponents.companion.getClass();
                    NodeFactory nodeFactory = NodeStates.constructor;
                    // A node is created only while the composer is inserting; on later passes
                    // useNode reuses the existing one, and the setters below update it.
                    composeRef.startReusableNode();
                    if (composeRef.inserting) {
                        composeRef.createNode(nodeFactory);
                    } else {
                        composeRef.useNode();
                    }
                    ComposeRuntime.set(composeRef, columnPolicy, NodeStates.setMeasurePolicy);
                    ComposeRuntime.set(composeRef, localMap, NodeStates.setLocals);
                    ComposeRuntime.setIfChanged(composeRef, Integer.valueOf(keyHash), NodeStates.setKeyHash);
                    ComposeRuntime.reconcile(composeRef, NodeStates.reconcile);
                    ComposeRuntime.set(composeRef, materialized, NodeStates.setModifier);
                    // Header row: plan details on one side, price on the other
                    Modifier headerModifier = PaddingModifiers.fillMaxWidth(companion, 1.0f);
                    // spaceBetween pushes the details column and the price to opposite ends of the
                    // full-width row.
                    RowPolicy headerPolicy = RowLayout.rowMeasurePolicy(Arrangements.spaceBetween, Alignments.top, composeRef, 6);
                    int headerKeyHash = Long.hashCode(composeRef.compoundKeyHash);
                    LocalMap headerLocalMap = composeRef.currentCompositionLocalMap();
                    Modifier headerMaterialized = ModifierUtils.materialize(headerModifier, composeRef);
                    composeRef.startReusableNode();
                    if (composeRef.inserting) {
                        composeRef.createNode(nodeFactory);
                    } else {
                        composeRef.useNode();
                    }
                    ComposeRuntime.set(composeRef, headerPolicy, NodeStates.setMeasurePolicy);
                    ComposeRuntime.set(composeRef, headerLocalMap, NodeStates.setLocals);
                    NodeHelpers.setKeyHashAndReconcile(headerKeyHash, composeRef, NodeStates.setKeyHash, composeRef, NodeStates.reconcile);
                    ComposeRuntime.set(composeRef, headerMaterialized, NodeStates.setModifier);
                    ColumnPolicy detailsPolicy = ColumnLayout.columnMeasurePolicy(top, start, composeRef, 0);
                    int detailsKeyHash = Long.hashCode(composeRef.compoundKeyHash);
                    LocalMap detailsLocalMap = composeRef.currentCompositionLocalMap();
                    Modifier detailsMaterialized = ModifierUtils.materialize(companion, composeRef);
                    composeRef.startReusableNode();
                    if (composeRef.inserting) {
                        composeRef.createNode(nodeFactory);
                    } else {
                        composeRef.useNode();
                    }
                    ComposeRuntime.set(composeRef, detailsPolicy, NodeStates.setMeasurePolicy);
                    ComposeRuntime.set(composeRef, detailsLocalMap, NodeStates.setLocals);
                    NodeHelpers.setKeyHashAndReconcile(detailsKeyHash, composeRef, NodeStates.setKeyHash, composeRef, NodeStates.reconcile);
                    ComposeRuntime.set(composeRef, detailsMaterialized, NodeStates.setModifier);
                    FontFamily fontFamily = AppFonts.primary;
                    FontStyle bold = FontStyle.bold;
                    TextComponent.text(planName, null, 0L, ModeBase.sp(18), bold, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composeRef, 14180352, 0, 261934);
                    TextComponent.text("Next Renewal Date: ".concat(renewalDate), null, ColorTheme.subtle, ModeBase.sp(12), null, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composeRef, 12607872, 0, 261994);
                    // This end closes the details column, so the price below becomes the header
                    // row's second child, and the next end closes the header row. The ends must
                    // follow the starts in reverse order.
                    composeRef.end(true);
                    TextComponent.text(priceText, null, 0L, ModeBase.sp(22), bold, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composeRef, 14180352, 0, 261934);
                    composeRef.end(true);
                    float dividerSpacing = 12;
                    // A divider with 12 units of vertical padding and 0.5 thickness separates the
                    // header from the feature list.
                    MaterialWidgets.divider(SpacerLayout.paddingSymmetric(companion, 0.0f, dividerSpacing, 1), (float) 0.5, 0L, composeRef, 54, 4);
                    // The five feature texts are fixed and do not depend on the subscription
                    // detail.
                    Iterable iterable = Repository.listOf(new String[]{"Ad-free experience", "Premium profile badge", "Early access to new features", "Priority support", "Unlimited messages with other shoppers"});
                    // This group wraps all feature rows and is closed by the end(false) after the
                    // loop, unlike the node ends, which pass true.
                    composeRef.startReplaceGroup(902798083);
                    for (String feature : (Iterable<String>) iterable) {
                        VerticalAlignment centerVertically = Alignments.centerVertically;
                        Modifier itemPadding = SpacerLayout.paddingSymmetric(companion, 0.0f, 4, 1);
                        RowPolicy itemPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, centerVertically, composeRef, 48);
                        int itemKeyHash = Long.hashCode(composeRef.compoundKeyHash);
                        LocalMap itemLocalMap = composeRef.currentCompositionLocalMap();
                        Modifier itemMaterialized = ModifierUtils.materialize(itemPadding, composeRef);
                        composeRef.startReusableNode();
                        if (composeRef.inserting) {
                            composeRef.createNode(nodeFactory);
                        } else {
                            composeRef.useNode();
                        }
                        ComposeRuntime.set(composeRef, itemPolicy, NodeStates.setMeasurePolicy);
                        ComposeRuntime.set(composeRef, itemLocalMap, NodeStates.setLocals);
                        ComposeRuntime.setIfChanged(composeRef, Integer.valueOf(itemKeyHash), NodeStates.setKeyHash);
                        ComposeRuntime.reconcile(composeRef, NodeStates.reconcile);
                        ComposeRuntime.set(composeRef, itemMaterialized, NodeStates.setModifier);
                        VectorIcon checkIcon = KotlinSupport.checkIcon();
                        long iconColor = Colors.fromLong(4280391411L);
                        // The check icon reuses the 16-unit spacing as its size, and an 8-unit
                        // spacer follows it before the text.
                        ImageComposable.icon(checkIcon, null, PaddingModifiers.size(companion, spacing), iconColor, composeRef, 3504, 0);
                        SpacerLayout.spacer(PaddingModifiers.width(companion, 8), composeRef);
                        TextComponent.text(feature, null, 0L, ModeBase.sp(14), FontStyle.medium, AppFonts.primary, 0L, null, 0L, 0, false, 0, 0, null, composeRef, 14180352, 0, 261934);
                        composeRef.end(true);
                    }
                    composeRef.end(false);
                    SpacerLayout.spacer(PaddingModifiers.height(companion, spacing), composeRef);
                    SubscriptionDetail subscriptionDetail2 = subscriptionDetail;
                    // Only the value 1 counts as set. A null detail counts as neither cancelled
                    // nor paused, which gives the label "Pause Autopay", the action "pause" and an
                    // enabled button.
                    boolean cancelled = subscriptionDetail2 != null && subscriptionDetail2.is_cancelled() == 1;
                    boolean paused = subscriptionDetail2 != null && subscriptionDetail2.is_pause() == 1;
                    String buttonLabel = paused ? "Resume Autopay" : "Pause Autopay";
                    // Cancelled overrides the label only. With is_cancelled 1 and is_pause 1, the
                    // label is "Subscription cancelled", the action is still "resume" and enabled
                    // is false.
                    if (cancelled) {
                        buttonLabel = "Subscription cancelled";
                    }
                    String action = paused ? "resume" : "pause";
                    Modifier buttonModifier = PaddingModifiers.fillMaxWidth(companion, 1.0f);
                    RoundedShape buttonShape = Shapes.rounded(8);
                    Stroke buttonBorder = AnimationHelpers.borderStroke(ColorTheme.outline, (float) 0.8);
                    InsetValues buttonPadding = SpacerLayout.paddingValues(0.0f, dividerSpacing, 1);
                    boolean enabled = !cancelled;
                    // The non-short-circuit | runs every changed call on each pass, so all three
                    // inputs are compared each time. The click action is rebuilt only when one of
                    // them differs or the slot is still empty.
                    boolean inputsChanged = composeRef.changedBoolean(cancelled) | composeRef.changedInstance(profileViewModel) | composeRef.changed(action);
                    Object onClick = composeRef.rememberedValue();
                    if (inputsChanged || onClick == ComposeAmbients.EMPTY) {
                        // ConnectivityRetryAction checks cancelled again, so a click does nothing
                        // for a cancelled subscription even apart from the disabled button.
                        onClick = new ConnectivityRetryAction(cancelled, profileViewModel, action);
                        composeRef.updateRememberedValue(onClick);
                    }
                    // The button label is drawn by an ActionButtons lambda remembered under a
                    // fixed key.
                    MaterialWidgets.button((ComposeFunction0) onClick, buttonModifier, enabled, buttonShape, null, buttonBorder, buttonPadding, ComposableLambdas.rememberLambda(-2058012402, new ActionButtons(buttonLabel, 0), composeRef), composeRef, 819462192);
                    // Closes the outer padded column opened first in this branch.
                    composeRef.end(true);
                } else {
                    composeRef.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.first;
                MutableStateHolder mutableStateHolder = (MutableStateHolder) this.second;
                ComposableLambda content = (ComposableLambda) this.third;
                OverlayContent overlay = (OverlayContent) this.fourth;
                ComposeFunction0 onDismiss = (ComposeFunction0) this.fifth;
                Composer composer2 = (Composer) composerValue;
                int intValue2 = (Integer) changedValue;
                boolean changed2 = (intValue2 & 3) != 2;
                ComposeRef composeRef2 = (ComposeRef) composer2;
                if (composeRef2.shouldExecute(intValue2 & 1, changed2)) {
                    // The position callback is remembered with no keys. It is built once, on the
                    // first composition, and keeps the first state holder even if a different one
                    // is passed later.
                    Object positionCallback = composeRef2.rememberedValue();
                    if (positionCallback == ComposeAmbients.EMPTY) {
                        positionCallback = new StateUpdater(mutableStateHolder, 0);
                        composeRef2.updateRememberedValue(positionCallback);
                    }
                    // Position changes reach mutableStateHolder through this StateUpdater
                    // callback.
                    Modifier positionedModifier = SemanticsModifier.onPositioned(modifier, (Function1) positionCallback);
                    MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.topStart, true);
                    int boxKeyHash = Long.hashCode(composeRef2.compoundKeyHash);
                    LocalMap boxLocalMap = composeRef2.currentCompositionLocalMap();
                    Modifier boxMaterialized = ModifierUtils.materialize(positionedModifier, composeRef2);
                    NodeComponents.companion.getClass();
                    NodeFactory nodeFactory2 = NodeStates.constructor;
                    composeRef2.startReusableNode();
                    if (composeRef2.inserting) {
                        composeRef2.createNode(nodeFactory2);
                    } else {
                        composeRef2.useNode();
                    }
                    ComposeRuntime.set(composeRef2, boxPolicy, NodeStates.setMeasurePolicy);
                    ComposeRuntime.set(composeRef2, boxLocalMap, NodeStates.setLocals);
                    ComposeRuntime.setIfChanged(composeRef2, Integer.valueOf(boxKeyHash), NodeStates.setKeyHash);
                    ComposeRuntime.reconcile(composeRef2, NodeStates.reconcile);
                    ComposeRuntime.set(composeRef2, boxMaterialized, NodeStates.setModifier);
                    // The content is emitted before the overlay, so the overlay is the box's later
                    // child; the content gets 0 as its changed flags.
                    content.invoke(composeRef2, Integer.valueOf(0));
                    // onDismiss is used straight from the constructor here, not remembered.
                    overlay.render(onDismiss, composeRef2, 6);
                    composeRef2.end(true);
                } else {
                    composeRef2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
