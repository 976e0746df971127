/*
 * Runs one of many bodies chosen by a scene byte, as a two-argument function whose inputs are
 * three untyped capture fields set at construction. Most scenes treat the arguments as a Compose
 * Composer and a changed-flag integer. These scenes either build a layout node themselves, setting
 * a measure policy, composition locals, a key hash and a modifier, or pass the captures to a
 * composable in ContentScenes or MainScreenKt with fixed flags. Scene 20 instead takes a Float
 * scroll value, and scene 2 takes a pointer change and an Offset for drag reordering. Scene 0
 * falls out of the switch into the navigation column body after it, and any byte without a case
 * runs the default body.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.selection.SelectableGroupKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldState;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.LayoutIdKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import branerex.apkextractor.MainActivity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds three captured values and a scene byte; invoke runs the body picked by that byte, so the same
 * capture fields hold different types in each scene.
 */
public final class ContentLambda implements Function2 {
    /**
     * Selects the body in invoke. The values 1 to 22 each have their own case, 0 runs the code
     * after the switch, and every other value runs the default body.
     */
    public final byte sceneId;
    /**
     * Cast in invoke to whatever type its scene expects, for example a Modifier, a String, a
     * PreferenceOption array or a DragDropState.
     */
    public final Object firstCapture;
    /**
     * In the constructors that take a ComposableLambda, this slot receives their second parameter,
     * not the content.
     */
    public final Object thirdCapture;
    /**
     * Holds the content block, holder or list that most composable scenes use; in scene 2 it is
     * the MutableState that tracks the scroll job.
     */
    public final Object secondCapture;

    /**
     * Stores the arguments in positional order: first, second, third.
     */
    public ContentLambda(Object first, Object second, Object third, byte scene) {
        this.sceneId = scene;
        this.firstCapture = first;
        this.secondCapture = second;
        this.thirdCapture = third;
    }

    /**
     * Behaves like the four-argument form; flags is accepted but never stored or read.
     */
    public ContentLambda(Object first, Object second, Object third, int flags, byte scene) {
        this.sceneId = scene;
        this.firstCapture = first;
        this.secondCapture = second;
        this.thirdCapture = third;
    }

    /**
     * Always selects scene 10. The extra argument is not stored, and holder goes into
     * secondCapture, where case 10 reads it back as its holder.
     */
    public ContentLambda(Modifier modifier, Object extra, ScopedContentHolder holder, Object callback) {
        this.sceneId = 10;
        this.firstCapture = modifier;
        this.secondCapture = holder;
        this.thirdCapture = callback;
    }

    /**
     * Argument order differs from the first constructors: the second parameter lands in
     * thirdCapture and content in secondCapture. Scenes 4, 8, 9, 17 and 19 read the content from
     * secondCapture.
     */
    public ContentLambda(Object first, Object third, ComposableLambda content, byte scene) {
        this.sceneId = scene;
        this.firstCapture = first;
        this.thirdCapture = third;
        this.secondCapture = content;
    }

    /**
     * flags is dropped here too, so both overloads build identical objects from the same
     * arguments.
     */
    public ContentLambda(Object first, Object third, ComposableLambda content, int flags, byte scene) {
        this.sceneId = scene;
        this.firstCapture = first;
        this.thirdCapture = third;
        this.secondCapture = content;
    }

