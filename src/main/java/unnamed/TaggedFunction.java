package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.CancellationSignal;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import java.util.Map;
import java.util.Set;

// Function object whose behaviour is chosen by kind; target is the captured value.
public final class TaggedFunction implements dx1 {
    public final byte kind;
    public final Object target;

    public TaggedFunction(SavedApkDao dao, Uri target) {
        this.kind = 9;
        this.target = target;
    }

    public TaggedFunction(ue1 target, d92 processor) {
        this.kind = 26;
        this.target = target;
    }

    /**
     * kind selects the case in G. target must have the type that case casts it to, or G throws
     * ClassCastException. Kinds without their own case fall to default.
     */
    public TaggedFunction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object G(Object input) {
        // Every case runs inside this try, so checked exceptions from any case reach the caller as
        // they are.
        try {
            // clang-format off
            switch (this.kind) {
                // Identity check so that a collection containing itself prints a marker instead of
                // recursing.
                case 0: return input == (x1) this.target ? "(this Collection)" : String.valueOf(input);
                // Same guard for maps, on both the key and the value. A null entry throws
                // NullPointerException.
                case 1: h14 mapOwner = (h14) this.target; Map.Entry entry = (Map.Entry) input; entry.getClass(); Object key = entry.getKey(); Object value = entry.getValue(); return new StringBuilder(key == mapOwner ? "(this Map)" : String.valueOf(key)).append('=').append(value == mapOwner ? "(this Map)" : String.valueOf(value)).toString();
                case 2: y7 actionOwner = (y7) this.target; ih5 actionEvent = (ih5) input; actionOwner.I.B(actionEvent, m93.B(actionOwner, oc.b)); return fv5.a;
                case 3: yt2 layoutState = (yt2) this.target; h9 scopeNode = (h9) input; if (scopeNode.T() != Integer.MAX_VALUE) { if (scopeNode.a().b) { scopeNode.u(); }
                for (Map.Entry e : (Set<Map.Entry>) scopeNode.a().i.entrySet()) { layoutState.a((d9) e.getKey(), ((Number) e.getValue()).intValue(), scopeNode.r()); }
                kq3 scopeParent = scopeNode.r().Q; scopeParent.getClass();
                // Walks up the Q chain until it reaches layoutState.a.r(). A null parent on the
                // way throws NullPointerException from getClass.
                while (!scopeParent.equals(layoutState.a.r())) { for (d9 valueKey : (Set<d9>) layoutState.b(scopeParent).keySet()) { layoutState.a(valueKey, layoutState.c(scopeParent, valueKey), scopeParent); }
                scopeParent = scopeParent.Q; scopeParent.getClass(); } } return fv5.a;
                case 4: return ((nt1) input).f1(((ks1) this.target).a);
                // packedSize holds one int in the upper 32 bits (i) and one in the lower 32 bits
                // (i2).
                case 5: { sb holder = (sb) this.target; m53 drawScopeLike = (m53) input; yb owner = holder.H; if (owner.getInsetsListener().y.g() > 0) { og3 k = x46.a; long packedSize = drawScopeLike.a().M(); jh3 rulerValues = owner.getInsetsListener().x; int i = (int) (packedSize >> 32); int i2 = (int) (packedSize & 4294967295L);
                for (v46 v : x46.b) { Object entryValue = rulerValues.g(v); entryValue.getClass(); l56 l56 = (l56) entryValue; x46.a(drawScopeLike, ((w46) v).c, l56.h, i, i2);
                if (((Boolean) l56.b.getValue()).booleanValue()) { x46.a(drawScopeLike, l56.f, l56.j, i, i2); x46.a(drawScopeLike, l56.g, l56.k, i, i2); } x46.a(drawScopeLike, ((w46) v).d, l56.i, i, i2); }
                bh3 scopeNode2 = owner.getInsetsListener().z; if (scopeNode2.k()) { y75 rectRulers = owner.getInsetsListener().A; Object[] objArr = scopeNode2.a; int i3 = scopeNode2.b;
                // Only the first b slots of the array are live, and each is paired with the ruler
                // at the same index.
                for (int i4 = 0; i4 < i3; i4++) { ja5 actionCallback = (ph3) objArr[i4]; b92 b92 = (b92) rectRulers.get(i4); Rect rect = (Rect) actionCallback.getValue(); drawScopeLike.c(b92.b(), rect.left); drawScopeLike.c(b92.d(), rect.top); drawScopeLike.c(b92.c(), rect.right); drawScopeLike.c(b92.a(), rect.bottom); } } } return fv5.a; }
                case 6: return ((kc2) this.target).a(((st4) input).f);
                case 7: return tb2.G((st4) input, (Resources) this.target);
                case 8: us3 us3 = (us3) this.target; bu4 bu4 = (bu4) input; au4 UpdaterMap = jt4.a; long position = us3.a(); ht4 layoutParentData = ht4.Middle; v22 decoratorkey = v22.Cursor; bu4.b(UpdaterMap, new it4(decoratorkey, position, layoutParentData, true)); return fv5.a;
                // Parameter indexes start at 1. Columns are looked up by name, so the column order
                // of SELECT * does not matter.
                case 9: Uri uri = (Uri) this.target; jd5 jd5 = (jd5) input; jd5.getClass(); pd5 statement = jd5.a("SELECT * FROM saved_apks WHERE fileUri = ?"); ListItem listItem; try { uri.getClass(); String uri2 = uri.toString(); uri2.getClass(); statement.b(1, uri2); int column = qm3.o(statement, "fileUri"); int column2 = qm3.o(statement, "fileName"); int column3 = qm3.o(statement, "fileType"); int column4 = qm3.o(statement, "fileLastModified"); int column5 = qm3.o(statement, "fileSize"); int column6 = qm3.o(statement, "appName"); int column7 = qm3.o(statement, "appPackageName"); int column8 = qm3.o(statement, "appIcon"); int column9 = qm3.o(statement, "appVersionName"); int column10 = qm3.o(statement, "appVersionCode"); int column11 = qm3.o(statement, "appMinSdkVersion"); int column12 = qm3.o(statement, "appTargetSdkVersion"); int column13 = qm3.o(statement, "loaded");
                // Only the first matching row is read. With no row the result is null.
                if (statement.i()) { String uriText = statement.e(column); uriText.getClass(); Uri parse = Uri.parse(uriText); parse.getClass();
                // BitmapFactory returns null for bytes it cannot decode, and the getClass call
                // then throws NullPointerException.
                byte[] iconBytes = statement.isNull(column8) ? null : statement.getBlob(column8); xd icon; if (iconBytes != null) { Bitmap bitmap = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length); bitmap.getClass(); icon = new xd(bitmap); } else { icon = null; }
                // loaded is stored as an integer, and any nonzero value means true. The SDK
                // versions are narrowed from long to int.
                listItem = new ListItem(parse, statement.e(column2), statement.e(column3), statement.getLong(column4), statement.getLong(column5), statement.isNull(column6) ? null : statement.e(column6), statement.isNull(column7) ? null : statement.e(column7), icon, statement.isNull(column9) ? null : statement.e(column9), statement.isNull(column10) ? null : Long.valueOf(statement.getLong(column10)), statement.isNull(column11) ? null : Integer.valueOf((int) statement.getLong(column11)), statement.isNull(column12) ? null : Integer.valueOf((int) statement.getLong(column12)), ((int) statement.getLong(column13)) != 0); } else { listItem = null; } } finally { statement.close(); } return listItem;
                case 10: AppDetailsViewModel appDetailsViewModel = (AppDetailsViewModel) this.target; boolean booleanValue = ((Boolean) input).booleanValue(); appDetailsViewModel.getClass(); ri6.H(ks0.x(appDetailsViewModel), null, null, new PackageVisibilityUpdater(appDetailsViewModel, booleanValue, null), 3); return fv5.a;
                case 11: return String.valueOf(((Map) this.target).get(qb5.S((String) input, ':')));
                case 12: v4 km0 = (km0) this.target; wz2 wz2 = (wz2) input; ((a40) km0.a).e(true); ((z30) km0.b).g(true); return new d40(wz2, km0, (byte) 0);
                case 13: return qe2.f(((sl3) input).b, ((sl3) this.target).b);
                // Keeps only the fractional part, so 2.75 gives 0.75. A negative input keeps its
                // sign, so -1.25 gives -0.25.
                case 14: f50 f50 = (f50) this.target; eh eh = (eh) input; f50.P.h(((Number) eh.d()).floatValue() % 1.0f); return fv5.a;
                case 15: l50 l50 = (l50) this.target; u91 u91 = (u91) input; return new l7(l50, (byte) 4);
                case 16: no5 no5 = (no5) this.target; u91 u912 = (u91) input; return new l7(no5, (byte) 5);
                case 17: {
                    // Builds the border drawing for the current outline, caching a mask bitmap for generic paths.
                    d70 d70 = (d70) this.target; sb0 sb0 = (sb0) input; float borderWidth = d70.J; mj6 drawResult;
                    if (sb0.b() * borderWidth >= 0.0F && g45.b(sb0.s.d()) > 0.0F) {
                        // A border width of zero still draws a 1px line. Otherwise the width is
                        // scaled and rounded up, for example 1.5 * 2.0 = 3.0 gives 3, and 2.5 *
                        // 1.0 gives 3.
                        float strokePx; if (sa1.b(d70.J, 0.0F)) { strokePx = 1.0F; } else { float width = d70.J; strokePx = (float) Math.ceil(sb0.b() * width); }
                        // Caps the stroke at ceil(g45.b / 2). For example, a stroke of 10 with
                        // g45.b of 15 becomes ceil(7.5) = 8.
                        float stroke = Math.min(strokePx, (float) Math.ceil(g45.b(sb0.s.d()) / 2.0F)); float halfStroke = stroke / 2.0F;
                        // Packs two floats into one long, x in the high 32 bits and y in the low
                        // 32 bits.
                        long topLeft = (long) Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
                        // The inset size shrinks by a whole stroke, half on each side. A 100x50
                        // size with stroke 4 gives 96x46 at offset (2, 2).
                        float insetWidth = Float.intBitsToFloat((int) (sb0.s.d() >> 32)) - stroke; float insetHeight = Float.intBitsToFloat((int) (sb0.s.d() & 0xffffffffL)) - stroke;
                        long borderSize = (long) Float.floatToRawIntBits(insetWidth) << 32 | Float.floatToRawIntBits(insetHeight) & 0xffffffffL;
                        // When two strokes exceed g45.b, the border would cover the whole shape,
                        // so the area is filled instead of stroked.
                        float doubleStroke = stroke * 2.0F; boolean fillArea; if (doubleStroke > g45.b(sb0.s.d())) { fillArea = true; } else { fillArea = false; }
                        lm3 outline = d70.L.a(sb0.s.d(), sb0.s.getLayoutDirection(), sb0);
                        if (outline instanceof vv3) {
                            g90 brush = d70.K; vv3 genericOutline = (vv3) outline; ue path = genericOutline.b;
                            if (fillArea) { drawResult = sb0.a(new jy3(genericOutline, brush, (byte) 16)); } else {
                                o60 colorFilter; int config; if (brush instanceof g85) { long tint = nj0.b(1.0F, ((g85) brush).a); colorFilter = new o60(5, tint); config = 1; } else { config = 0; colorFilter = null; }
                                xe4 bounds = path.c(); float top = bounds.b; float left = bounds.a;
                                z60 cache = d70.I; if (cache == null) { cache = new z60(); d70.I = cache; }
                                ue maskPath = cache.d; if (maskPath == null) { maskPath = xe.a(); cache.d = maskPath; }
                                // The mask path is cached and reused, so it is reset before being
                                // rebuilt.
                                maskPath.g();
                                float rectLeft = bounds.a; float rectBottom = bounds.d; float rectRight = bounds.c; float rectTop = bounds.b;
                                if (Float.isNaN(rectLeft) || Float.isNaN(rectTop) || Float.isNaN(rectRight) || Float.isNaN(rectBottom)) { xe.b("Invalid rectangle, make sure no value is NaN"); }
                                RectF rectF = maskPath.b; if (rectF == null) { rectF = new RectF(); maskPath.b = rectF; }
                                rectF.set(rectLeft, rectTop, rectRight, rectBottom);
                                Path androidPath = maskPath.a; RectF maskRect = maskPath.b; maskRect.getClass(); androidPath.addRect(maskRect, Path.Direction.CCW);
                                maskPath.f(maskPath, path, 0);
                                ef4 bitmapRef = new ef4();
                                // The bitmap size is the rounded-up path bounds, width in the high
                                // bits and height in the low bits. For example, bounds from 0.5 to
                                // 10.2 give ceil(9.7) = 10.
                                long pixelSize = (long) (int) (float) Math.ceil(bounds.c - left) << 32 | (int) (float) Math.ceil(bounds.d - top) & 0xffffffffL;
                                z60 borderCache = d70.I; borderCache.getClass(); xd image = borderCache.a; gb canvas = borderCache.b;
                                w52 currentConfig; if (image != null) { int imageConfig = image.a(); currentConfig = new w52(imageConfig); } else { currentConfig = null; }
                                int configMatches;
                                // A cached config of 0 counts as a match for any request. Any
                                // other cached config must equal the requested config.
                                if (currentConfig == null || currentConfig.a != 0) { w52 otherConfig; if (image != null) { int imageConfig = image.a(); otherConfig = new w52(imageConfig); } else { otherConfig = null; }
                                    if (otherConfig == null || config != otherConfig.a) { configMatches = 0; } else { configMatches = 1; } } else { configMatches = 1; }
                                // The cached bitmap is kept only if it is at least as large as the
                                // node's size and its config matches. Otherwise a new bitmap and
                                // canvas are made at pixelSize and replace the cached ones.
                                reuse: {
                                    if (image != null && canvas != null) { float requiredWidth = Float.intBitsToFloat((int) (sb0.s.d() >> 32)); Bitmap bitmap = image.a;
                                        if (!(requiredWidth > bitmap.getWidth()) && (!(Float.intBitsToFloat((int) (sb0.s.d() & 0xffffffffL)) > bitmap.getHeight()) && configMatches != 0)) { break reuse; } }
                                    image = pe2.f((int) (pixelSize >> 32), (int) (pixelSize & 0xffffffffL), config); borderCache.a = image;
                                    Canvas sharedCanvas = hb.a; canvas = new gb(); Bitmap backing = m93.u(image); canvas.a = new Canvas(backing); borderCache.b = canvas;
                                }
                                od0 drawScope = borderCache.c; if (drawScope == null) { drawScope = new od0(); borderCache.c = drawScope; }
                                qs drawContext = drawScope.t; nd0 drawParams = drawScope.s; long drawSize = tb2.T(pixelSize); ft2 layoutDirection = sb0.s.getLayoutDirection();
                                // Saves the shared draw parameters before pointing them at the
                                // offscreen canvas. They are put back after drawing, so the reused
                                // draw scope is left as it was found.
                                u31 prevDensity = drawParams.a; ft2 prevLayoutDirection = drawParams.b; vc1 vc = drawScope; md0 prevCanvas = drawParams.c; long prevSize = drawParams.d;
                                drawParams.a = sb0; drawParams.b = layoutDirection; drawParams.c = canvas; drawParams.d = drawSize;
                                canvas.l();
                                // Covers the whole target area first, because a reused bitmap
                                // still holds the previous drawing.
                                vc1.o(vc, nj0.b, 0L, drawSize, 0.0F, null, null, 58);
                                // Shifts the drawing so the top-left of the path bounds lands on
                                // the bitmap origin.
                                float translateX = -left; float translateY = -top;
                                ((m5) drawContext.t).S(translateX, translateY);
                                try {
                                    // The stroke width is doubled because a path stroke is centred
                                    // on the outline, so only half of it falls inside.
                                    vc1.g(vc, genericOutline.b, brush, 0.0F, new yb5(doubleStroke, 0.0F, 0, 0, null, 30), 52);
                                    // The scale grows the mask by one pixel. For example, a width
                                    // of 100 gives 101 / 100 = 1.01.
                                    float scaleX = (Float.intBitsToFloat((int) (vc.d() >> 32)) + 1.0F) / Float.intBitsToFloat((int) (vc.d() >> 32));
                                    float scaleY = (Float.intBitsToFloat((int) (vc.d() & 0xffffffffL)) + 1.0F) / Float.intBitsToFloat((int) (vc.d() & 0xffffffffL));
                                    long pivot = vc.j0(); long savedSize = drawContext.x();
                                    // The canvas save and the size are restored in finally, even
                                    // if the mask draw throws.
                                    drawContext.o().l();
                                    try { ((m5) drawContext.t).Q(scaleX, scaleY, pivot); vc1.g(vc, maskPath, brush, 0.0F, null, 28); } finally { drawContext.o().i(); drawContext.L(savedSize); }
                                } finally { ((m5) drawContext.t).S(-translateX, -translateY); }
                                canvas.i();
                                drawParams.a = prevDensity; drawParams.b = prevLayoutDirection; drawParams.c = prevCanvas; drawParams.d = prevSize;
                                // Lets the platform prepare the bitmap for drawing before it is
                                // first drawn.
                                image.a.prepareToDraw();
                                bitmapRef.s = image;
                                drawResult = sb0.a(new c70(bounds, bitmapRef, pixelSize, colorFilter));
                            }
                        } else if (outline instanceof xv3) {
                            g90 brush = d70.K; zl4 roundRect = ((xv3) outline).b;
                            if (zk3.l(roundRect)) { long cornerRadius = roundRect.e; yb5 strokeStyle = new yb5(stroke, 0.0F, 0, 0, null, 30); drawResult = sb0.a(new b70(fillArea, brush, cornerRadius, halfStroke, stroke, topLeft, borderSize, strokeStyle)); } else {
                                z60 cache = d70.I; if (cache == null) { cache = new z60(); d70.I = cache; }
                                ue maskPath = cache.d; if (maskPath == null) { maskPath = xe.a(); cache.d = maskPath; }
                                maskPath.g(); ue.b(maskPath, roundRect);
                                if (!fillArea) { ue innerPath = xe.a(); float innerWidth = roundRect.b() - stroke; float innerHeight = roundRect.a() - stroke;
                                    long topLeftRadius = ng4.W(stroke, roundRect.e); long topRightRadius = ng4.W(stroke, roundRect.f); long bottomLeftRadius = ng4.W(stroke, roundRect.h); long bottomRightRadius = ng4.W(stroke, roundRect.g);
                                    ue.b(innerPath, new zl4(stroke, stroke, innerWidth, innerHeight, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)); maskPath.f(maskPath, innerPath, 0); }
                                drawResult = sb0.a(new jy3(maskPath, brush, (byte) 15));
                            }
                        } else if (outline instanceof wv3) {
                            g90 brush = d70.K; wc1 style;
                            // In fill mode the whole size is drawn from the origin with the fill
                            // style instead of an inset stroke.
                            if (fillArea) { borderSize = sb0.s.d(); topLeft = 0L; style = sm1.a; } else { style = new yb5(stroke, 0.0F, 0, 0, null, 30); }
                            drawResult = sb0.a(new a70(brush, topLeft, borderSize, style));
                        } else { rd1.d(); drawResult = null; }
                    } else { drawResult = sb0.a(new hu((byte) 5)); }
                    return drawResult; }
                // Cancels only when a throwable is passed. A null input leaves the signal alone.
                case 18: if (((Throwable) input) != null) { ((CancellationSignal) this.target).cancel(); } return fv5.a;
                // Creates wf once and caches it on fn0. Later calls return the same instance.
                case 19: fn0 fn0 = (fn0) this.target; g14 g14 = (g14) input; wf wf = fn0.x; if (wf == null) { wf = new wf(fn0.a); fn0.x = wf; } return wf;
                // Searches this view and then its ancestors for the first non-null tag under key
                // j16.h(). It returns null if none has one.
                case 20: j16 j16 = (j16) this.target; g14 g142 = (g14) input; ae1 key2 = l42.a; g142.getClass(); View view = ((k16) pl4.d0(g142, key2)).a; Object tag = null;
                while (view != null) { Object viewTag = view.getTag(j16.h()); if (viewTag != null) { tag = viewTag; break; } ViewParent parent = fd3.m(view); if (parent instanceof View) { view = (View) parent; continue; } view = null; } return tag;
                // An error is reported only for a non-null throwable. The value is closed only
                // when pe5.a() holds.
                case 21: mz0 mz0 = (mz0) this.target; pe5 pe5 = mz0.j; Throwable th = (Throwable) input; if (th != null) { mz0.h.c(new zm1(th)); } if (pe5.a()) { ((yl1) pe5.getValue()).close(); } return fv5.a;
                // Nodes whose s.F is false cause their subtree to be skipped. Otherwise the H
                // chain is processed recursively, then both links are cleared.
                case 22: m5 m5 = (m5) this.target; bb1 point = (bb1) input; if (!point.s.F) { iq5 skipSubtreeAndContinueTraversal = iq5.SkipSubtreeAndContinueTraversal; return skipSubtreeAndContinueTraversal; } bb1 next = point.H; iq5 result = iq5.ContinueTraversal; if (next != null) { TaggedFunction taggedFunction = new TaggedFunction(m5, (byte) 22); if (taggedFunction.G(next) == result) { nc3.v(next, taggedFunction); } } point.H = null; point.G = null; return result;
                case 23: g53 g53 = (g53) this.target; x34 x34 = (x34) input; g53.a(); return fv5.a;
                case 24: ao3 ao3 = (ao3) this.target; x34 x342 = (x34) input; os3 os3 = new os3(ul3.q(x342, false)); ao3.B(x342, os3); x342.a(); return fv5.a;
                // Only jc1 inputs are checked through o70. Every other input gives true.
                case 25: o70 o70 = (o70) this.target; c02 c02 = (c02) input; boolean z = true; if (c02 instanceof jc1) { z = ((Boolean) o70.G(c02)).booleanValue(); } return Boolean.valueOf(z);
                // The command identical to target is marked " > ", and all others get three spaces
                // so the lines stay aligned.
                case 26: ue1 ue1 = (ue1) this.target; ue1 ue12 = (ue1) input; String str = ue1 == ue12 ? " > " : "   "; String description;
                // Text commands report only the text length and cursor position, not the text
                // itself.
                if (ue12 instanceof nk0) { description = mj1.h(((nk0) ue12).a.t.length(), ((nk0) ue12).b, "CommitTextCommand(text.length=", ", newCursorPosition=", ")"); } else if (ue12 instanceof mw4) { description = mj1.h(((mw4) ue12).a.t.length(), ((mw4) ue12).b, "SetComposingTextCommand(text.length=", ", newCursorPosition=", ")"); } else if (ue12 instanceof lw4) { description = ((lw4) ue12).toString(); } else if (ue12 instanceof r31) { description = ((r31) ue12).toString(); } else if (ue12 instanceof s31) { description = ((s31) ue12).toString(); } else if (ue12 instanceof nw4) { description = ((nw4) ue12).toString(); } else if (ue12 instanceof bn1) { description = "FinishComposingTextCommand()"; } else if (ue12 instanceof o31) { description = "DeleteAllCommand()"; } else { String className = zg4.a.b(ue12.getClass()).M(); description = "Unknown EditCommand: ".concat(className == null ? "{anonymous EditCommand}" : className); }
                return str.concat(description);
                // Corrupt stored data is logged and replaced by a fresh value rather than
                // rethrown.
                case 27: nv4 nv4 = (nv4) this.target; wt0 wt0 = (wt0) input; wt0.getClass(); Log.w("FirebaseSessions", "CorruptionException in session data DataStore", wt0); return new mv4(nv4.s.a(null), null, null);
                // Calls b() on the first u entries of s. Slots past u are not touched.
                case 28: vh3 vh3 = (vh3) this.target; e24 scope = (e24) input; Object[] objArr2 = vh3.s; int i5 = vh3.u; for (int i6 = 0; i6 < i5; i6++) { ((t93) objArr2[i6]).b(); } return fv5.a;
                // Passes on a copy of the request with its first field set to null.
                default: vt1 vt1 = (vt1) this.target; nt5 request = (nt5) input; su1 su1 = request.b; int i7 = request.c; int i8 = request.d; nt5 nt5 = new nt5(null, su1, i7, i8); return vt1.a(nt5).s;
            }
            // clang-format on
        } catch (Throwable undeclared$) {
            // Written as a throw only to satisfy the compiler. rethrow$ itself always throws the
            // original throwable.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sneaky rethrow: T is inferred as RuntimeException at the call site, and erasure turns the
     * cast into a no-op, so a checked Throwable leaves unchanged and unwrapped. It never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
