package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import branerex.apkextractor.R
import java.io.File

abstract class AppListHelpers(@JvmField val id: Byte) {

    abstract fun describe(): String
    abstract fun findViewById(viewId: Int): View
    abstract fun isEnabledState(): Boolean

    /**
     * Only id 26 uses describe(). All other ids use the default Object text.
     */
    override fun toString(): String = when (id.toInt()) {
        26 -> describe()
        else -> super.toString()
    }

    companion object {
        @JvmField var stateHolderL: a62? = null
        @JvmField var stateHolderM: a62? = null
        @JvmField var stateHolderN: a62? = null
        @JvmField var stateHolderO: a62? = null
        @JvmField var appContext: Context? = null
        @JvmField var instantAppCache: Boolean? = null
        @JvmField val initialBounds: qc2 = qc2(0, 0, -1, -1)
        @JvmField val composableLambda1703889109: dm0 = dm0(1703889109, false, f0(10.toByte()))

        init {
            dm0(-39202156, false, em0(23.toByte()))
        }

        @JvmField val composableLambda1582488484: dm0 = dm0(1582488484, false, em0(24.toByte()))
        @JvmField val composableLambda414328099: dm0 = dm0(414328099, false, em0(25.toByte()))
        @JvmField val composableLambdaNeg1514016380: dm0 = dm0(-1514016380, false, em0(26.toByte()))
        @JvmField val springSpec: bt1 = bt1(8.toByte())
        @JvmField val tweenSpec: lr0 = lr0(12.toByte())
        @JvmField val ITEM_CODE_15: ByteArray = byteArrayOf(48.toByte(), 49.toByte(), 53.toByte(), 0.toByte())
        @JvmField val ITEM_CODE_10: ByteArray = byteArrayOf(48.toByte(), 49.toByte(), 48.toByte(), 0.toByte())
        @JvmField val ITEM_CODE_09: ByteArray = byteArrayOf(48.toByte(), 48.toByte(), 57.toByte(), 0.toByte())
        @JvmField val ITEM_CODE_05: ByteArray = byteArrayOf(48.toByte(), 48.toByte(), 53.toByte(), 0.toByte())
        @JvmField val ITEM_CODE_01: ByteArray = byteArrayOf(48.toByte(), 48.toByte(), 49.toByte(), 0.toByte())
        @JvmField val ITEM_CODE_01B: ByteArray = byteArrayOf(48.toByte(), 48.toByte(), 49.toByte(), 0.toByte())
        @JvmField val ITEM_CODE_02: ByteArray = byteArrayOf(48.toByte(), 48.toByte(), 50.toByte(), 0.toByte())

        // Marks removed slots of sparse arrays
        @JvmField val LOCK: Any = Any()
        @JvmField val defaultLayoutHelper: jr0 = jr0(28.toByte())

        @JvmStatic
        fun getStateDescription(st: st4, resources: Resources): String? {
            val d = st.d
            val d1 = st.d
            // A value already stored under xt4.b takes priority. Every derived text below is only
            // set while error is still null, in the order toggle, selection, range.
            var error: Any? = d.s.g(xt4.b)
            val s1 = d1.s
            val rT = s1.g(xt4.L) as wn5?
            val play_stop = s1.g(xt4.z) as gl4?
            if (rT != null) {
                val ordinal = rT.ordinal
                if (ordinal == 0) {
                    if (play_stop != null && play_stop.a == 2 && error == null) {
                        error = resources.getString(R.string.state_on)
                    }
                } else if (ordinal == 1) {
                    if (play_stop != null && play_stop.a == 2 && error == null) {
                        error = resources.getString(R.string.state_off)
                    }
                } else {
                    // Ordinals above 2 call rd1.d() and make the whole description null.
                    if (ordinal != 2) {
                        rd1.d()
                        return null
                    }
                    if (error == null) { error = resources.getString(R.string.indeterminate) }
                }
            }
            val selection = s1.g(xt4.K) as Boolean?
            if (selection != null) {
                val booleanValue = selection
                // The selection text is not used when play_stop.a is 4.
                if ((play_stop == null || play_stop.a != 4) && error == null) {
                    error = if (booleanValue) {
                        resources.getString(R.string.selected)
                    } else {
                        resources.getString(R.string.not_selected)
                    }
                }
            }
            val range = s1.g(xt4.c) as z74?
            if (range != null) {
                // This is an identity comparison. Only the z74.d instance itself gives the
                // in-progress text, and an equal but distinct range takes the percentage path.
                if (range !== z74.d) {
                    if (error == null) {
                        val r = range.b
                        val end = r.b
                        val start = r.a
                        // A zero-width range would divide by zero, so it reads as 0. For example,
                        // range 0..200 with value 50 gives 0.25, shown as 25.
                        var progress: Float = if (end - start == 0.0f) {
                            0.0f
                        } else {
                            (range.a - start) / (r.b - start)
                        }
                        if (progress < 0.0f) {
                            progress = 0.0f
                        }
                        if (progress > 1.0f) {
                            progress = 1.0f
                        }
                        error = resources.getString(
                            R.string.template_percent,
                            if (progress == 0.0f) 0 else if (progress == 1.0f) 100 else go3.e(
                                Math.round(progress * 100.0f), 1, 99
                            )
                        )
                    }
                } else if (error == null) {
                    error = resources.getString(R.string.in_progress)
                }
            }
            val au = xt4.G
            // Whenever xt4.G is present, the whole result is replaced. It becomes the empty-state
            // text when the merged node has no xt4.a, xt4.C or xt4.G text, and null otherwise,
            // even if a text was chosen above.
            if (s1.c(au)) {
                val k = st4(st.a, true, st.c, d1).k().s
                var emptyState: String? = null
                val collection = k.g(xt4.a) as Collection<*>?
                if (collection == null || collection.isEmpty()) {
                    val smallThingDescription = k.g(xt4.C) as Collection<*>?
                    if (smallThingDescription == null || smallThingDescription.isEmpty()) {
                        val charSequence = k.g(au) as CharSequence?
                        if (charSequence == null || charSequence.length == 0) {
                            emptyState = resources.getString(R.string.state_empty)
                        }
                    }
                }
                error = emptyState
            }
            return error as String?
        }

        @JvmStatic
        fun getErrorText(st: st4): vj? {
            val error = st.d.s.g(xt4.G) as vj?
            val texts = st.d.s.g(xt4.C) as List<*>?
            val list = if (texts != null) {
                hj0.v0(texts) as vj?
            } else {
                null
            }
            // The value under xt4.G wins. The xt4.C list is only used when that is null.
            return error ?: list
        }

        @JvmStatic
        fun handleCoroutineException(context: it0, e: Throwable) {
            for (handler in mt0.a as List<lt0>) {
                try {
                    handler.o(context, e)
                } catch (e1: Throwable) {
                    val e2: Throwable
                    // The identity check means that a handler rethrowing e itself is reported
                    // unwrapped. Any other failure is wrapped with e attached. The loop then goes
                    // on to the next handler.
                    if (e === e1) {
                        e2 = e
                    } else {
                        e2 = RuntimeException("Exception while trying to handle coroutine exception", e1)
                        xx0.M(e2, e)
                    }
                    val thread = Thread.currentThread()
                    thread.uncaughtExceptionHandler.uncaughtException(thread, e2)
                }
            }
            // A failure here is swallowed so that e always reaches the uncaught-exception handler
            // below.
            try {
                xx0.M(e, d81(context))
            } catch (e1: Throwable) {
            }
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, e)
        }

