/*
 * Composable bodies for MainActivity's content, chosen by kind. Kind 0 wraps a kind-1 lambda for
 * the same activity in AppTheme. Kind 1 builds a full-size box padded by the current content
 * insets, places the navigation graph and the snackbar container inside it, and launches an effect
 * keyed on the nav controller. Both kinds jump to the group end instead when shouldExecute returns
 * false.
 */
package app.di;

import androidx.compose.ui.Modifier;
import androidx.lifecycle.w_2;

import app.coroutine.Unit;

import com.briroza.share.app.MainActivity;
import com.briroza.share.app.routes.NavGraphKt;

import app.flow.SnackbarHostState;

import functions.Function2;

import layout.BoxLayout;
import layout.ConfigHolder;
import layout.ConfigHolderAccess;
import layout.InsetsModifiers;
import layout.LayoutElement;
import layout.Padding;
import layout.PaddingModifiers;

import lambdas.ComposableLambdas;

import measure.MeasurePolicy;

import navigation.AppNavigator;
import navigation.Navigator;

import node.ComposeNode;
import node.NodeFactory;
import node.NodeStates;

import runtime.ComposeAmbients;
import runtime.ComposeDefaults;
import runtime.ComposeRuntime;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.LocalPackages;

import java.util.WeakHashMap;

import app.data.SharedComponentsKt;

import theme.ThemeKt;

import ui.Alignments;
import ui.ModifierUtils;

import v4.NavControllers;

public final class MainContentLambda implements Function2 {
    public final int kind;
    public final MainActivity activity;

    public MainContentLambda(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument holds int flags. (intValue & 3) != 2 is false only when the low two
        // bits equal 2, as for flags 2 or 6, and intValue & 1 passes the lowest bit.
        int intValue = ((Integer) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int i = MainActivity.defaultFlag;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The inner lambda is kind 1 with the same activity, so the themed content is
                    // the box built in the default branch.
                    ThemeKt.AppTheme(ComposableLambdas.remember(-1863585816, new MainContentLambda(mainActivity, 1), composerImpl), composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int i2 = MainActivity.defaultFlag;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object rememberedValue = composerImpl2.rememberedValue();
                    ComposeDefaults composeDefaults = ComposeAmbients.EMPTY;
                    // The EMPTY sentinel means nothing is stored in the slot yet. On that pass a
                    // new SnackbarHostState is stored, and later passes read the same instance
                    // back.
                    if (rememberedValue == composeDefaults) {
                        rememberedValue = new SnackbarHostState();
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    SnackbarHostState snackbarHostState = (SnackbarHostState) rememberedValue;
                    AppNavigator navController = NavControllers.rememberNavController(new Navigator[0], composerImpl2);
                    LayoutElement fillMaxSize = PaddingModifiers.FILL_MAX_SIZE;
                    WeakHashMap cache = ConfigHolder.viewCache;
                    // Starts from a fill-max-size modifier and adds padding taken from the
                    // contentInsets of the current config holder.
                    Modifier paddedModifier = InsetsModifiers.insetsPadding(fillMaxSize, ConfigHolderAccess.current(composerImpl2).contentInsets);
                    MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
                    // Long.hashCode folds the 64-bit compound key into an int by XOR-ing its upper
                    // and lower halves.
                    int compositeKeyHash = Long.hashCode(composerImpl2.compoundKeyHash);
                    LocalPackages currentLocals = composerImpl2.currentCompositionLocalMap();
                    Modifier materialized = ModifierUtils.materialize(paddedModifier, composerImpl2);
                    ComposeNode.Companion.getClass();
                    NodeFactory factory = NodeStates.FACTORY;
                    // Emit the root box node that hosts the navigation graph and the snackbar
                    composerImpl2.startReusableNode();
                    // While inserting, a new node is created from the factory; otherwise the
                    // existing node is used, so the updates below apply to whichever node is
                    // current.
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(factory);
                    } else {
                        composerImpl2.useNode();
                    }
                    // Measure policy, locals, key hash, attach hook and modifier are all set on
                    // the node before its children are emitted and before endNode closes it.
                    ComposeRuntime.update(composerImpl2, measurePolicy, NodeStates.SET_MEASURE_POLICY);
                    ComposeRuntime.update(composerImpl2, currentLocals, NodeStates.SET_LOCALS);
                    ComposeRuntime.updateInt(composerImpl2, compositeKeyHash, NodeStates.SET_COMPOSITE_KEY_HASH);
                    ComposeRuntime.init(composerImpl2, NodeStates.ON_ATTACH);
                    ComposeRuntime.update(composerImpl2, materialized, NodeStates.SET_MODIFIER);
                    float f2 = 0;
                    // The navigation graph gets zero padding on all four sides and is emitted
                    // before the snackbar container, inside the same box.
                    NavGraphKt.NavGraph(navController, new Padding(f2, f2, f2, f2), composerImpl2, 48);
                    SharedComponentsKt.SnackbarContainer(snackbarHostState, composerImpl2, 6);
                    composerImpl2.endNode(true);
                    // The non-short-circuit | runs both changed calls on every pass, even when the
                    // first already returns true.
                    boolean changed = composerImpl2.changed(mainActivity) | composerImpl2.changed(navController);
                    Object effect = composerImpl2.rememberedValue();
                    // The stored effect is reused only when neither the activity nor the nav
                    // controller changed. Otherwise a new w_2 built from both is stored and
                    // launched, keyed on the nav controller.
                    if (!changed && effect != composeDefaults) {
                        ComposeRuntime.launchedEffect(composerImpl2, navController, (Function2) effect);
                    } else {
                        effect = new w_2(mainActivity, navController, null, 4);
                        composerImpl2.updateRememberedValue(effect);
                        ComposeRuntime.launchedEffect(composerImpl2, navController, (Function2) effect);
                    }
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
