package unnamed

import android.util.Log

/** Syncs the save folder into saved_apks: rows for new files (their app details read), none for gone ones. */
suspend fun logSavedApks(li: SessionSettings) {
    val dao = li.dao
    val installed = CollectionOps.first(li.repository.items)
    val savedFlow = RoomCalls.createFlow(dao.database, arrayOf("saved_apks"), SavedApksQuery(dao))
    val saved = CollectionOps.first(savedFlow)
    val installedKeys = CollectionOps.toSet(installed.map { it.fileUri })
    val savedKeys = CollectionOps.toSet(saved.map { it.fileUri })
    // Keys present on only one side are passed together to one DaoTransaction.
    val onlyInstalled = ArrayList<ListItem>()
    for (item in installed) {
        if (!savedKeys.contains(item.fileUri)) {
            onlyInstalled.add(item)
        }
    }
    val onlySaved = ArrayList<ListItem>()
    for (item in saved) {
        if (!installedKeys.contains(item.fileUri)) {
            onlySaved.add(item)
        }
    }
    RoomCalls.withTransaction(
        dao.database,
        DaoTransaction(
            dao,
            onlyInstalled,
            onlySaved
        )
    )
    val savedAndInstalled = ArrayList<ListItem>()
    for (item in saved) {
        // Excluded saved items are not reloaded, even when they are installed.
        if (!item.loaded && installedKeys.contains(item.fileUri)) {
            savedAndInstalled.add(item)
        }
    }
    val itemSource = CollectionOps.first(li.preferences.apkSortOrder)
    // Reloads run in the order given by the item source's comparator.
    val iterator =
        CollectionOps.sortedWith(CollectionOps.plus(onlyInstalled, savedAndInstalled), itemSource.comparator()).iterator()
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
        if (flag.compareAndSet(value, !value)) {
            break
        }
    }
}

suspend fun logSessionStart(publisher: vv4, details: rv4) {
    if (!publisher.a()) {
        return
    }
    val installationId = SessionsHelper(0).fetchSessionInfo(publisher.b)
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
        installationId.fid,
        installationId.authToken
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