    /**
     * Casts the captures and both arguments to the types of the selected scene. A capture built
     * for one scene and run under another fails with ClassCastException. Every path returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object arg, Object arg2) {
        // Every field is read into locals once, and each case works only on these copies.
        byte scene = this.sceneId;
        // Passed as the receiver scope to the column content blocks of scenes 17 and 0.
        ColumnScopeInstance contentScope = ColumnScopeInstance.INSTANCE;
        // Only scene 6 assigns this; every other path leaves it null.
        CharSequence charSequence = null;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // Node factory handed to createNode when the composer is inserting a new layout node
        // rather than reusing one.
        Function0 composerUpdate = ComposeUiNode.Companion.getConstructor();
        // Marker that rememberedValue returns for a slot that was never filled; each remember
        // block below compares against it by identity.
        Object sentinelValue = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object second = this.secondCapture;
        Object third = this.thirdCapture;
        Object first = this.firstCapture;
        // Each constructor call site picks the body to run through sceneId.
        switch (scene) {
            default: {
                // Reached for any sceneId without its own case, so a value above 22 or below 0
                // lands here and casts first to WrappedComposition.
                WrappedComposition owner = (WrappedComposition)first;
                ComposableLambda contentBlock = (ComposableLambda)second;
                Composer composer = (Composer)arg;
                // arg2 is unboxed directly, so a null flag value throws NullPointerException.
                int changedFlags = (Integer)arg2;
                // (changedFlags & 3) != 2 is false only when the low two bits are 10, for example
                // 2 or 6; 0, 1 and 3 all give true.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // The view is read from the owner's owner field. It serves as the key of both
                    // LaunchedEffect calls and as the argument of each OwnerEventLoop, so the
                    // effects restart when a different view appears.
                    View view = owner.owner;
                    boolean changed = composer.changedInstance(owner);
                    Object effect = composer.rememberedValue();
                    // The object from composer.rememberedValue() is reused unless the owner changed or the slot
                    // still holds the sentinel; otherwise a fresh one is built and stored with updateRememberedValue.
                    if (changed || effect == sentinelValue) {
                        effect = new OwnerEventLoop(view, (byte)0);
                        // updateRememberedValue writes into the slot that rememberedValue just
                        // read, so the next composition gets this same object back.
                        composer.updateRememberedValue(effect);
                    }
                    // The two effects differ only in their last byte and run in this order against
                    // the same view.
                    EffectsKt.LaunchedEffect(view, (Function2)effect, composer, 0);
                    // Each changedInstance and rememberedValue call moves on to the composer's
                    // next slot, so this second pair must stay after the first effect to read back
                    // its own values on recomposition.
                    boolean changed2 = composer.changedInstance(owner);
                    Object effect2 = composer.rememberedValue();
                    if (changed2 || effect2 == sentinelValue) {
                        effect2 = new OwnerEventLoop(view, (byte)1);
                        composer.updateRememberedValue(effect2);
                    }
                    EffectsKt.LaunchedEffect(view, (Function2)effect2, composer, 0);
                    // The captured content is composed last, inside ProvideAndroidLocals for the
                    // same view.
                    ContentScenes.ProvideAndroidLocals(view, (Function2)contentBlock, composer, 0);
                } else {
                    // When the composer reports nothing to execute, skipToGroupEnd keeps the
                    // previous output of this group.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                Object state = second;
                Function3 callback = (Function3)third;
                Composer composer = (Composer)arg;
                // arg2 is ignored; the flags come from updateChangedFlags(7), the same value on
                // every call, while second holds the state and third the Function3.
                ContentScenes.StateContent(state, callback, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
            }
            case 21: {
                Object[] objectArray = (Object[])second;
                Function1 callback = (Function1)third;
                Composer composer = (Composer)arg;
                // The captured array supplies the effect keys, so callback is disposed and run
                // again only when DisposableEffect sees different keys.
                EffectsKt.DisposableEffect(objectArray, callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 20: {
                // The FloatRef is shared across calls and records how much of the running value
                // has already been passed on.
                Ref.FloatRef holder = (Ref.FloatRef)first;
                ScrollFlingController controller = (ScrollFlingController)second;
                ControllerScrollScope host = (ControllerScrollScope)third;
                // arg is a boxed Float; arg2 is not read in this scene.
                float value = (Float)arg;
                // value minus holder.element is the part not yet passed on. For example, holder.element = 10
                // and value = 25 gives a delta of 15.
                long delta = controller.toPackedVector(controller.applyDirection(value - holder.element));
                ScrollFlingController hostController = host.controller;
                // The packed delta goes to consumeScroll together with the host controller's outer
                // state scope and the argument 1. The returned vector is reduced to one component
                // by extractComponent and mapped back through this controller's applyDirection.
                float consumed = controller.applyDirection(controller.extractComponent(hostController.consumeScroll(hostController.getOuterStateScope(), delta, 1)));
                // holder.element advances only by what comes back from the host controller. The next
                // call's delta is measured from that point, so any part not taken is offered
                // again.
                holder.element += consumed;
                return unit;
            }
            case 19: {
                // layoutName is compared below against fixed names; the cast throws
                // ClassCastException when the first capture is not a String.
                String layoutName = (String)first;
                NavigationSuiteScaffoldState scaffoldState = (NavigationSuiteScaffoldState)third;
                ComposableLambda contentBlock = (ComposableLambda)second;
                Composer composer = (Composer)arg;
                int changedFlags = (Integer)arg2;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // Insets depend on which navigation layout is shown.
                    WindowInsets insets = WindowInsetsKt.WindowInsets(0, 0, 0, 0);
                    // With the navigation suite hidden and not animating, insets stay at zero.
                    if (scaffoldState.getCurrentValue() == NavigationSuiteScaffoldValue.Hidden && !scaffoldState.isAnimating()) {
                        // Every startReplaceGroup here is closed by endReplaceGroup on the same path,
                        // the outer one after the layout names. Keep them paired when a layout name
                        // is added.
                        composer.startReplaceGroup(-1505218982);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1505117240);
                        // The layout name is compared by exact string. An unlisted name ends in
                        // the final else branch and keeps the zero insets.
                        if (!Intrinsics.areEqual(layoutName, "ShortNavigationBarCompact") && !Intrinsics.areEqual(layoutName, "ShortNavigationBarMedium")) {
                            if (Intrinsics.areEqual(layoutName, "WideNavigationRailCollapsed") || Intrinsics.areEqual(layoutName, "WideNavigationRailExpanded")) {
                                composer.startReplaceGroup(-1018362401);
                                // Wide rails take the safe drawing insets, wrapped once in
                                // SideInsets with 9.
                                WindowInsets safeInsets = WindowInsets_androidKt.getSafeDrawing(WindowInsets.Companion, composer, 6);
                                insets = new SideInsets(safeInsets, 9);
                                composer.endReplaceGroup();
                            } else if (!Intrinsics.areEqual(layoutName, "NavigationBar")) {
                                if (Intrinsics.areEqual(layoutName, "NavigationRail")) {
                                    composer.startReplaceGroup(-1018344993);
                                    WindowInsets primary = WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composer, 6);
                                    WindowInsets secondary = WindowInsets_androidKt.getDisplayCutout(WindowInsets.Companion, composer, 6);
                                    // UnionInsets merges system bars and display cutout before the
                                    // side filters are applied; the NavigationRail and
                                    // NavigationDrawer branches build identical chains.
                                    WindowInsets combined = new UnionInsets(primary, secondary);
                                    WindowInsets sideInsets = new SideInsets(combined, 57);
                                    insets = new SideInsets(sideInsets, 9);
                                    composer.endReplaceGroup();
                                } else if (Intrinsics.areEqual(layoutName, "NavigationDrawer")) {
                                    composer.startReplaceGroup(-1018340705);
                                    WindowInsets primary = WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composer, 6);
                                    WindowInsets secondary = WindowInsets_androidKt.getDisplayCutout(WindowInsets.Companion, composer, 6);
                                    WindowInsets combined = new UnionInsets(primary, secondary);
                                    WindowInsets sideInsets = new SideInsets(combined, 57);
                                    insets = new SideInsets(sideInsets, 9);
                                    composer.endReplaceGroup();
                                } else {
                                    composer.startReplaceGroup(-1018338992);
                                    composer.endReplaceGroup();
                                }
                            } else {
                                composer.startReplaceGroup(-1018350155);
                                WindowInsets primary = WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composer, 6);
                                WindowInsets secondary = WindowInsets_androidKt.getDisplayCutout(WindowInsets.Companion, composer, 6);
                                WindowInsets combined = new UnionInsets(primary, secondary);
                                // 0xf | 0x20 evaluates to 47, so this branch and the short-bar
                                // branch pass the same side value and differ only in the bottom
                                // height, 80 here against 64.
                                WindowInsets sideInsets = new SideInsets(combined, 0xf | 0x20);
                                WindowInsets limited = new SideInsets(sideInsets, 32);
                                WindowInsets height = ComposeInterop.bottomInsets(80.0F);
                                // AddedInsets adds the fixed bottom inset to the filtered system
                                // insets, and the sum becomes the insets consumed below.
                                WindowInsets sized = new AddedInsets(limited, height);
                                composer.endReplaceGroup();
                                insets = sized;
                            }
                        } else {
                            composer.startReplaceGroup(-1018370186);
                            WindowInsets primary = WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composer, 6);
                            WindowInsets secondary = WindowInsets_androidKt.getDisplayCutout(WindowInsets.Companion, composer, 6);
                            WindowInsets combined = new UnionInsets(primary, secondary);
                            WindowInsets sideInsets = new SideInsets(combined, 0xf | 0x20);
                            WindowInsets limited = new SideInsets(sideInsets, 32);
                            WindowInsets height = ComposeInterop.bottomInsets(64.0F);
                            WindowInsets sized = new AddedInsets(limited, height);
                            composer.endReplaceGroup();
                            insets = sized;
                        }
                        composer.endReplaceGroup();
                    }
                    // consumeWindowInsets marks the chosen insets as already used for the Box's
                    // descendants, so insets padding further down does not apply them a second
                    // time.
                    Modifier modifier = WindowInsetsPaddingKt.consumeWindowInsets(modifierCompanion, insets);
                    // Top-start Box policy, with the second argument false so minimum constraints
                    // are not passed on to the children.
                    MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    // The composite key hash is narrowed to an int by Long.hashCode and then
                    // written to the node with the other setters.
                    int hash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, modifier);
                    // The node must exist before any setter runs: it is created when the composer
                    // is inserting and reused otherwise, which is why the setters come only after
                    // this branch.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composerUpdate);
                    } else {
                        composer.useNode();
                    }
                    // Setters run in the order measure policy, locals, key hash, modifier; this
                    // order is the same in every node-building scene, with scene 10 guarding its
                    // hash write differently.
                    NodeSetters.set(NodeSetters.MEASURE_POLICY, composer, policy);
                    NodeSetters.set(NodeSetters.LOCALS, composer, locals);
                    NodeSetters.set(NodeSetters.KEY_HASH, composer, hash);
                    NodeSetters.set(NodeSetters.MODIFIER, composer, modifier2);
                    // Instead of invoking the content here with a scope, this scene passes the
                    // content block and the composer to NodeSetters.content.
                    NodeSetters.content(0, contentBlock, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                State state = (State)first;
                // Its selected indicator color, read through ComposeInterop, is used as the Box
                // background together with the captured shape.
                NavigationBarItemColors style = (NavigationBarItemColors)second;
                Shape shape = (Shape)third;
                Composer composer = (Composer)arg;
                int changedFlags = (Integer)arg2;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // The "indicator" layout id lets a parent measure policy pick out this Box
                    // among its children.
                    Modifier modifier = LayoutIdKt.layoutId(modifierCompanion, "indicator");
                    // Uses changed rather than changedInstance for the change check, so the callback
                    // is rebuilt only when changed reports a change in state.
                    boolean changed = composer.changed(state);
                    Object callback = composer.rememberedValue();
                    if (changed || callback == sentinelValue) {
                        // AlphaFromState is built around the captured state and passed as the
                        // graphicsLayer block.
                        callback = new AlphaFromState(state);
                        composer.updateRememberedValue(callback);
                    }
                    // The indicator modifier chain is built in this order: tag, then the callback,
                    // then style.indicatorColor with shape.
                    BoxKt.Box(ComposeInterop.background(GraphicsLayerModifierKt.graphicsLayer(modifier, (Function1)callback), ComposeInterop.selectedIndicatorColor(style), shape), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                Modifier modifier = (Modifier)first;
                ScrollState scrollState = (ScrollState)third;
                ComposableLambda contentBlock = (ComposableLambda)second;
                Composer composer = (Composer)arg;
                int changedFlags = (Integer)arg2;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // Modifier order: padding on the captured modifier with 0 and 8, width at
                    // IntrinsicSize.Max, then vertical scrolling with the captured ScrollState,
                    // enabled, no custom fling behavior and not reversed.
                    Modifier modifier2 = ScrollKt.verticalScroll(IntrinsicKt.width(ComposeInterop.padding(modifier, 0.0F, 8.0F), IntrinsicSize.Max), scrollState, true, null, false);
                    // The column uses top arrangement with start alignment.
                    MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int hash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier modifier3 = ComposedModifierKt.materializeModifier(composer, modifier2);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composerUpdate);
                    } else {
                        composer.useNode();
                    }
                    NodeSetters.set(NodeSetters.MEASURE_POLICY, composer, policy);
                    NodeSetters.set(NodeSetters.LOCALS, composer, locals);
                    NodeSetters.set(NodeSetters.KEY_HASH, composer, hash);
                    NodeSetters.set(NodeSetters.MODIFIER, composer, modifier3);
                    // The content runs with the column scope and flags 6 between the node setup
                    // and endNode, so everything it emits attaches to this column node.
                    contentBlock.invoke(contentScope, composer, 6);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                // Top bar scene: the captures are the host, the activity and a MutableState
                // holding the current MainUiMode.
                ApkInstallerViewModel host = (ApkInstallerViewModel)first;
                MainActivity mainActivity = (MainActivity)second;
                State uiState = (MutableState)third;
                Composer composer = (Composer)arg;
                int changedFlags = (Integer)arg2;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    Modifier modifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                    // Reading the state value during composition subscribes this scene to it, so a
                    // mode change triggers recomposition here.
                    MainUiMode uiMode = (MainUiMode)uiState.getValue();
                    // getViewModel is called once for each of the four references; each
                    // changedInstance check compares the instance returned now with the one
                    // recorded for that slot last time.
                    SettingsViewModel viewModel = mainActivity.getViewModel();
                    boolean changed = composer.changedInstance(viewModel);
                    // Each rememberedValue call reads the next slot, so these four remember blocks
                    // must keep their order for each to get back its own reference.
                    Object searchQueryRef = composer.rememberedValue();
                    if (changed || searchQueryRef == sentinelValue) {
                        // Wraps the view model's searchBarMode as a one-argument function, passed
                        // to MainTopBar as its fourth argument.
                        searchQueryRef = new ViewModelReference(1, viewModel, SettingsViewModel.class, "searchBarMode", "searchBarMode(Ljava/lang/String;)V", 0, (byte)20);
                        composer.updateRememberedValue(searchQueryRef);
                    }
                    Function1 onSearchQuery = (Function1)searchQueryRef;
                    SettingsViewModel viewModel2 = mainActivity.getViewModel();
                    boolean changed2 = composer.changedInstance(viewModel2);
                    Object searchModeRef = composer.rememberedValue();
                    if (changed2 || searchModeRef == sentinelValue) {
                        // Same method name and signature as above, but built with a different
                        // wrapper class and used as a zero-argument function.
                        searchModeRef = new ViewModelActionReference(0, viewModel2, SettingsViewModel.class, "searchBarMode", "searchBarMode(Ljava/lang/String;)V", 0);
                        composer.updateRememberedValue(searchModeRef);
                    }
                    Function0 onSearchMode = (Function0)searchModeRef;
                    SettingsViewModel viewModel3 = mainActivity.getViewModel();
                    boolean changed3 = composer.changedInstance(viewModel3);
                    Object returnRef = composer.rememberedValue();
                    if (changed3 || returnRef == sentinelValue) {
                        // A reference to onReturnUiMode, used as the zero-argument return
                        // callback.
                        returnRef = new ViewModelCallbackReference(0, viewModel3, SettingsViewModel.class, "onReturnUiMode", "onReturnUiMode()V", 0, (byte)12);
                        composer.updateRememberedValue(returnRef);
                    }
                    Function0 onReturn = (Function0)returnRef;
                    SettingsViewModel viewModel4 = mainActivity.getViewModel();
                    boolean changed4 = composer.changedInstance(viewModel4);
                    Object actionModeRef = composer.rememberedValue();
                    if (changed4 || actionModeRef == sentinelValue) {
                        // A reference to actionMode with a Boolean parameter, passed to MainTopBar
                        // as the last function argument.
                        actionModeRef = new ViewModelReference(1, viewModel4, SettingsViewModel.class, "actionMode", "actionMode(Z)V", 0, (byte)21);
                        composer.updateRememberedValue(actionModeRef);
                    }
                    // 48 is passed as given as the flag value of MainTopBar.
                    MainScreenKt.MainTopBar(host, modifier, uiMode, onSearchQuery, onSearchMode, onReturn, (Function1)actionModeRef, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                // Scenes 15 down to 11 only cast the captures and forward them with a fixed
                // updateChangedFlags value; none of them reads arg2.
                Object event = first;
                Object item = second;
                Function0 callback = (Function0)third;
                Composer composer = (Composer)arg;
                ContentScenes.EventRow(event, item, callback, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
            }
            case 14: {
                Function0 onDone = (Function0)first;
                Function1 onValue = (Function1)second;
                Object value = third;
                Composer composer = (Composer)arg;
                // Passes 513 instead of the 7 used by the neighbouring scenes, with the arguments
                // in the order onDone, onValue, value.
                ContentScenes.ValueRow(onDone, onValue, value, composer, RecomposeScopeImplKt.updateChangedFlags(513));
                return unit;
            }
            case 13: {
                Function0 onConfirm = (Function0)first;
                Function0 onDismiss = (Function0)second;
                Object message = third;
                Composer composer = (Composer)arg;
                ContentScenes.ConfirmDialog(onConfirm, onDismiss, message, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
            }
            case 12: {
                Function0 onClick = (Function0)first;
                String title = (String)second;
                String summary = (String)third;
                Composer composer = (Composer)arg;
                ContentScenes.PreferenceRow(onClick, title, summary, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
            }
            case 11: {
                String title = (String)first;
                String text = (String)second;
                // The third capture must be a String array; anything else fails the cast.
                String[] items = (String[])third;
                Composer composer = (Composer)arg;
                ContentScenes.TextBlock(title, text, items, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 10: {
                Modifier modifier = (Modifier)first;
                ScopedContentHolder holder = (ScopedContentHolder)second;
                // callback stays untyped and is wrapped in CallbackScope, which becomes the
                // receiver handed to the holder's content.
                Object callback = third;
                Composer composer = (Composer)arg;
                int changedFlags = (Integer)arg2;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // A column with top arrangement and start alignment, like scene 17 but without
                    // scrolling and with the captured modifier used as is.
                    MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int hash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composerUpdate);
                    } else {
                        composer.useNode();
                    }
                    NodeSetters.set(NodeSetters.MEASURE_POLICY, composer, policy);
                    NodeSetters.set(NodeSetters.LOCALS, composer, locals);
                    Function2 hashSetter = NodeSetters.KEY_HASH;
                    // Unlike the other scenes, the hash is written through apply only when the slot
                    // is new or holds a different value.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                        // The new hash is stored before apply, so the next composition compares
                        // against it and skips the write when it is unchanged.
                        composer.updateRememberedValue(hash);
                        composer.apply(hash, hashSetter);
                    }
                    NodeSetters.set(NodeSetters.MODIFIER, composer, modifier2);
                    // This replace group is empty; it keeps a group at this position in the slot
                    // table on every pass.
                    composer.startReplaceGroup(1299062041);
                    composer.endReplaceGroup();
                    ((ComposableLambda)holder.content).invoke(new CallbackScope(callback), composer, 0);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Modifier modifier = (Modifier)first;
                Object spec = third;
                ComposableLambda contentBlock = (ComposableLambda)second;
                Composer composer = (Composer)arg;
                // The content block is passed on as a Function2, with 385 run through
                // updateChangedFlags as fixed flags.
                ContentScenes.ModifiedColumn(modifier, spec, (Function2)contentBlock, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return unit;
            }
            case 8: {
                View view = (View)first;
                UriHandler uriHandler = (UriHandler)third;
                ComposableLambda contentBlock = (ComposableLambda)second;
                Composer composer = (Composer)arg;
                // The view and the UriHandler go to ProvideCommonLocals ahead of the content
                // block.
                ContentScenes.ProvideCommonLocals(view, uriHandler, (Function2)contentBlock, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 7: {
                Object item = first;
                List files = (List)second;
                MutableState state = (MutableState)third;
                Composer composer = (Composer)arg;
                int changedFlags = (Integer)arg2;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // The bitwise | makes both changedInstance calls run every time, so each keeps
                    // its slot even when the first already reports a change. state is not part of
                    // the key, so a new state instance alone does not rebuild the action.
                    boolean changed = composer.changedInstance(item) | composer.changedInstance(files);
                    Object action = composer.rememberedValue();
                    if (changed || action == sentinelValue) {
                        action = new ItemToggleAction(item, files, state);
                        composer.updateRememberedValue(action);
                    }
                    // The icon is a remembered composable lambda with a fixed key, built around
                    // ItemToggleIcon over the same state; the trailing numbers are passed to
                    // IconButton as given.
                    IconButtonKt.IconButton((Function0)action, null, false, null, null, null, (Function2)ComposableLambdaKt.rememberComposableLambda(1857670088, true, new ItemToggleIcon(state), composer, 54), composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                PreferenceOption[] options = (PreferenceOption[])first;
                String fallback = (String)second;
                String selected = (String)third;
                Composer composer = (Composer)arg;
                int changedFlags = (Integer)arg2;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    PreferenceOption match = null;
                    // The linear search stops at the first option whose name equals selected, so
                    // with duplicate names the earliest option wins; a null selected matches only
                    // an option whose getName returns null.
                    for (int i = 0; i < options.length; ++i) {
                        if (Intrinsics.areEqual(options[i].getName(), selected)) {
                            match = options[i];
                            break;
                        }
                    }
                    // The two outcomes open groups with different keys, so a change between match
                    // and no match replaces the group content instead of updating it in place.
                    if (match == null) {
                        composer.startReplaceGroup(-562303066);
                    } else {
                        composer.startReplaceGroup(-433780805);
                        // charSequence starts as null from the top of invoke and is set only when a
                        // match is found.
                        charSequence = match.label((Context)composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                    }
                    composer.endReplaceGroup();
                    String text;
                    // Falls back to the fallback string when there is no match, when label returns
                    // null, or when toString returns null.
                    if (charSequence == null || (text = charSequence.toString()) == null) {
                        text = fallback;
                    }
                    // The resolved text is shown through PlainText with flags 0.
                    ComposeInterop.PlainText(text, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                ApkInstallerViewModel host = (ApkInstallerViewModel)first;
                // second must be a MainUiMode value here, not a state holder.
                MainUiMode state = (MainUiMode)second;
                Modifier modifier = (Modifier)third;
                Composer composer = (Composer)arg;
                // The captured modifier is passed on to MainContent unchanged, with fixed flags.
                MainScreenKt.MainContent(host, state, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 4: {
                Modifier modifier = (Modifier)first;
                MutableState state = (MutableState)third;
                ComposableLambda contentBlock = (ComposableLambda)second;
                Composer composer = (Composer)arg;
                int changedFlags = (Integer)arg2;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // This remember has no key, so SizeToState is built once for the slot and
                    // keeps the state instance from the first composition.
                    Object callback = composer.rememberedValue();
                    if (callback == sentinelValue) {
                        callback = new SizeToState(state);
                        composer.updateRememberedValue(callback);
                    }
                    // onSizeChanged calls the remembered callback with the Box's size whenever
                    // that size changes, including the first layout.
                    Modifier modifier2 = OnRemeasuredModifierKt.onSizeChanged(modifier, (Function1)callback);
                    // Here the second argument is true, so this Box passes minimum constraints on
                    // to its children, unlike the Box in scene 19.
                    MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), true);
                    int hash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier modifier3 = ComposedModifierKt.materializeModifier(composer, modifier2);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composerUpdate);
                    } else {
                        composer.useNode();
                    }
                    NodeSetters.set(NodeSetters.MEASURE_POLICY, composer, policy);
                    NodeSetters.set(NodeSetters.LOCALS, composer, locals);
                    NodeSetters.set(NodeSetters.KEY_HASH, composer, hash);
                    NodeSetters.set(NodeSetters.MODIFIER, composer, modifier3);
                    // As in scene 19, the content block goes to NodeSetters.content with the
                    // composer rather than being invoked here.
                    NodeSetters.content(0, contentBlock, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Object item = first;
                Function1 onSelect = (Function1)second;
                Function0 onClick = (Function0)third;
                Composer composer = (Composer)arg;
                // Forwards the item and both callbacks to SelectRow with fixed flags.
                ContentScenes.SelectRow(item, onSelect, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 2: {
                // Drag handler: arg is the pointer change and arg2 the drag amount as an Offset;
                // no Composer is involved.
                DragDropState dragState = (DragDropState)first;
                MutableState jobState = (MutableState)second;
                CoroutineScope scope = (CoroutineScope)third;
                PointerInputChange change = (PointerInputChange)arg;
                Offset offset = (Offset)arg2;
                // change.consume() is called before any state is read or written.
                change.consume();
                long packed = offset.getPackedValue();
                // Three pieces of drag state are read here: the accumulated offset, the index of
                // the dragged item and the list state.
                MutableFloatState offsetState = dragState.dragOffset;
                MutableIntState indexState = dragState.draggedIndex;
                LazyListState listState = dragState.listState;
                float previous = offsetState.getFloatValue();
                // The low 32 bits of offset.packedValue hold the bits of a float, which is added to the
                // running offset. For example, previous 5.0 and low bits 0x41200000 (10.0) give
                // 15.0.
                float moved = Float.intBitsToFloat((int)(packed & 0xffffffffL)) + previous;
                offsetState.setFloatValue(moved);
                // draggedItem holds the layout info of the dragged item, or null when nothing is
                // being dragged.
                MutableState draggedState = dragState.draggedItem;
                LazyListItemInfo dragged = (LazyListItemInfo)draggedState.getValue();
                Pair range;
                if (dragged != null) {
                    // The range is the dragged item's start offset to start plus size size, for example
                    // 120 to 200 for offset = 120 and size = 80.
                    range = new Pair(dragged.getOffset(), dragged.getOffset() + dragged.getSize());
                } else {
                    range = null;
                }
                // Swap with the first overlapping item in the drag direction.
                if (range != null) {
                    // bounds is called with the start of the range, and the two halves of the
                    // returned pair become top and bottom.
                    Pair bounds = dragState.bounds(((Number)range.getFirst()).intValue());
                    float top = ((Number)bounds.getFirst()).floatValue();
                    float bottom = ((Number)bounds.getSecond()).floatValue();
                    int index = indexState.getIntValue();
                    // first throws NoSuchElementException when the visible item list is empty.
                    List items = listState.getLayoutInfo().getVisibleItemsInfo();
                    // The index is shifted by the first visible item's index to give a position in the
                    // visible list. hovered is null when that position falls outside it, and then
                    // nothing is swapped.
                    LazyListItemInfo hovered = (LazyListItemInfo)CollectionsKt.getOrNull(items, index - ((LazyListItemInfo)CollectionsKt.first(listState.getLayoutInfo().getVisibleItemsInfo())).getIndex());
                    if (hovered != null) {
                        // forward is true when the dragged top lies past the hovered item's
                        // offset, for example a top of 150 against an offset of 120.
                        boolean forward = top - hovered.getOffset() > 0.0F;
                        Iterable visible = listState.getLayoutInfo().getVisibleItemsInfo();
                        ArrayList<Object> overlapping = new ArrayList<>();
                        for (Object element : visible) {
                            LazyListItemInfo info = (LazyListItemInfo)element;
                            int start = info.getOffset();
                            // Keeps visible items whose span touches the range from top to bottom,
                            // except the hovered one (compared by index).
                            if (!(info.getSize() + start < top) && !(start > bottom) && hovered.getIndex() != info.getIndex()) {
                                overlapping.add(element);
                            }
                        }
                        // The search keeps the first overlapping item that the dragged bounds have
                        // passed. Going forward, bottom must exceed the item's end; going back,
                        // top must lie before its start. For example, going forward with bottom
                        // 300 and an item at offset 200 of size 80 selects that item, since 300 >
                        // 280.
                        Iterator iterator = overlapping.iterator();
                        Object found;
                        while (true) {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                            LazyListItemInfo info = (LazyListItemInfo)found;
                            if (forward) {
                                if (!(bottom > info.getOffset() + info.getSize())) {
                                    continue;
                                }
                            } else if (!(top < info.getOffset())) {
                                continue;
                            }
                            break;
                        }
                        // null when no item qualifies, which leaves the index and the list order
                        // unchanged.
                        LazyListItemInfo target = (LazyListItemInfo)found;
                        if (target != null) {
                            int targetIndex = target.getIndex();
                            int currentIndex = indexState.getIntValue();
                            // The move is applied before indexState is updated, so onMove receives the
                            // old index first.
                            dragState.onMove.invoke(currentIndex, targetIndex);
                            indexState.setIntValue(targetIndex);
                        }
                    }
                }
                // Scroll when the dragged item passes the viewport edge.
                Job running = (Job)jobState.getValue();
                // A new scroll is decided only when no job is stored or running.isActive() is false.
                if (running == null || !running.isActive()) {
                    // draggedItem is read again here, after any move made above.
                    LazyListItemInfo dragged2 = (LazyListItemInfo)draggedState.getValue();
                    float delta;
                    if (dragged2 != null) {
                        Pair bounds = dragState.bounds(dragged2.getOffset());
                        float top = ((Number)bounds.getFirst()).floatValue();
                        // The overshoot past the viewport end: a bottom of 1050 with getLayoutInfo().viewportEndOffset = 1000
                        // gives 50.
                        delta = ((Number)bounds.getSecond()).floatValue() - listState.getLayoutInfo().getViewportEndOffset();
                        // The top overshoot is negative when the dragged top lies before the
                        // viewport start, for example a top of 30 with a start offset of 50 gives
                        // -20.
                        float topDelta = top - listState.getLayoutInfo().getViewportStartOffset();
                        // The bottom overshoot is kept only while the offset is positive. The top
                        // overshoot is used only while the offset is negative and the top lies
                        // before getLayoutInfo().viewportStartOffset. Anything else gives 0.
                        if (!(offsetState.getFloatValue() > 0.0F) || !(delta > 0.0F)) {
                            if (offsetState.getFloatValue() < 0.0F && topDelta < 0.0F) {
                                delta = topDelta;
                            } else {
                                delta = 0.0F;
                            }
                        }
                    } else {
                        delta = 0.0F;
                    }
                    // A zero delta cancels any stored job through cancel(null) instead of starting a
                    // new one.
                    if (delta == 0.0F) {
                        Job running2 = (Job)jobState.getValue();
                        if (running2 != null) {
                            running2.cancel(null);
                        }
                    } else {
                        // The launched job is stored in jobState, so while it stays active later
                        // drag events skip this block and start no second scroll.
                        jobState.setValue(ComposeUtils.launchSharedDefault(scope, null, null, new DragScrollTask(dragState, delta), 3));
                    }
                }
                return unit;
            }
            case 1: {
                String value = (String)first;
                Function1 onValue = (Function1)second;
                Function0 onDismiss = (Function0)third;
                Composer composer = (Composer)arg;
                int changedFlags = (Integer)arg2;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // Uses changed on all three values; a change in any one of them rebuilds the action.
                    boolean changed = composer.changed(value) | composer.changed(onValue) | composer.changed(onDismiss);
                    Object action = composer.rememberedValue();
                    if (changed || action == sentinelValue) {
                        // ConfirmAction holds the value together with both callbacks and becomes
                        // the button's click action.
                        action = new ConfirmAction(value, onValue, onDismiss);
                        composer.updateRememberedValue(action);
                    }
                    // The label comes from RowActionsKt.getConfirmLabel, and the trailing numbers
                    // are passed to TextButton as given.
                    ButtonKt.TextButton((Function0)action, null, false, null, null, null, null, null, null, RowActionsKt.getConfirmLabel(), composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // This case has no body: scene 0 leaves the switch and runs the code that follows it.
            case 0: 
        }
        WindowInsets insets = (WindowInsets)first;
        ComposableLambda leading = (ComposableLambda)second;
        ComposableLambda content = (ComposableLambda)third;
        Composer composer = (Composer)arg;
        int changedFlags = (Integer)arg2;
        // Boxed once and used as the flag value for both content blocks.
        Integer flags = 6;
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            // Modifier chain order: full height, window insets padding with the captured insets,
            // widthMin 0, padding with 0 and 4, then selectableGroup.
            Modifier modifier = SelectableGroupKt.selectableGroup(ComposeInterop.padding(ComposeInterop.widthMin(WindowInsetsPaddingKt.windowInsetsPadding(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F), insets), 0.0F), 0.0F, 4.0F));
            Object properties = composer.rememberedValue();
            // This remember has no key, so one TraversalGroupSemantics instance serves every
            // recomposition of this slot.
            if (properties == sentinelValue) {
                properties = new TraversalGroupSemantics();
                composer.updateRememberedValue(properties);
            }
            // Semantics are attached with mergeDescendants false, using the remembered properties
            // block.
            Modifier modifier2 = SemanticsModifierKt.semantics(modifier, false, (Function1)properties);
            Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
            // Children are spaced by 4 and centered horizontally; 48 is passed as given as the
            // flag value.
            MeasurePolicy policy = ColumnKt.columnMeasurePolicy(ComposeInterop.spacedBy(4.0F), alignment, composer, 48);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier3 = ComposedModifierKt.materializeModifier(composer, modifier2);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composerUpdate);
            } else {
                composer.useNode();
            }
            NodeSetters.set(NodeSetters.MEASURE_POLICY, composer, policy);
            NodeSetters.set(NodeSetters.LOCALS, composer, locals);
            NodeSetters.set(NodeSetters.KEY_HASH, composer, hash);
            NodeSetters.set(NodeSetters.MODIFIER, composer, modifier3);
            // leading is optional and, when present, is followed by a spacer of height 8; the two
            // branches use different group keys, so switching between them replaces that group.
            if (leading != null) {
                composer.startReplaceGroup(-381511032);
                leading.invoke(contentScope, composer, flags);
                SpacerKt.Spacer(ComposeInterop.height(modifierCompanion, 8.0F), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-381406283);
                composer.endReplaceGroup();
            }
            // content is invoked without a null check, so a null third capture throws
            // NullPointerException at this point.
            content.invoke(contentScope, composer, flags);
            // endNode closes the node opened before the setters; its children are the optional
            // leading block, the spacer and the content.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