        @JvmStatic
        fun findAnyMatch(container: rk, key: dv1): Boolean {
            return container.p(key) != null
        }

        @Synchronized
        @JvmStatic
        fun isInstantApp2(context: Context): Boolean {
            val applicationContext: Context = context.applicationContext
            // The cache is valid only for the identical application context. A different context
            // triggers a fresh query.
            val cachedContext = appContext
            if (cachedContext != null) {
                val cached = instantAppCache
                if (cached != null && cachedContext === applicationContext) {
                    return cached
                }
            }
            // The cache is cleared before the query, so a throwing packageManager call leaves no
            // stale answer behind for the next call.
            instantAppCache = null
            val isInstantApp: Boolean = applicationContext.packageManager.isInstantApp
            instantAppCache = isInstantApp
            appContext = applicationContext
            return isInstantApp
        }

        @JvmStatic
        fun isStuck(ka1: ka): Boolean {
            val h = (ka1.c as xx2).h()
            // Both conditions must hold: c() is not negative and h() is at most 0.
            return ka1.c() >= 0 && h <= 0
        }

        @JvmStatic
        fun hasNoDescription(st: st4, resources: Resources): Boolean {
            // When fz6.C(st) holds, the result is false. Otherwise, when d.u is set, the result is
            // true.
            if (!fz6.C(st)) {
                val d = st.d
                if (!d.u) {
                    val list = d.s.g(xt4.a) as List<*>?
                    if ((if (list != null) hj0.v0(list) as String? else null) == null && getErrorText(st) == null &&
                        getStateDescription(st, resources) == null && !hasStateOrSelection(st) || !hasChildWithoutLabel(st)
                    ) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun hasChildWithoutLabel(st: st4): Boolean {
            if (!st.n()) {
                val list = st4.j(4, st)
                val size = list.size
                for (i in 0 until size) {
                    // Any child failing eo3.k gives false right away.
                    if (!eo3.k(list[i] as st4)) {
                        return false
                    }
                }
                var xt: xt2? = st.c.u()
                // The walk goes up through u() until it finds an ancestor whose w() has u set. The
                // result is true only when no such ancestor exists.
                while (xt != null) {
                    val nt = xt.w()
                    if (nt != null && nt.u) {
                        break
                    }
                    xt = xt.u()
                }
                return xt == null
            }
            return false
        }

        @JvmStatic
        fun loadAppInfos(holder: PackageManagerHolder, list: List<*>): ArrayList<InstalledApp?> {
            val arrayList = ArrayList<InstalledApp?>(ij0.g0(list, 10))

            // The result has exactly one entry per input, in the same order. It is null where the
            // package is not found or has no applicationInfo, so indices match the input list.
            for (next in list as List<AppEntry>) {
                val packageManager = holder.packageManager as PackageManager
                var ev1: InstalledApp? = null
                var packageInfo: PackageInfo? = null
                try {
                    packageInfo = PackageUtils.getPackageInfo(packageManager, next.packageName())
                } catch (ignored: PackageManager.NameNotFoundException) { }
                if (packageInfo != null) {
                    val applicationInfo = packageInfo.applicationInfo
                    if (applicationInfo != null) {
                        val packageName = applicationInfo.packageName
                        val str = applicationInfo.loadLabel(packageManager).toString()
                        var resolveDefaultActivityIcon = applicationInfo.loadIcon(packageManager)
                        // When loadIcon yields null, the default activity icon is used, so the
                        // stored icon is never null.
                        if (resolveDefaultActivityIcon == null) {
                            resolveDefaultActivityIcon = packageManager.defaultActivityIcon
                        }
                        val flags = applicationInfo.flags
                        val category = applicationInfo.category
                        val firstInstallTime = packageInfo.firstInstallTime
                        val lastUpdateTime = packageInfo.lastUpdateTime
                        var splitSourceDirs = applicationInfo.splitSourceDirs
                        if (splitSourceDirs == null) { splitSourceDirs = arrayOf() }
                        val elements = arrayOf(applicationInfo.sourceDir, *splitSourceDirs)
                        var j = 0L
                        // Sum of the sizes of the base and all split APKs
                        for (path in uw.V(elements)) {
                            // File.length returns 0 for a path that does not exist, so a missing
                            // split adds nothing.
                            j += File(path).length()
                        }
                        val launchIntentForPackage =
                            packageManager.getLaunchIntentForPackage(applicationInfo.packageName)
                        ev1 = InstalledApp(
                            packageName, str, resolveDefaultActivityIcon, flags, category,
                            firstInstallTime, lastUpdateTime, j, launchIntentForPackage,
                            PackageUtils.getInstallerPackageName(packageManager, applicationInfo), false, false
                        )
                    }
                }
                arrayList.add(ev1)
            }

            return arrayList
        }

        // Removes and returns the last element of the vector
        @JvmStatic
        fun getLastItem(vector: vh3?): md3? {
            if (vector != null) {
                var size = vector.u
                if (size != 0) {
                    size--
                    return vector.l(size) as md3?
                }
            }
            return null
        }

        @JvmStatic
        fun readKotlinMetadata(metadata: Metadata): pe2? {
            if (metadata.mv.isNotEmpty()) {
                // Bit 8 of xi is passed to lc3 as its flag. The version then has to satisfy the
                // 1.1.0 check.
                val unstableMetadataVersion = lc3(metadata.mv, (metadata.xi and 8) != 0)
                val supported = unstableMetadataVersion.a(1, 1, 0)
                if (!supported) {
                    rd1.l(
                        "Provided Metadata instance has version ", unstableMetadataVersion, ", ",
                        if (supported) "while maximum supported version is " + (if (unstableMetadataVersion.f)
                            lc3.g
                        else
                            lc3.h) + ". To support newer versions, update the kotlin-metadata-jvm library."
                        else "while minimum supported version is 1.1.0 (Kotlin 1.0)."
                    )
                    return null
                }
                try {
                    return when (metadata.k) {
                        1 -> xq2(metadata)
                        2 -> yq2(metadata)
                        3 -> br2(metadata)
                        4 -> {
                            val list = metadata.d1.asList()
                            bl2(metadata.mv)
                            metadata.xi
                            val zq = zq2()
                            zq.w = list
                            zq
                        }
                        5 -> ar2(metadata)
                        else -> {
                            val br = br2()
                            bl2(metadata.mv)
                            metadata.xi
                            br
                        }
                    }
                } catch (th: Throwable) {
                    // IllegalArgumentException, VirtualMachineError and ThreadDeath propagate
                    // unchanged. Every other throwable is wrapped in f72 with the message.
                    throw if (th !is IllegalArgumentException && th !is VirtualMachineError && th !is ThreadDeath) {
                        f72("Exception occurred when reading Kotlin metadata", th)
                    } else {
                        th
                    }
                }
            }
            // This is reached only when mv is empty.
            xv.h(
                "Provided Metadata instance does not have metadataVersion in it " +
                    "and therefore is malformed and cannot be read."
            )
            return null
        }

        @JvmStatic
        fun requestAutofill(node: y21) {
            val layoutNode = requireLayoutNode(node)
            if (!layoutNode.L) {
                val autofillManager = au2.a(layoutNode).autofillManager_2
                if (autofillManager != null) {
                    val rect = autofillManager.x
                    val nodes = autofillManager.v
                    val target = nodes.a.b(layoutNode.t) as xt2?
                    if (target != null && target.y != -4) {
                        val index = nodes.d(target)
                        val bounds = nodes.c.c as LongArray
                        // Entries index and index + 1 hold two packed points, with x in the upper
                        // 32 bits and y in the lower. They become left, top, right and bottom, so
                        // index + 1 must lie inside bounds.
                        val topLeft = bounds[index]
                        val bottomRight = bounds[index + 1]
                        rect.set(
                            (topLeft shr 32).toInt(), topLeft.toInt(),
                            (bottomRight shr 32).toInt(), bottomRight.toInt()
                        )
                        autofillManager.s.y().requestAutofill(autofillManager.u, layoutNode.t, rect)
                    }
                }
            }
        }

        @JvmStatic
        fun getCoordinator(node: y21, kind: Int): kq3 {
            val coordinator = node.I().z!!
            // P is returned only when the coordinator's b1 is this very node and lq3.g accepts
            // kind.
            if (coordinator.b1() === node && lq3.g(kind)) {
                return coordinator.P!!
            }
            return coordinator
        }

        @JvmStatic
        fun requireLayoutCoordinates(node: y21): kq3 {
            // Attachment is checked first because getCoordinator dereferences z with !!.
            if (!node.I().F) {
                r82.c("Cannot get LayoutCoordinates, Modifier.Node is not attached.")
            }
            val coordinator = getCoordinator(node, 2)
            if (!coordinator.b1().F) {
                r82.c("LayoutCoordinates is not attached.")
            }
            return coordinator
        }

        @JvmStatic
        fun requireLayoutNode(node: y21): xt2 {
            val coordinator = node.I().z
                ?: throw b64.f("Cannot obtain node coordinator. Is the Modifier.Node attached?")
            return coordinator.M
        }

        @JvmStatic
        fun requireOwner(node: y21): yb {
            return requireLayoutNode(node).G ?: throw b64.f("This node does not have an owner.")
        }

        // Rounds both packed float halves to ints
        @JvmStatic
        fun roundPacked(packed: Long): Long {
            // Each half of the Long holds a float's raw bits, the upper one in bits 32 to 63. The
            // low half is masked after rounding so a negative result cannot sign-extend into the
            // upper half. For example, 1.6f above and -2.4f below give 2 above and -2 (0xFFFFFFFE)
            // in the low 32 bits only.
            return (Math.round(Float.fromBits((packed shr 32).toInt())).toLong() shl 32) or
                (Math.round(Float.fromBits((packed and 0xffffffffL).toInt())).toLong() and 0xffffffffL)
        }

        // Converts both packed int halves to floats
        @JvmStatic
        fun toPackedFloats(packed: Long): Long {
            // Each half holds an int that is converted to a float and stored as raw bits. The low
            // half is masked so its sign does not overwrite the upper half. For example, 3 above
            // and -1 below give the bits of 3.0f above and of -1.0f below.
            return ((packed shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or
                ((packed and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun addSuppressedFromResult(th: Throwable, resultProvider: ax1): Boolean {
            val sdkVersion = of2.a
            var th2: Throwable? = null
            val listGetSuppressed: List<*>
            // Below SDK 19, Throwable.getSuppressed is not available, so it is reached through
            // n24.b. A missing method or a null result gives hg1.s. A null sdkVersion calls it
            // directly.
            if (sdkVersion != null && sdkVersion < 19) {
                val getSuppressed = n24.b
                if (getSuppressed != null) {
                    val suppressed = getSuppressed.invoke(th)
                    listGetSuppressed = if (suppressed != null) {
                        (suppressed as Array<Throwable>).asList()
                    } else {
                        hg1.s
                    }
                } else {
                    listGetSuppressed = hg1.s
                }
            } else {
                listGetSuppressed = th.suppressed.asList()
            }
            val size = listGetSuppressed.size
            var booleanValue2 = false
            for (i in 0 until size) {
                // An attached c81 means this throwable was already handled, so nothing is added
                // twice.
                if (listGetSuppressed[i] is c81) {
                    return false
                }
            }
            try {
                val result = resultProvider.a() as ym0?
                if (result != null) {
                    val entries = result.a
                    if (result.b) {
                        for (i in 0 until entries.size) {
                            entries[i] as an0
                        }
                    } else if (!entries.isEmpty()) {
                        booleanValue2 = true
                    }
                }
                // A c81 is attached only when result.b is false and entries is non-empty. If the
                // provider or the c81 constructor throws, that throwable is attached instead.
                if (booleanValue2) {
                    th2 = c81(result!!)
                }
            } catch (th3: Throwable) {
                th2 = th3
            }
            if (th2 != null) { xx0.M(th, th2) }
            return booleanValue2
        }

        @JvmStatic
        fun throwOnFailure(result: Any?) {
            // An n66 carries the failure in a, and that is rethrown. Any other value returns
            // normally.
            if (result is n66) {
                throw result.a
            }
        }

        @JvmStatic
        fun appListItem(
            modifier: nd3, appName: vj, appSize: Long, packageName: vj, icon: Drawable, isSelected: Boolean,
            isFavorite: Boolean, onLongClick: ax1, onClick: ax1, composer: yy1, changed: Int
        ) {
            composer.a0(-895392712)
            // Each parameter takes a 3-bit slot starting at bit 1. The higher bit is set when the
            // composer reports a change, and the lower one otherwise. Bits 1 and 2 are always set
            // here.
            val dirty = changed or 6 or (if (composer.f(appName)) 32 else 16) or (if (composer.e(appSize)) 256 else 128) or
                (if (composer.f(packageName)) 2048 else 1024) or (if (composer.h(icon)) 16384 else 8192) or
                (if (composer.g(isSelected)) 131072 else 65536) or (if (composer.g(isFavorite)) 1048576 else 524288) or
                (if (composer.h(onLongClick)) 8388608 else 4194304) or (if (composer.h(onClick)) 67108864 else 33554432)
            val modifier1: nd3
            // 38347922 is 0x2492492, the mask without bit 0. The body is skipped only when bit 0
            // is clear and every 3-bit slot holds the value written when composer.f/e/g/h returned
            // false.
            if (composer.Q(dirty and 1, (0x2492493 and dirty) != 38347922)) {
                val context = composer.j(oc.b) as Context
                val containerColor: Long
                if (isSelected) {
                    composer.Z(-1478922266)
                    containerColor = ui6.n(nj0.b(0.2f, (composer.j(l93.b) as i93).a.t), sj0.e(34, composer))
                } else {
                    composer.Z(-1478920090)
                    containerColor = sj0.e(34, composer)
                }
                composer.q(false)
                val animatedColor = e45.a(containerColor, null, "AppListItemContainerColor", composer, 384, 10)
                val shape = fm4.a(8.0f)
                val base = kd3.a
                val clipped = sm2.m(base, shape)
                // 0x1c00000 is the onLongClick slot and 8388608 is the bit written when
                // composer.h(onLongClick) was true. The lambda is rebuilt only then, or when
                // nothing is remembered yet (hn0.a).
                val longClickChanged = (dirty and 0x1c00000) == 8388608
                var longClick = composer.L()
                if (longClickChanged || longClick === hn0.a) {
                    longClick = n(onLongClick, 3.toByte())
                    composer.i0(longClick)
                }
                u13.f(
                    xx0.T(clipped, onClick, sm2.u(longClick as ax1, composer)), false,
                    xx0.k0(-1998682856, ts(0.toByte(), icon, animatedColor, isSelected), composer),
                    xx0.k0(600261081, y(4.toByte(), isFavorite), composer), null,
                    xx0.k0(1503181659, zm(packageName, 2.toByte()), composer),
                    null, null, vt6.j((animatedColor.value as nj0).a, 0L, 0L, 0L, 0L, composer, 510), null, null,
                    xx0.k0(-940118546, xc(appName, context, appSize), composer), composer, 200064, 48, 1746
                )
                modifier1 = base
            } else {
                composer.T()
                modifier1 = modifier
            }
            val scope = composer.s()
            if (scope != null) {
                // The restart lambda receives the caller's changed, not dirty, so the next run
                // re-checks every argument.
                scope.d = us(modifier1, appName, appSize, packageName, icon, isSelected, isFavorite, onLongClick, onClick, changed)
            }
        }

        @JvmStatic
        fun appIcon(icon: Drawable, isSelected: Boolean, badgeColor: Long, composer: yy1, changed: Int) {
            composer.a0(1302963337)
            val dirty = changed or (if (composer.h(icon)) 4 else 2) or (if (composer.g(isSelected)) 32 else 16) or
                (if (composer.e(badgeColor)) 256 else 128)
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                composer.V()
                if ((changed and 1) != 0 && !composer.y()) {
                    composer.T()
                }
                composer.r()
                val measurePolicy = n80.c(j32.t, false)
                val hashCode = composer.T.hashCode()
                val locals = composer.l()
                val base = kd3.a
                val materialized = sm2.F(composer, base)
                composer.c0()
                // When S is set, a new node is created with xt2.i0. Otherwise the existing one is
                // reused.
                if (composer.S) {
                    composer.k(xt2.i0)
                } else {
                    composer.l0()
                }
                cd3.I(ul4.A, composer, measurePolicy)
                cd3.I(ul4.z, composer, locals)
                cd3.I(ul4.B, composer, hashCode)
                cd3.E(composer)
                cd3.I(ul4.y, composer, materialized)
                sm2.d(
                    cd1.b(icon, composer), un3.O(R.string.list_item_Image_description, composer),
                    r80.a(n45.j(base, 48.0f), j32.x), null, null, 0.0f, composer, 8, 120
                )
                animatedBadge(
                    isSelected, y66.u(r80.a(base, j32.B), 6.0f, 2.0f), badgeColor, composer,
                    ((dirty shr 3) and 0xe) or (dirty and 0x380)
                )
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = vs(icon, isSelected, badgeColor, changed)
            }
        }

        @JvmStatic
        fun animatedBadge(visible: Boolean, modifier: nd3, color: Long, composer: yy1, changed: Int) {
            composer.a0(-1040974116)
            // A parameter is only checked when the caller left its slot as 0. A non-zero slot is
            // trusted as given.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.g(visible)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.e(color)) 256 else 128)
            }
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                composer.V()
                if ((changed and 1) != 0 && !composer.y()) {
                    composer.T()
                }
                composer.r()
                ks0.d(
                    visible, modifier, fh1.e(null, 3).a(fh1.g(null, 0.0f, 7)), fh1.f(null, 3).a(fh1.h(7, 0.0f)), null,
                    xx0.k0(1428696836, ws(color), composer), composer, (dirty and 0xe) or 0x30d80 or (dirty and 0x70)
                )
            } else {
                composer.T()
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = xs(visible, modifier, color, changed)
            }
        }

        @JvmStatic
        fun canvas(modifier: nd3, onDraw: dx1, composer: yy1, changed: Int) {
            composer.a0(-932836462)
            val dirty = (if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed) or
                (if (composer.h(onDraw)) 32 else 16)
            // 18 is 0x12, so the body is skipped only when both slots report no change and bit 0
            // is clear.
            if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                fd3.a(composer, sm2.r(modifier, onDraw))
            } else {
                composer.T()
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = t9(1.toByte(), changed, modifier, onDraw)
            }
        }

        @JvmStatic
        fun expandableText(text: vj, modifier: nd3, composer: yy1, changed: Int) {
            composer.a0(23731640)
            val dirty = changed or (if (composer.f(text)) 4 else 2) or 0x30
            val modifier1: nd3
            if (composer.Q(dirty and 1, (dirty and 0x493) != 1170)) {
                val empty = hn0.a
                var expandedState = composer.L()
                if (expandedState === empty) {
                    expandedState = co3.p(false)
                    composer.i0(expandedState)
                }
                val expanded = expandedState as ph3
                val base = kd3.a
                val animated = qe2.d(base)
                val remembered = composer.L()
                val interactionSource = (if (remembered === empty) b64.g(composer) else remembered) as qg3
                var toggle = composer.L()
                if (toggle === empty) {
                    // The toggle is created once and remembered. It depends only on the expanded
                    // state, not on text.
                    toggle = r(expanded, 18.toByte())
                    composer.i0(toggle)
                }
                dk5.c(
                    text, xx0.Q(animated, interactionSource, null, false, null, toggle as ax1, 28), 0L, 0L, null, 0L,
                    null, 0L, 5, false, if (expanded.value as Boolean) Int.MAX_VALUE else 1, 0, null, null, null,
                    composer, dirty and 0xe, 384, 503804
                )
                modifier1 = base
            } else {
                composer.T()
                modifier1 = modifier
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = r9(21.toByte(), changed, text, modifier1)
            }
        }

        @JvmStatic
        fun horizontalDivider(modifier: nd3, thickness: Float, color: Long, composer: yy1, changed: Int, defaults: Int) {
            composer.a0(75144485)
            val defaultModifier = defaults and 1
            var dirty: Int
            var modifier1: nd3 = modifier
            var thickness1 = thickness
            var color1 = color
            // Bit 1 of defaults means the modifier was omitted and is replaced by kd3.a. Bit 4
            // means the color was omitted and is taken from sj0.e(24).
            if (defaultModifier != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = changed or (if (composer.f(modifier)) 4 else 2)
            } else {
                dirty = changed
            }
            dirty = dirty or 0x30 or (if ((defaults and 4) == 0 && composer.e(color)) 256 else 128)
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                composer.V()
                if ((changed and 1) != 0 && !composer.y()) {
                    composer.T()
                    if ((defaults and 4) != 0) {
                        // Clearing the color slot makes a defaulted color count as unknown, so it
                        // is compared again below.
                        dirty = dirty and 0x380.inv()
                    }
                } else {
                    if (defaultModifier != 0) {
                        modifier1 = kd3.a
                    }
                    if ((defaults and 4) != 0) {
                        color1 = sj0.e(24, composer)
                        dirty = dirty and 0x380.inv()
                    }
                    // On this path thickness1 is 1.0f, whatever value was passed.
                    thickness1 = 1.0f
                }
                composer.r()
                val sized = n45.d(n45.c(modifier1, 1.0f), thickness1)
                // The draw lambda is rebuilt when the color slot reports a change or
                // composer.e(color1) sees a new value. Otherwise the remembered lambda is reused.
                val colorChanged = ((dirty and 0x380) xor 0x180) > 256 && composer.e(color1) || (dirty and 0x180) == 256
                var onDraw = composer.L()
                if (colorChanged || onDraw === hn0.a) {
                    onDraw = ca1(thickness1, color1, 1.toByte())
                    composer.i0(onDraw)
                }
                canvas(sized, onDraw as dx1, composer, 0)
            } else {
                composer.T()
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = ea1(modifier1, thickness1, color1, changed, defaults)
            }
        }

        @JvmStatic
        fun verticalDivider(modifier: nd3, thickness: Float, color: Long, composer: yy1, changed: Int) {
            composer.a0(-1534852205)
            val dirty = changed or 0x30 or (if (composer.e(color)) 256 else 128)
            var thickness1 = thickness
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                composer.V()
                if ((changed and 1) != 0 && !composer.y()) {
                    composer.T()
                } else {
                    // On this path thickness1 is 1.0f, whatever value was passed.
                    thickness1 = 1.0f
                }
                composer.r()
                val sized = n45.n(modifier.d(n45.b), thickness1)
                val colorChanged = ((dirty and 0x380) xor 0x180) > 256 && composer.e(color) || (dirty and 0x180) == 256
                var onDraw = composer.L()
                if (colorChanged || onDraw === hn0.a) {
                    onDraw = ca1(thickness1, color, 0.toByte())
                    composer.i0(onDraw)
                }
                canvas(sized, onDraw as dx1, composer, 0)
            } else {
                composer.T()
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = da1(modifier, thickness1, color, changed)
            }
        }

        @JvmStatic
        fun collectChildNodes(target: vh3, node: md3) {
            val children = requireLayoutNode(node).z()
            // Children are added from last to first, so target receives them in reverse order. The
            // size check keeps u from indexing past the content array.
            var i = children.u - 1
            val content = children.s
            if (i < content.size) {
                while (i >= 0) {
                    target.b((content[i] as xt2).X.g as md3)
                    i--
                }
            }
        }

        @JvmStatic
        suspend fun animateScroll(ka1: ka, mode: Int, u: u31) {
            try {
                val maxVelocity = u.D(2500.0f)
                val threshold = u.D(1500.0f)
                val minVelocity = u.D(50.0f)
                val running = af4(0)
                running.s = true
                val state = ef4()
                state.s = xx0.F(0.0f, 0.0f, 30)
                // A stuck state goes straight to the catch block, which runs one final animation
                // and then calls l(0).
                if (isStuck(ka1)) {
                    throw lf2(ka.a(ka1), state.s as jj)
                }
                val backwards = (ka1.c as xx2).h() < 0
                val step = cf4()
                step.s = 1
                while (running.s && (ka1.c as xx2).j().o > 0) {
                    val distance = ka.a(ka1)
                    var target: Float
                    // Short distances use at least minVelocity. For example, a distance of 30 with
                    // minVelocity 50 gives 50, negated unless scrolling backwards. Longer
                    // distances are capped at maxVelocity.
                    if (Math.abs(distance) < maxVelocity) {
                        target = Math.max(Math.abs(distance.toFloat()), minVelocity)
                        if (!backwards) {
                            target = -target
                        }
                    } else if (backwards) {
                        target = maxVelocity
                    } else {
                        target = -maxVelocity
                    }
                    val animation = xx0.V(state.s as jj, 0.0f, 0.0f, 30)
                    state.s = animation
                    val previous = bf4()
                    cd3.j(
                        animation, target,
                        sequentialAnimation = (animation.b() as Number).toFloat() != 0.0f,
                        block = zw2(ka1, target, previous, running, backwards, threshold, step, mode, state)
                    )
                    step.s++
                }
            } catch (lf: lf2) {
                val animation = xx0.V(lf.t, 0.0f, 0.0f, 30)
                val velocity = lf.s
                val previous = bf4()
                cd3.j(
                    animation, velocity,
                    sequentialAnimation = (animation.b() as Number).toFloat() != 0.0f,
                    block = ad(velocity, previous, ka1, 1.toByte())
                )
                (ka1.c as xx2).l(0)
            }
        }

        @JvmStatic
        fun canScroll(forward: Boolean, ka1: ka): Boolean {
            val state = ka1.c as xx2
            // Forward is blocked when h() < 0, or when h() is 0 and i() <= 0. Backward is the
            // mirror of this.
            if (if (forward) state.h() <= 0 && (state.h() != 0 || state.i() <= 0)
                else state.h() >= 0 && (state.h() != 0 || state.i() >= 0)
            ) {
                return false
            }
            return true
        }

        @JvmStatic
        fun findLayoutModifier(node: md3): nt2? {
            // Bit 2 of u must be set on the node itself. The walk descends into a z21 through H
            // only while that z21 has bit 2, and otherwise moves on to x.
            if ((node.u and 2) != 0) {
                if (node is nt2) {
                    return node
                }
                if (node is z21) {
                    var delegate: md3? = node.H
                    while (delegate != null) {
                        if (delegate is nt2) {
                            return delegate
                        }
                        if (delegate is z21 && (delegate.u and 2) != 0) {
                            delegate = delegate.H
                            continue
                        }
                        delegate = delegate.x
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun wrapState(value: w05): fe4 {
            return fe4(value)
        }

        @JvmStatic
        fun sparseGet(array: r85, key: Int): Any? {
            val keys = array.t
            val index = ot6.g(array.v, key, keys)
            if (index >= 0) {
                val value = array.u[index]
                // A LOCK entry marks a removed slot, so it reads as absent just like a missing
                // key.
                if (value !== LOCK) {
                    return value
                }
            }
            return null
        }

        @JvmStatic
        fun isNotInteractive(st: st4): Boolean {
            return !st.k().s.c(xt4.j)
        }

        @JvmStatic
        fun findFirstMatch(container: rk, key: dv1): fk? {
            for (item in container) {
                if ((item as fk).j() == key) {
                    return item
                }
            }
            return null
        }

        // Moves the remaining entries to the front, dropping removed ones
        @JvmStatic
        fun gc(r85: r85) {
            // The surviving entries keep their relative order. Vacated slots are set to null so
            // their values are not retained, v becomes the surviving count and s is reset.
            val i2 = r85.v
            val iArr = r85.t
            val array = r85.u
            var j = 0
            for (i in 0 until i2) {
                val obj = array[i]
                if (obj !== LOCK) {
                    if (i != j) {
                        iArr[j] = iArr[i]
                        array[j] = obj
                        array[i] = null
                    }
                    j++
                }
            }
            r85.s = false
            r85.v = j
        }

        @JvmStatic
        fun hasStateOrSelection(st: st4): Boolean {
            val rT = st.d.s.g(xt4.L) as wn5?
            val s = st.d.s
            val gl = s.g(xt4.z) as gl4?
            val hasStateOrSelection: Boolean = rT != null
            // This mirrors the gating in getStateDescription: a selection only counts when
            // play_stop.a is not 4.
            if (s.g(xt4.K) as Boolean? != null && (gl == null || gl.a != 4)) {
                return true
            }
            return hasStateOrSelection
        }
    }
}
