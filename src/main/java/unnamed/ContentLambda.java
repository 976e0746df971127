package unnamed;

import android.content.Context;

import branerex.apkextractor.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Holds three captured values and a scene byte; B runs the body picked by that byte, so the same
 * capture fields hold different types in each scene.
 */
public final class ContentLambda implements ox1 {
    public final byte sceneId;
    public final Object firstCapture;
    public final Object thirdCapture;
    public final Object secondCapture;

    /**
     * The flags argument of the next constructor is never stored; both fill the fields the same
     * way.
     */
    public ContentLambda(Object first, Object second, Object third, byte scene) {
        this.sceneId = scene;
        this.firstCapture = first;
        this.secondCapture = second;
        this.thirdCapture = third;
    }

    public ContentLambda(Object first, Object second, Object third, int flags, byte scene) {
        this.sceneId = scene;
        this.firstCapture = first;
        this.secondCapture = second;
        this.thirdCapture = third;
    }

    /**
     * Always selects scene 10. The extra argument is not stored, and holder goes into
     * secondCapture, where case 10 reads it back as fi.
     */
    public ContentLambda(nd3 modifier, mx3 extra, fi holder, yi callback) {
        this.sceneId = 10;
        this.firstCapture = modifier;
        this.secondCapture = holder;
        this.thirdCapture = callback;
    }

    /**
     * Argument order differs from the first constructors: the second parameter lands in
     * thirdCapture and content in secondCapture. Scenes 4, 8, 9, 17 and 19 read the dm0 from
     * secondCapture.
     */
    public ContentLambda(Object first, Object third, dm0 content, byte scene) {
        this.sceneId = scene;
        this.firstCapture = first;
        this.thirdCapture = third;
        this.secondCapture = content;
    }

    public ContentLambda(Object first, Object third, dm0 content, int flags, byte scene) {
        this.sceneId = scene;
        this.firstCapture = first;
        this.thirdCapture = third;
        this.secondCapture = content;
    }

