/*
 * Reconciles the save folder with the saved_apks rows by file URI, then reloads item details and
 * toggles a shared flag. It also builds and logs a session start event that carries the data
 * collection state of the registered subscribers. Sync reads one snapshot each of the folder
 * items, the stored rows and the sort order before it writes anything. The event is sent only when
 * the publisher allows it.
 */
package unnamed

import android.util.Log

/** Syncs the save folder into saved_apks: rows for new files (their app details read), none for gone ones. */
suspend fun syncSavedApks(inputs: SessionSettings) {
    val dao = inputs.dao
    val inFolder = CollectionOps.first(inputs.repository.items)
    // A Room flow on saved_apks gives the stored rows, and first takes a single emission as a
    // snapshot.
    val savedFlow = RoomCalls.createFlow(dao.database, arrayOf("saved_apks"), SavedApksQuery(dao))
    val saved = CollectionOps.first(savedFlow)
    // Both sides are keyed by fileUri, so items that share a URI count as one key.
    val folderKeys = CollectionOps.toSet(inFolder.map { it.fileUri })
    val savedKeys = CollectionOps.toSet(saved.map { it.fileUri })
    val onlyInFolder = ArrayList<ListItem>()
    for (item in inFolder) {
        if (!savedKeys.contains(item.fileUri)) {
            onlyInFolder.add(item)
        }
    }
    val onlySaved = ArrayList<ListItem>()
    for (item in saved) {
        if (!folderKeys.contains(item.fileUri)) {
            onlySaved.add(item)
        }
    }
    // The transaction gets both difference lists computed above from the same snapshots.
    RoomCalls.withTransaction(
        dao.database,
        DaoTransaction(
            dao,
            onlyInFolder,
            onlySaved
        )
    )
    val savedNotLoaded = ArrayList<ListItem>()
    for (item in saved) {
        // Rows already loaded are not reloaded; rows not loaded yet are, while their file is in the folder.
        if (!item.loaded && folderKeys.contains(item.fileUri)) {
            savedNotLoaded.add(item)
        }
    }
    val sortOrder = CollectionOps.first(inputs.preferences.apkSortOrder)
    // Reloads run in the order given by the sort order's comparator.
    val iterator =
        CollectionOps.sortedWith(CollectionOps.plus(onlyInFolder, savedNotLoaded), sortOrder.comparator()).iterator()
    // Each item is reloaded and written back one at a time, so a failure partway leaves the
    // earlier updates in place.
    while (iterator.hasNext()) {
        val item = iterator.next()
        val refreshed = ItemLoader.reload(inputs.context, item)
        dao.update(refreshed)
    }
    // Flip the flag atomically.
    val flag = inputs.refreshFlag
    // Compare-and-set loop: if another writer changes the value between the read and the set, the
    // read is retried.
    while (true) {
        val value = flag.value
        if (flag.compareAndSet(value, !value)) {
            break
        }
    }
}

suspend fun logSessionStart(publisher: SessionFirelogPublisher, details: SessionDetails) {
    // Nothing is fetched or logged when the publisher declines the session.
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
    // A missing subscriber maps to not installed; otherwise its data collection switch chooses
    // enabled or disabled.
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
    // Only a RuntimeException from the logger is caught and logged; other exceptions propagate to
    // the caller.
    try {
        publisher.eventLogger.log(event)
        Log.d(
            "FirebaseSessions",
            "Successfully logged Session Start event."
        )
    } catch (e: RuntimeException) {
        Log.e("FirebaseSessions", "Error logging Session Start event to DataTransport: ", e)
    }
}
