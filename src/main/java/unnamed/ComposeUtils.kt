package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.PointF
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet

abstract class ComposeUtils {

    abstract fun onError(error: Throwable)

    abstract fun onElement(element: eo1)

    companion object {
        const val DEFAULT_FLAGS: Int = 0

        @JvmField
        var primaryStore: a62? = null

        @JvmField
        var secondaryStore: a62? = null

        @JvmField
        val DEFAULT_CONFIG: hu = hu(2.toByte())

        @JvmField
        val flowOfFirst: dm0

        @JvmField
        val flowOfSecond: dm0

        @JvmField
        var defaultPolicy: bq6? = null

        @JvmField
        val LOCK: Any

        @JvmField
        val fallbackPolicy: to1

        @JvmField
        val commitToConfigurationApi: il1

        @JvmField
        val registerFlagUpdateListenerApi: il1

        @JvmField
        val getStorageInfoApi: il1

        @JvmField
        val apiList: Array<il1>

        init {
            val firstContent = hm0(0.toByte())
            this.flowOfFirst = dm0(636288403, false, firstContent)
            val secondContent = hm0(1.toByte())
            this.flowOfSecond = dm0(-1357803046, false, secondContent)
            this.LOCK = Any()
            this.fallbackPolicy = to1(0.toByte())
            this.commitToConfigurationApi = il1("commit_to_configuration_v2_api", -1, 1L, true)
            val getServingVersionApi = il1("get_serving_version_api", -1, 1L, true)
            val getExperimentTokensApi = il1("get_experiment_tokens_api", -1, 1L, true)
            this.registerFlagUpdateListenerApi = il1("register_flag_update_listener_api", -1, 2L, true)
            val syncAfterApi = il1("sync_after_api", -1, 1L, true)
            val syncAfterForApplicationApi = il1("sync_after_for_application_api", -1, 1L, true)
            val setAppWidePropertiesApi = il1("set_app_wide_properties_api", -1, 1L, true)
            val setRuntimePropertiesApi = il1("set_runtime_properties_api", -1, 1L, true)
            this.getStorageInfoApi = il1("get_storage_info_api", -1, 1L, true)
            val getRegisteredPackagesApi = il1("get_registered_packages_api", -1, 1L, true)
            this.apiList = arrayOf(
                this.commitToConfigurationApi,
                getServingVersionApi,
                getExperimentTokensApi,
                this.registerFlagUpdateListenerApi,
                syncAfterApi,
                syncAfterForApplicationApi,
                setAppWidePropertiesApi,
                setRuntimePropertiesApi,
                this.getStorageInfoApi,
                getRegisteredPackagesApi
            )
        }

        @JvmStatic
        suspend fun readFileOrThrow(file: File, block: dx1): Any? {
            // Only IOExceptions are rewrapped. A wt0 gets the file name in its message and others
            // go through dc6.k. Any other exception propagates unchanged.
            try {
                return block.G()
            } catch (e: IOException) {
                if (e is wt0) {
                    throw wt0("Corruption in file $file", e)
                }
                throw dc6.k(file, e)
            }
        }

        // Counts how many of a, b and c differ from j32.Y, giving 0 to 3.
        @JvmStatic
        fun countNonDefault(nm: nm5): Int {
            val a = nm.a
            val lx = j32.Y
            var i = if (a != lx) 1 else 0
            if (nm.b != lx) {
                i++
            }
            return if (nm.c != lx) i + 1 else i
        }

        @JvmStatic
        fun getOffsetAtPosition(delegate: uy2, l: Long, j: j06?): Int {
            val layout = delegate.d() ?: return -1
            val paragraph = layout.a.b
            val coordinates = delegate.c() ?: return -1
            val y = coordinates.y(l)
            val x = hitTestOffset(paragraph, y, j)
            if (x == -1) {
                return -1
            }
            val f = paragraph.f(x)
            // The hit is re-resolved at the average of paragraph.f(x) and paragraph.b(x). For
            // example, 10 and 30 give 20.
            return paragraph.g(os3.a(y, (paragraph.b(x) + f) / 2.0f, 1))
        }

        @JvmStatic
        fun throwCountOverflow(): Unit {
            throw ArithmeticException("Count overflow has happened.")
        }

        // Each set bit in i forces its position to 0. Bit 2 otherwise yields a fixed 4f rather
        // than a parameter. For example, i = 5 gives (0, 4, 0, f3).
        @JvmStatic
        fun paddingOffsets(f: Float, f2: Float, f3: Float, i: Int): dx3 {
            val f4 = if ((i and 1) != 0) 0.0f else f
            val f5 = if ((i and 2) != 0) 0.0f else 4.0f
            val f6 = if ((i and 4) != 0) 0.0f else f2
            val f7 = if ((i and 8) != 0) 0.0f else f3
            return dx3(f4, f5, f6, f7)
        }

        // Bit 1 zeroes the horizontal value and bit 2 zeroes the vertical one.
        @JvmStatic
        fun paddingSymmetricDefault(modifier: nd3, f: Float, f2: Float, i: Int): nd3 {
            return paddingSymmetric(modifier, if ((i and 1) != 0) 0.0f else f, if ((i and 2) != 0) 0.0f else f2)
        }

        // Types 20 to 24, 29 and 30 are the Character dash, start, end, connector, other,
        // initial-quote and final-quote punctuation categories.
        @JvmStatic
        fun isPunctuation(i: Int): Boolean {
            val type = Character.getType(i)
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        @JvmStatic
        fun createDefault(): m5 {
            return m5()
        }

        // Runs the block in the merged context: directly, undispatched, or dispatched with a suspend handshake.
        @JvmStatic
        fun readSuspendingFlow(context: it0, block: ox1, fs: fs0): Any? {
            val oldContext = fs.j()
            val noCopy = java.lang.Boolean.FALSE
            val newContext: it0
            // When the flag from context.t is false, the contexts are combined with a plain k().
            // Otherwise m01.N merges them element by element.
            if (!(context.t(jm0(20.toByte()), noCopy) as Boolean)) {
                newContext = oldContext.k(context)
            } else {
                newContext = m01.N(oldContext, context, false)
            }
            ot6.x(newContext)
            val result: Any?
            if (newContext === oldContext) {
                val scoped = fq4(fs, newContext)
                result = eo3.o(scoped, true, scoped, block)
            } else {
                val key = j32.K
                // The contexts differ only in elements other than the one under j32.K, so no
                // dispatch is needed and the undispatched branch below is used.
                if (!qe2.f(newContext.l(key), oldContext.l(key))) {
                    val dispatched = i91(fs, newContext)
                    try {
                        tz0.o0(sm2.C(sm2.p(dispatched, dispatched, block)), fv5.a)
                    } catch (e: Throwable) {
                        var cause = e
                        if (cause is g91) {
                            cause = cause.s
                        }
                        dispatched.m(qe3.e(cause))
                        throw cause
                    }
                    // The int at i91.w holds the suspend decision: 0 undecided, 1 suspended, 2
                    // already resumed. Winning the 0 to 1 swap means the caller must return
                    // COROUTINE_SUSPENDED. A value of 2 means the result is already available and
                    // is returned or thrown here.
                    do {
                        val unsafe = yw.a
                        val offset = i91.w
                        val decision = unsafe.getIntVolatile(dispatched, offset)
                        if (decision != 0) {
                            if (decision == 2) {
                                val state = m93.V(dispatched.R())
                                if (state is xk0) {
                                    throw state.a
                                }
                                return state
                            }
                            // A value of 1 here means the decision was already made to suspend,
                            // which is never expected at this point.
                            p4.a("Already suspended")
                            return null
                        }
                    } while (!unsafe.compareAndSwapInt(dispatched, offset, 0, 1))
                    return st0.COROUTINE_SUSPENDED
                }
                val undispatched = xu5(fs, newContext)
                val undispatchedContext = undispatched.u
                // The previous thread state is restored in finally, so it is put back even when
                // the block throws.
                val oldState = vt6.L(undispatchedContext, null)
                try {
                    result = eo3.o(undispatched, true, undispatched, block)
                } finally {
                    vt6.H(undispatchedContext, oldState)
                }
            }
            return result
        }

        @JvmStatic
        fun withDrawCallback(modifier: nd3, cancel: px1): nd3 {
            return modifier.d(gt2(cancel))
        }

        @JvmStatic
        fun singletonListOf(o: Any?): List<Any?> {
            val singletonList: List<Any?> = Collections.singletonList(o)
            return singletonList
        }

        @JvmStatic
        fun listOf(vararg objArr: Any?): List<*> {
            if (objArr.size > 0) {
                // asList wraps the vararg array without copying it.
                return objArr.asList()
            }
            return hg1.s
        }

        @JvmStatic
        fun listOfNullable(o: Any?): List<*> {
            if (o != null) {
                return singletonListOf(o)
            } else {
                return hg1.s
            }
        }

        @JvmStatic
        fun arrayListOf(vararg objArr: Any?): ArrayList<Any?> {
            if (objArr.size == 0) {
                return ArrayList<Any?>()
            } else {
                return ArrayList<Any?>(ew(objArr, true))
            }
        }

        // Empty lists become the shared hg1.s and one-element lists become a singleton copy.
        // Longer lists are returned as the same instance.
        @JvmStatic
        fun simplifyList(list: List<*>): List<*> {
            val size = list.size
            if (size != 0) {
                if (size != 1) {
                    return list
                } else {
                    return singletonListOf(list.get(0))
                }
            } else {
                return hg1.s
            }
        }

        @JvmStatic
        fun padding(modifier: nd3, bx: bx3): nd3 {
            return modifier.d(cx3(bx))
        }

        @JvmStatic
        fun paddingSymmetric(modifier: nd3, f: Float, f2: Float): nd3 {
            return modifier.d(zw3(f, f2, f, f2))
        }

        @JvmStatic
        fun paddingEach(modifier: nd3, f: Float, f2: Float, f3: Float, f4: Float): nd3 {
            return modifier.d(zw3(f, f2, f3, f4))
        }

        @JvmStatic
        fun paddingEachDefault(modifier: nd3, f: Float, f2: Float, f3: Float, f4: Float, i: Int): nd3 {
            return paddingEach(
                modifier,
                if ((i and 1) != 0) 0.0f else f,
                if ((i and 2) != 0) 0.0f else f2,
                if ((i and 4) != 0) 0.0f else f3,
                if ((i and 8) != 0) 0.0f else f4
            )
        }

        // On API 33 and later, flag 2 is Context.RECEIVER_EXPORTED. Earlier releases get no flags.
        @JvmStatic
        fun registerReceiverCompat(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? {
            if (Build.VERSION.SDK_INT >= 33) {
                return context.registerReceiver(receiver, filter, null, null, 2)
            }
            return context.registerReceiver(receiver, filter, null, null, DEFAULT_FLAGS)
        }

        @JvmStatic
        fun isInlineClass(type: ms2): Boolean {
            val descriptor = type.p0().G()
            if (descriptor == null || !w82.a(descriptor) || !w82.a(descriptor) || p61.g(descriptor as ud3) == y95.h) {
                val typeParameter = type.p0().G() as? ls5
                if (typeParameter == null || !isInlineClass(sv3.s(typeParameter))) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun isWhitespaceOrNbsp(i: Int): Boolean {
            // 160 is U+00A0, the no-break space, which Character.isWhitespace does not count.
            return Character.isWhitespace(i) || i == 160
        }

        // Follows uu4 wrappers until a tr0 is reached. Any other source yields null.
        @JvmStatic
        fun unwrapSource(source: tu4): lm2? {
            if (source is tr0) {
                return source.b
            }
            if (source is uu4) {
                return unwrapSource(source.a)
            }
            return null
        }

        // Line separators (type 13), paragraph separators (type 14) and '\n' are excluded. A
        // no-break space still counts.
        @JvmStatic
        fun isBreakingWhitespace(i: Int): Boolean {
            if (isWhitespaceOrNbsp(i)) {
                val type = Character.getType(i)
                if (type != 14 && type != 13 && i != 10) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun externalCacheDirs(context: Context): Array<File> {
            return context.externalCacheDirs
        }

        @JvmStatic
        fun getSelectionRange(delegate: uy2, start: xe4, end: xe4, i: Int): Long {
            val offset = resolveOffset(delegate, start, i)
            if (pk5.c(offset)) {
                return pk5.b
            }
            val long2 = resolveOffset(delegate, end, i)
            if (pk5.c(long2)) {
                return pk5.b
            }
            // Combines the high half of the start result with the low half of the end result. If
            // either position fails to resolve, pk5.b is returned instead.
            return xe3.c((offset shr java.lang.Integer.SIZE).toInt(), (long2 and 0xffffffffL).toInt())
        }

        @JvmStatic
        fun padding(modifier: nd3, f: Float): nd3 {
            return modifier.d(zw3(f, f, f, f))
        }

        @JvmStatic
        fun externalFilesDirs(context: Context): Array<File> {
            return context.getExternalFilesDirs(null)
        }

        @JvmStatic
        fun resolveOffset(delegate: uy2, position: xe4, i: Int): Long {
            val adjustment = j32.g0
            val layout = delegate.d()
            val paragraph: ff3?
            if (layout != null) {
                paragraph = layout.a.b
            } else {
                paragraph = null
            }
            val coordinates = delegate.c()
            if (paragraph != null && coordinates != null) {
                return paragraph.h(position.i(coordinates.y(0L)), i, adjustment)
            }
            // Returned when there is no layout or no coordinates yet.
            return pk5.b
        }

        @JvmStatic
        fun indicesOf(collection: Collection<*>): pc2 {
            // For an empty collection the bounds are 0 and -1.
            return pc2(0, collection.size - 1, 1)
        }

        // Odd and even pairs of i share one method name. For example, 5 gives "Argument for
        // @NotNull parameter 'field' of ...recordField must not be null". Any i outside 1 to 8
        // reports fqName in getClassResolvedFromSource.
        @JvmStatic
        fun throwArgumentNullException(i: Int): Unit {
            val args = arrayOfNulls<Any>(3)
            when (i) {
                1 -> {
                    args[0] = "member"
                }
                2 -> {
                    args[0] = "descriptor"
                }
                3 -> {
                    args[0] = "element"
                }
                4 -> {
                    args[0] = "descriptor"
                }
                5 -> {
                    args[0] = "field"
                }
                6 -> {
                    args[0] = "descriptor"
                }
                7 -> {
                    args[0] = "javaClass"
                }
                8 -> {
                    args[0] = "descriptor"
                }
                else -> {
                    args[0] = "fqName"
                }
            }
            args[1] =
                "kotlin/reflect/jvm/internal/impl/load/java/components/JavaResolverCache\$1"
            when (i) {
                1, 2 -> {
                    args[2] = "recordMethod"
                }
                3, 4 -> {
                    args[2] = "recordConstructor"
                }
                5, 6 -> {
                    args[2] = "recordField"
                }
                7, 8 -> {
                    args[2] = "recordClass"
                }
                else -> {
                    args[2] = "getClassResolvedFromSource"
                }
            }
            val message =
                String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun lastIndexOf(list: List<*>): Int {
            return list.size - 1
        }

        @JvmStatic
        fun launchShared(scope: rt0, context: it0, start: ut0, block: ox1): t95 {
            val newContext = m01.C0(scope, context)
            // A lazy start gets an fy2 that holds the block until started. Every other start gets
            // a t95 directly.
            val coroutine: t95 = if (start == ut0.LAZY) {
                fy2(newContext, block)
            } else {
                t95(newContext, true)
            }
            coroutine.n0(start, coroutine, block)
            return coroutine
        }

        // Bit 1 of mask selects fg1.s and bit 2 selects ut0.DEFAULT. Otherwise the argument must
        // be non-null, or !! throws.
        @JvmStatic
        fun launchSharedDefault(scope: rt0, context: c2?, start: ut0?, block: ox1, mask: Int): t95 {
            return launchShared(
                scope,
                if ((mask and 1) != 0) fg1.s else context!!,
                if ((mask and 2) != 0) ut0.DEFAULT else start!!,
                block
            )
        }

        // Marks y with u. If y.t is 0, the shared y03.v is returned instead of y.
        @JvmStatic
        fun markAsReusable(y: y03): y03 {
            y.l()
            y.u = true
            if (y.t > 0) {
                return y
            }
            return y03.v
        }

        // Only bit 1 is read. Vertical values are always 0.
        @JvmStatic
        fun uniformPadding(i: Int, f: Float): dx3 {
            val horizontal = if ((i and 1) != 0) 0.0f else f
            return dx3(horizontal, 0.0f, horizontal, 0.0f)
        }

        @JvmStatic
        fun scrollable(
            modifier: nd3,
            state: nr4,
            orientation: rv3,
            overscroll: nd,
            enabled: Boolean,
            flingBehavior: x01,
            interactionSource: qg3,
            bringIntoView: bb5
        ): nd3 {
            val vertical = rv3.Vertical
            val base = kd3.a
            return modifier.d(if (orientation == vertical) sm2.m(base, k42.c) else sm2.m(base, k42.b))
                .d(br4(overscroll, flingBehavior, interactionSource, orientation, state, bringIntoView, enabled, false))
        }

        @JvmStatic
        fun memoizeList(list: List<*>): dm0 {
            val content = d(list, 23.toByte())
            return dm0(1271844412, true, content)
        }

        @JvmStatic
        fun throwIndexOverflow(): Unit {
            throw ArithmeticException("Index overflow has happened.")
        }

        // Returns the line index under the packed point, or -1 when the point is outside that
        // line. The low 32 bits hold y and the high 32 bits hold x, as in toPackedOffset. The
        // margin from j widens every bound; it is 0 when j is null.
        @JvmStatic
        fun hitTestOffset(ff: ff3, l: Long, j: j06?): Int {
            val f: Float
            if (j != null) {
                f = j.f()
            } else {
                f = 0.0f
            }
            val i = (l and 0xffffffffL).toInt()
            val e = ff.e(java.lang.Float.intBitsToFloat(i))
            if (!(java.lang.Float.intBitsToFloat(i) < ff.f(e) - f) && !(java.lang.Float.intBitsToFloat(i) > ff.b(e) + f)) {
                val i2 = (l shr Integer.SIZE).toInt()
                if (!(java.lang.Float.intBitsToFloat(i2) < -f) && !(java.lang.Float.intBitsToFloat(i2) > ff.d + f)) {
                    return e
                }
            }
            return -1
        }

        // Results are cached per resources and theme pair, then per resource id. An entry is
        // reused only while its configuration and theme hash still match. A null theme is recorded
        // as hash 0.
        @JvmStatic
        fun loadColorStateList(context: Context, i: Int): ColorStateList? {
            val resources = context.resources
            val theme = context.theme
            val key = lj4(resources, theme)
            var list: ColorStateList? = null
            var cached: ColorStateList? = null
            synchronized(mj4.c) {
                val array = mj4.b.get(key) as SparseArray<*>?
                if (array != null && array.size() > 0) {
                    val entry = array.get(i) as kj4?
                    if (entry != null) {
                        if (entry.b == resources.configuration &&
                            (if (theme == null) entry.c == 0 else entry.c == theme.hashCode())
                        ) {
                            cached = entry.a
                        } else {
                            // A stale entry is dropped so that the new inflation below replaces
                            // it.
                            array.remove(i)
                        }
                    }
                }
            }
            if (cached != null) {
                return cached
            }
            val threadLocal = mj4.a
            // One TypedValue is kept per thread and reused across calls.
            var value = threadLocal.get() as TypedValue?
            if (value == null) {
                value = TypedValue()
                threadLocal.set(value)
            }
            resources.getValue(i, value, true)
            val type = value.type
            // Types 28 to 31 are plain color ints, not XML, so they are left to the framework.
            if (type < 28 || type > 31) {
                val xmlPullParser = resources.getXml(i)
                try {
                    list = wj0.a(resources, xmlPullParser, theme)
                } catch (e: Exception) {
                    // An inflation failure is only logged. The framework lookup below then
                    // provides the list, and nothing is cached for it.
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e)
                }
            }
            if (list != null) {
                synchronized(mj4.c) {
                    val cache = mj4.b
                    var array = cache.get(key) as SparseArray<kj4>?
                    if (array == null) {
                        array = SparseArray<kj4>()
                        cache.put(key, array)
                    }
                    array.append(i, kj4(list, key.a.configuration, theme))
                }
            } else {
                list = resources.getColorStateList(i, theme)
            }
            return list
        }

        @JvmStatic
        fun isDirectionBoundary(layout: gk5, i: Int): Boolean {
            val paragraph = layout.b
            val line = paragraph.d(i)
            // Inside a line the bidi level is compared with the previous character. At a line edge
            // a(i) is compared with h(i) instead.
            return if (i != layout.g(line) && i != paragraph.c(line, false)) {
                layout.a(i) != layout.a(i - 1)
            } else {
                layout.h(i) != layout.a(i)
            }
        }

        @JvmStatic
        fun loadingSkeleton(modifier: nd3, composer: yy1, changed: Int) {
            val setModifier = ul4.y
            val setCompositeKeyHash = ul4.B
            val setLocals = ul4.z
            val setMeasurePolicy = ul4.A
            composer.a0(-976806337)
            val dirty: Int
            // When the caller has not already encoded the modifier's state, it is compared here: 4
            // means changed and 2 means same.
            if ((changed and 6) == 0) {
                dirty = changed or (if (composer.f(modifier)) 4 else 2)
            } else {
                dirty = changed
            }
            // When nothing changed and skipping is allowed, the whole body is skipped through
            // composer.T().
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                val arrangement = y66.c
                val alignment = j32.F
                val columnPolicy = zj0.a(arrangement, alignment, composer, 0)
                val keyHash = java.lang.Long.hashCode(composer.T)
                val locals = composer.l()
                val materialized = sm2.F(composer, modifier)
                composer.c0()
                val inserting = composer.S
                val nodeFactory = xt2.i0
                // Each layout node follows the same order: c0, then insert a new node or reuse the
                // existing one, then set policy, locals, key hash and modifier. q(true) closes the
                // node.
                if (inserting) {
                    composer.k(nodeFactory)
                } else {
                    composer.l0()
                }
                cd3.I(setMeasurePolicy, composer, columnPolicy)
                cd3.I(setLocals, composer, locals)
                b64.v(keyHash, composer, setCompositeKeyHash, composer)
                cd3.I(setModifier, composer, materialized)
                u13.f(
                    null, false, ui6.e, ui6.f, null, ui6.g, null, null,
                    vt6.j(nj0.f, 0L, 0L, 0L, 0L, composer, 510), null, null,
                    ui6.h, composer, 200064, 48, 1747
                )
                val base = kd3.a
                tb2.n(padding(base, 4.0f), 0.0f, 0L, composer, 6, 6)
                val listModifier = paddingSymmetricDefault(nu2(1.0f, false), 12.0f, 0.0f, 2)
                val listPolicy = zj0.a(cw(4.0f, xv(0.toByte())), alignment, composer, 6)
                val listKeyHash = java.lang.Long.hashCode(composer.T)
                val listLocals = composer.l()
                val listMaterialized = sm2.F(composer, listModifier)
                composer.c0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.l0()
                }
                cd3.I(setMeasurePolicy, composer, listPolicy)
                cd3.I(setLocals, composer, listLocals)
                b64.v(listKeyHash, composer, setCompositeKeyHash, composer)
                cd3.I(setModifier, composer, listMaterialized)
                // Z and q(false) bracket each loop, so the loop's group is opened and closed in
                // matching pairs.
                composer.Z(1077995780)
                // Alternating line widths for the placeholder rows.
                for (index in 0 until 8) {
                    n80.a(pe2.E(sm2.m(n45.d(n45.c(base, if (index % 2 == 0) 0.8f else 0.6f), 16.0f), fm4.a(4.0f))), composer, 0)
                }
                composer.q(false)
                composer.q(true)
                tb2.n(padding(base, 4.0f), 0.0f, 0L, composer, 6, 6)
                val rowModifier = paddingSymmetric(dc6.x(base, dc6.E(composer), 12), 8.0f, 0.0f)
                val rowPolicy = lm4.a(cw(8.0f, xv(0.toByte())), j32.C, composer, 6)
                val rowKeyHash = java.lang.Long.hashCode(composer.T)
                val rowLocals = composer.l()
                val rowMaterialized = sm2.F(composer, rowModifier)
                composer.c0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.l0()
                }
                cd3.I(setMeasurePolicy, composer, rowPolicy)
                cd3.I(setLocals, composer, rowLocals)
                b64.v(rowKeyHash, composer, setCompositeKeyHash, composer)
                cd3.I(setModifier, composer, rowMaterialized)
                composer.Z(-1836795928)
                for (index in 0 until 4) {
                    n80.a(pe2.E(sm2.m(n45.d(n45.n(paddingSymmetricDefault(base, 0.0f, 8.0f, 1), 100.0f), 28.0f), fm4.a(8.0f))), composer, 0)
                }
                composer.q(false)
                composer.q(true)
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.s()
            if (scope != null) {
                // The restart lambda captures the original changed value, not dirty, for later
                // recomposition.
                scope.d = t71(modifier, changed, 0.toByte())
            }
        }

        @JvmStatic
        fun withTextElement(modifier: nd3, wo: wo3, ej: ej5, fj: fj5, us: us0): nd3 {
            return modifier.d(zh5(wo, ej, fj, us))
        }

        // Packs x into the high 32 bits and y into the low 32 bits as raw float bits. For example,
        // (1f, 0f) becomes 0x3F80000000000000.
        @JvmStatic
        fun toPackedOffset(point: PointF): Long {
            val x = point.x
            val y = point.y
            return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun areEquivalent(first: zn2, second: zn2): Boolean {
            return ui6.y(first, second) && ui6.y(second, first)
        }

        // Without colorStops at least two colors are required. With them, both lists must be the
        // same length.
        @JvmStatic
        fun checkColorStops(colors: List<*>, colorStops: ArrayList<*>?) {
            if (colorStops == null) {
                if (colors.size < 2) {
                    xv.h("colors must have length of at least 2 if colorStops is omitted.")
                    return
                }
            } else if (colors.size != colorStops.size) {
                xv.h("colors and colorStops arguments must have equal length.")
                return
            }
        }

        @JvmStatic
        fun newArrayList(vararg objArr: Any?): ArrayList<Any?> {
            if (objArr.size == 0) {
                return ArrayList<Any?>()
            }
            return ArrayList<Any?>(ew(objArr, true))
        }

        @JvmStatic
        fun asyncDefault(scope: rt0, context: it0?, block: ox1, mask: Int): m21 {
            val newContext = m01.C0(scope, if ((mask and 1) != 0) fg1.s else context!!)
            val deferred = m21(newContext, true)
            deferred.n0(ut0.DEFAULT, deferred, block)
            return deferred
        }

        // The midpoint uses ushr to avoid int overflow. When the value is not found, -(insertion
        // point + 1) is returned. For example, searching [1, 3, 5] for 4 returns -3.
        @JvmStatic
        fun binarySearch(list: ArrayList<*>, comparable: Comparable<*>?): Int {
            var size = list.size
            val size1 = list.size
            var i = 0
            if (size >= 0) {
                if (size <= size1) {
                    size--
                    while (i <= size) {
                        val mid = (i + size) ushr 1
                        val cmp = ud0.t(list.get(mid) as Comparable<*>?, comparable)
                        if (cmp < 0) {
                            i = mid + 1
                            continue
                        }
                        if (cmp <= 0) {
                            return mid
                        }
                        size = mid - 1
                    }
                    i++
                    return -i
                }
                xv.j(mj1.h(size, size1, "toIndex (", ") is greater than size (", ")."))
                return 0
            }
            xv.h(mj1.i(size, "fromIndex (0) is greater than toIndex (", ")."))
            return 0
        }

        // Under Ltr the end is b and the start is a. Any other direction swaps them.
        @JvmStatic
        fun endPadding(paddingValues: bx3, direction: ft2): Float {
            if (direction == ft2.Ltr) {
                return paddingValues.b(direction)
            }
            return paddingValues.a(direction)
        }

        @JvmStatic
        fun startPadding(paddingValues: bx3, direction: ft2): Float {
            if (direction == ft2.Ltr) {
                return paddingValues.a(direction)
            }
            return paddingValues.b(direction)
        }

        @JvmStatic
        fun checkSelfPermission(context: Context, permission: String): Int {
            sw5.r("permission must be non-null", permission)
            // Before API 33 notifications had no runtime permission, so the notification setting
            // is reported as 0 (granted) or -1 (denied).
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                if (qr3(context).b.areNotificationsEnabled()) {
                    return 0
                }
                return -1
            }
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
        }

        @JvmStatic
        fun rememberInteractionState(source: fd2, composer: yy1, changed: Int): ph3 {
            var remembered = composer.L()
            val empty = hn0.a
            if (remembered === empty) {
                remembered = co3.p(java.lang.Boolean.FALSE)
                composer.i0(remembered)
            }
            val state = remembered as ph3
            // The effect is rebuilt when source is reported as changed, or when composer.f detects
            // a differing source while the change state is undecided.
            val invalid = ((changed and 0xe) xor 6) > 4 && composer.f(source) || (changed and 6) == 4
            var effect = composer.L()
            if (invalid || effect === empty) {
                effect = vq1(source, state, null, 1.toByte())
                composer.i0(effect)
            }
            m93.m(effect as ox1, composer, source)
            return state
        }

        @JvmStatic
        fun createBuilder(): y03 {
            return y03(10)
        }

        @JvmStatic
        fun unionOrNull(iterable: Iterable<*>): HashSet<Any?>? {
            val set = HashSet<Any?>()
            for (element in iterable as Iterable<la3>) {
                // As soon as any element's g() is null, null is returned and the names collected
                // so far are discarded.
                val names = element.g() as Iterable<*>?
                if (names == null) {
                    return null
                }
                mj0.i0(set, names)
            }
            return set
        }
    }
}
