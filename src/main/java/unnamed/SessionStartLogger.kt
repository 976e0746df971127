package unnamed

import android.util.Log

/** Syncs the save folder into saved_apks: rows for new files (their app details read), none for gone ones. */
suspend fun syncSavedApks(inputs: SessionSettings) {
    val dao = inputs.dao
    val installed = CollectionOps.first(inputs.repository.items)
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
    val itemSource = CollectionOps.first(inputs.preferences.apkSortOrder)
    // Reloads run in the order given by the item source's comparator.
    val iterator =
        CollectionOps.sortedWith(CollectionOps.plus(onlyInstalled, savedAndInstalled), itemSource.comparator()).iterator()
    while (iterator.hasNext()) {
        val item = iterator.next()
        val refreshed = ItemLoader.reload(inputs.context, item)
        dao.update(refreshed)
    }
    // Flip the flag atomically.
    val flag = inputs.refreshFlag
    while (true) {
        val value = flag.value
        // A failed compare-and-set means the flag changed since the read, so the loop retries with
        // the fresh value.
        if (flag.compareAndSet(value, !value)) {
            break
        }
    }
}

suspend fun logSessionStart(publisher: SessionFirelogPublisher, details: SessionDetails) {
    if (!publisher.shouldLogSession()) {
        return
    }
    val installationId = SessionsHelper(0).fetchSessionInfo(publisher.firebaseInstallations)
    val app = publisher.firebaseApp
    val settings = publisher.sessionSettings
    val subscribers = SessionsDependencies.instance.getRegisteredSubscribers()
    val performance = subscribers[SessionSubscriberName.PERFORMANCE]
    val disabled = DataCollectionState.COLLECTION_DISABLED
    val enabled = DataCollectionState.COLLECTION_ENABLED
    val notInstalled = DataCollectionState.COLLECTION_SDK_NOT_INSTALLED
    // A missing subscriber reports SDK not installed, which is kept distinct from installed but
    // disabled.
    val performanceState: DataCollectionState =
        if (performance == null) notInstalled else (if (performance.dataCollection.isEnabled()) enabled else disabled)
    val crashlytics = subscribers[SessionSubscriberName.CRASHLYTICS]
    var crashlyticsState: DataCollectionState = notInstalled
    if (crashlytics != null) {
        crashlyticsState = if (crashlytics.dataCollection.isEnabled()) enabled else disabled
    }
    val status = DataCollectionStatus(performanceState, crashlyticsState, settings.samplingRate())
    val sessionInfo = FirebaseSessionInfo(
        details.sessionId,
        details.firstSessionId,
        details.sessionIndex,
        details.sessionStartTimestampUs,
        status,
        installationId.fid,
        installationId.authToken
    )
    val event = FirebaseSessionEvent(sessionInfo, SessionEvents.getApplicationInfo(app))
    return try {
        publisher.eventLogger.log(event)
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