    /**
     * Casts the captures and both arguments to the types of the selected scene. A capture built
     * for one scene and run under another fails with ClassCastException. Every path returns fv5.a.
     */
    @Override
    public final Object B(Object arg, Object arg2) {
        byte scene = this.sceneId;
        ck0 contentScope = ck0.a;
        CharSequence charSequence = null;
        kd3 modifierCompanion = kd3.a;
        ff2 composerUpdate = xt2.i0;
        vx6 sentinelValue = hn0.a;
        boolean defaultFlag = false;
        fv5 unit = fv5.a;
        Object second = this.secondCapture;
        Object third = this.thirdCapture;
        Object first = this.firstCapture;
        // Each constructor call site picks the body to run through sceneId.
        switch (scene) {
            // Covers every byte with no case label of its own, including negatives and values
            // above 22.
            default: {
                l66 owner = (l66)first;
                fn0 renderer = (fn0)third;
                dm0 contentBlock = (dm0)second;
                yy1 composer = (yy1)arg;
                int n = (Integer)arg2;
                // (n & 3) != 2 is false only when the low two bits of n are 10, for example n = 2
                // or 6; n = 0, 1 and 3 all give true.
                if (composer.Q(n & 1, (n & 3) != 2)) {
                    yb state = owner.s;
                    boolean changed = composer.h(owner);
                    Object effect = composer.L();
                    // The object from composer.L() is reused unless the owner changed or the slot
                    // still holds the sentinel; otherwise a fresh one is built and stored with i0.
                    if (changed || effect == sentinelValue) {
                        effect = new k66(owner, null, (byte)0);
                        composer.i0(effect);
                    }
                    // The two effects differ only in their last byte and run in this order against
                    // the same state.
                    m93.m((ox1)effect, composer, state);
                    boolean changed2 = composer.h(owner);
                    Object effect2 = composer.L();
                    if (changed2 || effect2 == sentinelValue) {
                        effect2 = new k66(owner, null, (byte)1);
                        composer.i0(effect2);
                    }
                    m93.m((ox1)effect2, composer, state);
                    renderer.a(state, contentBlock, composer, 0);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 22: {
                gm5 renderer = (gm5)first;
                th3 state = (th3)second;
                px1 callback = (px1)third;
                yy1 composer = (yy1)arg;
                renderer.e(state, callback, composer, pd3.C(7));
                return unit;
            }
            case 21: {
                kk5 renderer = (kk5)first;
                Object[] objectArray = (Object[])second;
                dx1 callback = (dx1)third;
                yy1 composer = (yy1)arg;
                renderer.b(objectArray, callback, composer, pd3.C(1));
                return unit;
            }
            case 20: {
                bf4 holder = (bf4)first;
                tr4 controller = (tr4)second;
                rr4 host = (rr4)third;
                float value = (Float)arg;
                // value minus holder.s is the part not yet passed on. For example, holder.s = 10
                // and value = 25 gives a delta of 15.
                long delta = controller.i(controller.e(value - holder.s));
                tr4 hostController = host.a;
                float consumed = controller.e(controller.h(hostController.d(hostController.k, delta, 1)));
                // holder.s advances only by what comes back from the host controller. The next
                // call's delta is measured from that point, so any part not taken is offered
                // again.
                holder.s += consumed;
                return unit;
            }
            case 19: {
                String layoutName = (String)first;
                to3 fader = (to3)third;
                dm0 contentBlock = (dm0)second;
                yy1 composer = (yy1)arg;
                int n = (Integer)arg2;
                if (composer.Q(n & 1, (n & 3) != 2)) {
                    // Insets depend on which navigation layout is shown.
                    k36 insets = qo3.a;
                    // With the fader hidden and fader.a.e() false, insets stay at qo3.a.
                    if ((uo3)fader.b.getValue() == uo3.Hidden && !fader.a.e()) {
                        // Every Z call here is closed by q(false) on the same path, and the outer
                        // one at 137 is closed at 193. Keep them paired when a layout name is
                        // added.
                        composer.Z(-1505218982);
                        composer.q(false);
                    } else {
                        composer.Z(-1505117240);
                        // The layout name is compared by exact string. An unlisted name ends in
                        // the final else branch and keeps qo3.a.
                        if (!qe2.f(layoutName, "ShortNavigationBarCompact") && !qe2.f(layoutName, "ShortNavigationBarMedium")) {
                            if (qe2.f(layoutName, "WideNavigationRailCollapsed") || qe2.f(layoutName, "WideNavigationRailExpanded")) {
                                composer.Z(-1018362401);
                                zz2 safeInsets = n26.b(composer);
                                insets = new zz2(safeInsets, 9);
                                composer.q(false);
                            } else if (!qe2.f(layoutName, "NavigationBar")) {
                                if (qe2.f(layoutName, "NavigationRail")) {
                                    composer.Z(-1018344993);
                                    WeakHashMap weakHashMap = t46.w;
                                    xg primary = sv3.i(composer).g;
                                    xg secondary = sv3.i(composer).b;
                                    cv5 combined = new cv5(primary, secondary);
                                    zz2 sideInsets = new zz2(combined, 57);
                                    insets = new zz2(sideInsets, 9);
                                    composer.q(false);
                                } else if (qe2.f(layoutName, "NavigationDrawer")) {
                                    composer.Z(-1018340705);
                                    WeakHashMap weakHashMap = t46.w;
                                    xg primary = sv3.i(composer).g;
                                    xg secondary = sv3.i(composer).b;
                                    cv5 combined = new cv5(primary, secondary);
                                    zz2 sideInsets = new zz2(combined, 57);
                                    insets = new zz2(sideInsets, 9);
                                    composer.q(false);
                                } else {
                                    composer.Z(-1018338992);
                                    composer.q(false);
                                }
                            } else {
                                composer.Z(-1018350155);
                                WeakHashMap weakHashMap = t46.w;
                                xg primary = sv3.i(composer).g;
                                xg secondary = sv3.i(composer).b;
                                cv5 combined = new cv5(primary, secondary);
                                // 0xf | 0x20 is 47, not the 57 used for rails and drawers; the
                                // result is wrapped again with 32 below.
                                zz2 sideInsets = new zz2(combined, 0xf | 0x20);
                                zz2 limited = new zz2(sideInsets, 32);
                                // The plain navigation bar gets a height of 80, while the short
                                // bar variants below get 64.
                                cp1 height = xx0.L(80.0F);
                                a8 sized = new a8(limited, height);
                                composer.q(false);
                                insets = sized;
                            }
                        } else {
                            composer.Z(-1018370186);
                            WeakHashMap weakHashMap = t46.w;
                            xg primary = sv3.i(composer).g;
                            xg secondary = sv3.i(composer).b;
                            cv5 combined = new cv5(primary, secondary);
                            zz2 sideInsets = new zz2(combined, 0xf | 0x20);
                            zz2 limited = new zz2(sideInsets, 32);
                            cp1 height = xx0.L(64.0F);
                            a8 sized = new a8(limited, height);
                            composer.q(false);
                            insets = sized;
                        }
                        composer.q(false);
                    }
                    nd3 modifier = tz0.u(modifierCompanion, insets);
                    // Built with false here; case 4 passes true to the same call.
                    s93 policy = n80.c(j32.t, false);
                    int hash = Long.hashCode(composer.T);
                    g14 locals = composer.l();
                    nd3 modifier2 = sm2.F(composer, modifier);
                    composer.c0();
                    if (composer.S) {
                        composer.k(composerUpdate);
                    } else {
                        composer.l0();
                    }
                    cd3.I(ul4.A, composer, policy);
                    cd3.I(ul4.z, composer, locals);
                    Integer hashValue = hash;
                    cd3.I(ul4.B, composer, hashValue);
                    cd3.E(composer);
                    cd3.I(ul4.y, composer, modifier2);
                    mj1.p(0, contentBlock, composer, true);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 18: {
                ja5 state = (ja5)first;
                tn3 style = (tn3)second;
                hz4 shape = (hz4)third;
                yy1 composer = (yy1)arg;
                int n = (Integer)arg2;
                if (composer.Q(n & 1, (n & 3) != 2)) {
                    nd3 modifier = dc6.B(modifierCompanion, "indicator");
                    // Uses f rather than h for the change check, so the callback is rebuilt only
                    // when f reports a change in state.
                    boolean changed = composer.f(state);
                    Object callback = composer.L();
                    if (changed || callback == sentinelValue) {
                        callback = new oo(state, (byte)1);
                        composer.i0(callback);
                    }
                    // The indicator modifier chain is built in this order: tag, then the callback,
                    // then style.c with shape.
                    n80.a(fe6.m(ks0.y(modifier, (dx1)callback), style.c, shape), composer, 0);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 17: {
                nd3 modifier = (nd3)first;
                zq4 scrollState = (zq4)third;
                dm0 contentBlock = (dm0)second;
                yy1 composer = (yy1)arg;
                int n = (Integer)arg2;
                if (composer.Q(n & 1, (n & 3) != 2)) {
                    nd3 modifier2 = dc6.I(qe2.T(ri6.T(modifier, 0.0F, 8.0F, 1), ke2.Max), scrollState, true, true);
                    bk0 policy = zj0.a(y66.c, j32.F, composer, 0);
                    int hash = Long.hashCode(composer.T);
                    g14 locals = composer.l();
                    nd3 modifier3 = sm2.F(composer, modifier2);
                    composer.c0();
                    if (composer.S) {
                        composer.k(composerUpdate);
                    } else {
                        composer.l0();
                    }
                    cd3.I(ul4.A, composer, policy);
                    cd3.I(ul4.z, composer, locals);
                    Integer hashValue = hash;
                    cd3.I(ul4.B, composer, hashValue);
                    cd3.E(composer);
                    cd3.I(ul4.y, composer, modifier3);
                    contentBlock.o(contentScope, composer, 6);
                    composer.q(true);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 16: {
                zo host = (zo)first;
                MainActivity mainActivity = (MainActivity)second;
                ja5 uiState = (ph3)third;
                yy1 composer = (yy1)arg;
                int n = (Integer)arg2;
                int stability = MainActivity.stability;
                // The ternary with defaultFlag gives the same result as the plain comparison in
                // the other cases.
                if (composer.Q(n & 1, (n & 3) != 2 ? true : defaultFlag)) {
                    nd3 modifier = n45.c(modifierCompanion, 1.0F);
                    y63 value = (y63)uiState.getValue();
                    // The view model is fetched again before each reference. Each reference is
                    // rebuilt only when the instance it was built from changed.
                    SettingsViewModel viewModel = mainActivity.getViewModel();
                    boolean changed = composer.h(viewModel);
                    Object searchQueryRef = composer.L();
                    if (changed || searchQueryRef == sentinelValue) {
                        // The search query reference and the search mode reference below both name
                        // searchBarMode with the same signature, but they are different reference
                        // types.
                        searchQueryRef = new ViewModelReference(1, viewModel, SettingsViewModel.class, "searchBarMode", "searchBarMode(Ljava/lang/String;)V", 0, (byte)20);
                        composer.i0(searchQueryRef);
                    }
                    dx1 onSearchQuery = (dx1)(bn2)searchQueryRef;
                    SettingsViewModel viewModel2 = mainActivity.getViewModel();
                    boolean changed2 = composer.h(viewModel2);
                    Object searchModeRef = composer.L();
                    if (changed2 || searchModeRef == sentinelValue) {
                        searchModeRef = new ViewModelActionReference(0, viewModel2, SettingsViewModel.class, "searchBarMode", "searchBarMode(Ljava/lang/String;)V", 0);
                        composer.i0(searchModeRef);
                    }
                    ax1 onSearchMode = (ax1)searchModeRef;
                    SettingsViewModel viewModel3 = mainActivity.getViewModel();
                    boolean changed3 = composer.h(viewModel3);
                    Object returnRef = composer.L();
                    if (changed3 || returnRef == sentinelValue) {
                        returnRef = new ViewModelCallbackReference(0, viewModel3, SettingsViewModel.class, "onReturnUiMode", "onReturnUiMode()V", 0, (byte)12);
                        composer.i0(returnRef);
                    }
                    ax1 onReturn = (ax1)(bn2)returnRef;
                    SettingsViewModel viewModel4 = mainActivity.getViewModel();
                    boolean changed4 = composer.h(viewModel4);
                    Object actionModeRef = composer.L();
                    if (changed4 || actionModeRef == sentinelValue) {
                        actionModeRef = new ViewModelReference(1, viewModel4, SettingsViewModel.class, "actionMode", "actionMode(Z)V", 0, (byte)21);
                        composer.i0(actionModeRef);
                    }
                    qk0.a(host, modifier, value, onSearchQuery, onSearchMode, onReturn, (dx1)(bn2)actionModeRef, composer, 48);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 15: {
                dz2 event = (dz2)first;
                nz2 item = (nz2)second;
                ax1 callback = (ax1)third;
                yy1 composer = (yy1)arg;
                rt5.d(event, item, callback, composer, pd3.C(7));
                return unit;
            }
            case 14: {
                ax1 callback = (ax1)first;
                dx1 callback2 = (dx1)second;
                qk0 bar = (qk0)third;
                yy1 composer = (yy1)arg;
                nc.c(callback, callback2, bar, composer, pd3.C(513));
                return unit;
            }
            case 13: {
                ax1 callback = (ax1)first;
                ax1 callback2 = (ax1)second;
                a72 state = (a72)third;
                yy1 composer = (yy1)arg;
                m93.l(callback, callback2, state, composer, pd3.C(7));
                return unit;
            }
            case 12: {
                ax1 callback = (ax1)first;
                String string = (String)second;
                String string2 = (String)third;
                yy1 composer = (yy1)arg;
                pl4.e(callback, string, string2, composer, pd3.C(7));
                return unit;
            }
            case 11: {
                String string = (String)first;
                String string2 = (String)second;
                String[] stringArray = (String[])third;
                yy1 composer = (yy1)arg;
                m01.d(string, string2, stringArray, composer, pd3.C(1));
                return unit;
            }
            case 10: {
                nd3 modifier = (nd3)first;
                fi holder = (fi)second;
                yi callback = (yi)third;
                yy1 composer = (yy1)arg;
                int n = (Integer)arg2;
                if (composer.Q(n & 1, (n & 3) != 2)) {
                    bk0 policy = zj0.a(y66.c, j32.F, composer, 0);
                    int hash = Long.hashCode(composer.T);
                    g14 locals = composer.l();
                    nd3 modifier2 = sm2.F(composer, modifier);
                    composer.c0();
                    if (composer.S) {
                        composer.k(composerUpdate);
                    } else {
                        composer.l0();
                    }
                    cd3.I(ul4.A, composer, policy);
                    cd3.I(ul4.z, composer, locals);
                    jm0 hashSetter = ul4.B;
                    // Unlike the other scenes, the hash is written through b only when the slot is
                    // new or holds a different value.
                    if (composer.S || !qe2.f(composer.L(), hash)) {
                        composer.i0(hash);
                        composer.b(hashSetter, hash);
                    }
                    cd3.I(ul4.y, composer, modifier2);
                    composer.Z(1299062041);
                    composer.q(false);
                    ((dm0)holder.x).o(new gi(callback), composer, 0);
                    composer.q(true);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 9: {
                nd3 modifier = (nd3)first;
                kj5 spec = (kj5)third;
                dm0 contentBlock = (dm0)second;
                yy1 composer = (yy1)arg;
                ud0.f(modifier, spec, contentBlock, composer, pd3.C(385));
                return unit;
            }
            case 8: {
                yb state = (yb)first;
                og options = (og)third;
                dm0 contentBlock = (dm0)second;
                yy1 composer = (yy1)arg;
                do0.a(state, options, contentBlock, composer, pd3.C(1));
                return unit;
            }
            case 7: {
                gn1 item = (gn1)first;
                ot6 files = (ot6)second;
                ph3 state = (ph3)third;
                yy1 composer = (yy1)arg;
                int n = (Integer)arg2;
                if (composer.Q(n & 1, (n & 3) != 2)) {
                    // Both checks run because | does not short-circuit. state is not part of the
                    // check, so a new state alone does not rebuild the action.
                    boolean changed = composer.h(item) | composer.h(files);
                    Object action = composer.L();
                    if (changed || action == sentinelValue) {
                        action = new e0(item, files, state, (byte)5);
                        composer.i0(action);
                    }
                    ud0.k((ax1)action, null, false, null, null, null, xx0.k0(1857670088, new zw(state, (byte)0), composer), composer, 805306368, 510);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 6: {
                cs[] options = (cs[])first;
                String fallback = (String)second;
                String selected = (String)third;
                yy1 composer = (yy1)arg;
                int n = (Integer)arg2;
                if (composer.Q(n & 1, (n & 3) != 2)) {
                    cs match = null;
                    // The first option whose name equals selected wins, and later duplicates are
                    // ignored. A null selected matches only an option whose name is also null.
                    for (int i = 0; i < options.length; ++i) {
                        if (qe2.f(options[i].getName(), selected)) {
                            match = options[i];
                            break;
                        }
                    }
                    if (match == null) {
                        composer.Z(-562303066);
                    } else {
                        composer.Z(-433780805);
                        // charSequence starts as null from the top of B and is set only when a
                        // match is found.
                        charSequence = match.b((Context)composer.j(oc.b));
                    }
                    composer.q(false);
                    String text;
                    // Falls back to the fallback string when there is no match, when b returns
                    // null, or when toString returns null.
                    if (charSequence == null || (text = charSequence.toString()) == null) {
                        text = fallback;
                    }
                    dk5.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 5: {
                zo host = (zo)first;
                y63 state = (y63)second;
                nd3 modifier = (nd3)third;
                yy1 composer = (yy1)arg;
                hs5.b(host, state, modifier, composer, pd3.C(1));
                return unit;
            }
            case 4: {
                nd3 modifier = (nd3)first;
                ph3 state = (ph3)third;
                dm0 contentBlock = (dm0)second;
                yy1 composer = (yy1)arg;
                int n = (Integer)arg2;
                if (composer.Q(n & 1, (n & 3) != 2)) {
                    // Built only once, with no change check, so it keeps the first state it was
                    // created with.
                    Object callback = composer.L();
                    if (callback == sentinelValue) {
                        callback = new p9(state, (byte)3);
                        composer.i0(callback);
                    }
                    nd3 modifier2 = dc6.C(modifier, (dx1)callback);
                    s93 policy = n80.c(j32.t, true);
                    int hash = Long.hashCode(composer.T);
                    g14 locals = composer.l();
                    nd3 modifier3 = sm2.F(composer, modifier2);
                    composer.c0();
                    if (composer.S) {
                        composer.k(composerUpdate);
                    } else {
                        composer.l0();
                    }
                    cd3.I(ul4.A, composer, policy);
                    cd3.I(ul4.z, composer, locals);
                    Integer hashValue = hash;
                    cd3.I(ul4.B, composer, hashValue);
                    cd3.E(composer);
                    cd3.I(ul4.y, composer, modifier3);
                    mj1.p(0, contentBlock, composer, true);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 3: {
                nz2 item = (nz2)first;
                dx1 callback = (dx1)second;
                ax1 callback2 = (ax1)third;
                yy1 composer = (yy1)arg;
                dc6.f(item, callback, callback2, composer, pd3.C(1));
                return unit;
            }
            case 2: {
                mf2 dragState = (mf2)first;
                ph3 jobState = (ph3)second;
                rt0 scope = (rt0)third;
                x34 change = (x34)arg;
                os3 offset = (os3)arg2;
                // change.a() is called before any state is read or written.
                change.a();
                long packed = offset.a;
                zy3 offsetState = dragState.c;
                az3 indexState = dragState.e;
                xx2 listState = dragState.a;
                float previous = offsetState.g();
                // The low 32 bits of offset.a hold the bits of a float, which is added to the
                // running offset. For example, previous 5.0 and low bits 0x41200000 (10.0) give
                // 15.0.
                float moved = Float.intBitsToFloat((int)(packed & 0xffffffffL)) + previous;
                zy3 offsetState2 = dragState.c;
                offsetState2.h(moved);
                dz3 draggedState = dragState.d;
                qx2 dragged = (qx2)draggedState.getValue();
                ix3 range;
                if (dragged != null) {
                    // The range is the dragged item's start m to start plus size n, for example
                    // 120 to 200 for m = 120 and n = 80.
                    range = new ix3(dragged.m, dragged.m + dragged.n);
                } else {
                    range = null;
                }
                // Swap with the first overlapping item in the drag direction.
                if (range != null) {
                    ix3 bounds = dragState.a(((Number)range.s).intValue());
                    float top = ((Number)bounds.s).floatValue();
                    float bottom = ((Number)bounds.t).floatValue();
                    int index = indexState.g();
                    List items = listState.j().l;
                    // The index is shifted by the first visible item's a to give a position in the
                    // visible list. hovered is null when that position falls outside it, and then
                    // nothing is swapped.
                    qx2 hovered = (qx2)hj0.w0(index - ((qx2)hj0.t0(listState.j().l)).a, items);
                    if (hovered != null) {
                        // The drag counts as forward when the dragged top lies below the hovered
                        // item's start.
                        boolean forward = top - hovered.m > 0.0F;
                        Iterable visible = listState.j().l;
                        ArrayList<Object> overlapping = new ArrayList<>();
                        for (Object element : visible) {
                            qx2 info = (qx2)element;
                            int start = info.m;
                            // Keeps visible items whose span touches the range from top to bottom,
                            // except the hovered one (compared by a).
                            if (!(info.n + start < top) && !(start > bottom) && hovered.a != info.a) {
                                overlapping.add(element);
                            }
                        }
                        Iterator iterator = overlapping.iterator();
                        Object found;
                        while (true) {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                            qx2 info = (qx2)found;
                            // Forward needs the dragged bottom past the candidate's end; backward
                            // needs the dragged top above the candidate's start. The first such
                            // candidate in list order is used.
                            if (forward) {
                                if (!(bottom > info.m + info.n)) {
                                    continue;
                                }
                            } else if (!(top < info.m)) {
                                continue;
                            }
                            break;
                        }
                        qx2 target = (qx2)found;
                        if (target != null) {
                            int targetIndex = target.a;
                            int currentIndex = indexState.g();
                            // The move is applied before indexState is updated, so B receives the
                            // old index first.
                            dragState.b.B(currentIndex, targetIndex);
                            indexState.h(targetIndex);
                        }
                    }
                }
                // Scroll when the dragged item passes the viewport edge.
                ai2 running = (ai2)jobState.getValue();
                // A new scroll is decided only when no job is stored or running.b() is false.
                if (running == null || !running.b()) {
                    qx2 dragged2 = (qx2)draggedState.getValue();
                    float delta;
                    if (dragged2 != null) {
                        ix3 bounds = dragState.a(dragged2.m);
                        float top = ((Number)bounds.s).floatValue();
                        // The overshoot past the viewport end: a bottom of 1050 with j().n = 1000
                        // gives 50.
                        delta = ((Number)bounds.t).floatValue() - listState.j().n;
                        float topDelta = top - listState.j().m;
                        // The bottom overshoot is kept only while the offset is positive. The top
                        // overshoot is used only while the offset is negative and the top lies
                        // before j().m. Anything else gives 0.
                        if (!(offsetState2.g() > 0.0F) || !(delta > 0.0F)) {
                            if (offsetState2.g() < 0.0F && topDelta < 0.0F) {
                                delta = topDelta;
                            } else {
                                delta = 0.0F;
                            }
                        }
                    } else {
                        delta = 0.0F;
                    }
                    // A zero delta cancels any stored job through a(null) instead of starting a
                    // new one.
                    if (delta == 0.0F) {
                        ai2 running2 = (ai2)jobState.getValue();
                        if (running2 != null) {
                            running2.a(null);
                        }
                    } else {
                        // The new job replaces the stored one without cancelling it first.
                        jobState.setValue(ri6.H(scope, null, null, new u0(dragState, delta, null, (byte)0), 3));
                    }
                }
                return unit;
            }
            case 1: {
                String string = (String)first;
                dx1 callback = (dx1)second;
                ax1 callback2 = (ax1)third;
                yy1 composer = (yy1)arg;
                int n = (Integer)arg2;
                if (composer.Q(n & 1, (n & 3) != 2)) {
                    // Uses f on all three values; a change in any one of them rebuilds the action.
                    boolean changed = composer.f(string) | composer.f(callback) | composer.f(callback2);
                    Object action = composer.L();
                    if (changed || action == sentinelValue) {
                        action = new e(string, callback, callback2, (byte)0);
                        composer.i0(action);
                    }
                    tz0.j((ax1)action, null, false, null, null, m01.k, composer, 1572864, 62);
                } else {
                    composer.T();
                }
                return unit;
            }
            // Scene 0 has no body inside the switch and falls out of it to the block below. No
            // other scene reaches that block, since each returns.
            case 0: 
        }
        zz2 insets = (zz2)first;
        dm0 leading = (dm0)second;
        dm0 content = (dm0)third;
        yy1 composer = (yy1)arg;
        int n = (Integer)arg2;
        // The same flags value 6 goes to both leading and content.
        Integer flags = 6;
        if (composer.Q(n & 1, (n & 3) != 2)) {
            nd3 modifier = pt4.a(ri6.T(n45.p(tz0.z0(n45.b, insets), 0.0F, 2), 0.0F, 4.0F, 1), false, new fp4((byte)5));
            Object properties = composer.L();
            if (properties == sentinelValue) {
                properties = new ra3((byte)17);
                composer.i0(properties);
            }
            nd3 modifier2 = pt4.a(modifier, false, (dx1)properties);
            i60 alignment = j32.G;
            bk0 policy = zj0.a(new cw(4.0F, new xv((byte)0)), alignment, composer, 48);
            int hash = Long.hashCode(composer.T);
            g14 locals = composer.l();
            nd3 modifier3 = sm2.F(composer, modifier2);
            composer.c0();
            if (composer.S) {
                composer.k(composerUpdate);
            } else {
                composer.l0();
            }
            cd3.I(ul4.A, composer, policy);
            cd3.I(ul4.z, composer, locals);
            Integer hashValue = hash;
            cd3.I(ul4.B, composer, hashValue);
            cd3.E(composer);
            cd3.I(ul4.y, composer, modifier3);
            // leading may be null. Then no spacer is added and content is placed first.
            if (leading != null) {
                composer.Z(-381511032);
                leading.o(contentScope, composer, flags);
                // A gap of 8 follows the leading content, only when leading is present.
                fd3.a(composer, n45.d(modifierCompanion, 8.0F));
                composer.q(false);
            } else {
                composer.Z(-381406283);
                composer.q(false);
            }
            content.o(contentScope, composer, flags);
            composer.q(true);
        } else {
            composer.T();
        }
        return unit;
    }
}
