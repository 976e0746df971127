package unnamed

import android.util.Log

private suspend fun logSavedApks(li: SessionSettings) {
    val dao = li.dao
    val installed = hs5.C(li.repository.items)
    val savedFlow = fe6.s(dao.database, arrayOf("saved_apks"), SavedApksQuery(dao))
    val saved = hs5.C(savedFlow)
    val installedKeys = hj0.a1(installed.map { it.key })
    val savedKeys = hj0.a1(saved.map { it.key })
    // Keys present on only one side are passed together to one DaoTransaction.
    val onlyInstalled = ArrayList<ListItem>()
    for (item in installed) {
        if (!savedKeys.contains(item.key)) {
            onlyInstalled.add(item)
        }
    }
    val onlySaved = ArrayList<ListItem>()
    for (item in saved) {
        if (!installedKeys.contains(item.key)) {
            onlySaved.add(item)
        }
    }
    y66.v(
        dao.database,
        DaoTransaction(
            dao,
            onlyInstalled,
            onlySaved,
            null,
            1.toByte()
        )
    )
    val savedAndInstalled = ArrayList<ListItem>()
    for (item in saved) {
        // Excluded saved items are not reloaded, even when they are installed.
        if (!item.excluded && installedKeys.contains(item.key)) {
            savedAndInstalled.add(item)
        }
    }
    val itemSource = hs5.C(li.preferences.itemSource)
    // Reloads run in the order given by the item source's comparator.
    val iterator =
        hj0.b1(hj0.H0(onlyInstalled, savedAndInstalled), itemSource.comparator()).iterator()
    while (iterator.hasNext()) {
        val item = iterator.next()
        val refreshed = ItemLoader.reload(li.context, item)
        dao.update(refreshed)
    }
    // Flip the flag atomically.
    val flag = li.refreshFlag
    while (true) {
        val value = flag.value
        // A failed compare-and-set means the flag changed since the read, so the loop retries with
        // the fresh value.
        if (flag.e(value, !value)) {
            break
        }
    }
}

suspend fun logSessionStart(publisher: vv4, details: rv4) {
    if (!publisher.a()) {
        return
    }
    val installationId = ra2.c.l(publisher.b)
    val app = publisher.a
    val settings = publisher.c
    val subscribers = wo1.a.c()
    val performance = subscribers[ew4.PERFORMANCE]
    val disabled = yx0.COLLECTION_DISABLED
    val enabled = yx0.COLLECTION_ENABLED
    val notInstalled = yx0.COLLECTION_SDK_NOT_INSTALLED
    // A missing subscriber reports SDK not installed, which is kept distinct from installed but
    // disabled.
    val performanceState: yx0 =
        if (performance == null) notInstalled else (if (performance.a.j()) enabled else disabled)
    val crashlytics = subscribers[ew4.CRASHLYTICS]
    var crashlyticsState: yx0 = notInstalled
    if (crashlytics != null) {
        crashlyticsState = if (crashlytics.a.j()) enabled else disabled
    }
    val status = zx0(performanceState, crashlyticsState, settings.a())
    val sessionInfo = yv4(
        details.a,
        details.b,
        details.c,
        details.d,
        status,
        installationId.a,
        installationId.b
    )
    val event = sv4(sessionInfo, tv4.a(app))
    return try {
        publisher.d.a(event)
        Log.d(
            "FirebaseSessions",
            "Successfully logged Session Start event."
        )
        Unit
    } catch (e: RuntimeException) {
        Log.e("FirebaseSessions", "Error logging Session Start event to DataTransport: ", e)
        Unit
    }
}
