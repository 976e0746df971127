/*
 * Shows the saved APK list and one saved APK's detail page. The list screen collects the view
 * model's rows, UI state, sort order and save progress as Compose state. It starts a sync and
 * forwards view-model messages to the snackbar channel once per view model, then draws each row
 * through SavedApkRow, whose swipes come back through run as an action key. The detail screen
 * builds an ApkStore for the route's URI, lets ApkFileLoader fill it and draws from the store's
 * snapshot, showing a spinner until that snapshot is non-null. Its install buttons feed
 * InstallViewModel, whose progress and result InstallDialogs shows over the page.
 */
package unnamed

import android.net.Uri
import android.text.format.DateFormat
import android.text.format.Formatter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import branerex.apkextractor.R
import branerex.apkextractor.ui.navigation.Route
import kotlinx.coroutines.launch

/**
 * Every sort order that can be current needs an entry here, because the button label reads it with
 * getValue, which throws for a missing key; the map's iteration order is also the order of the
 * menu entries.
 */
private val sortLabels = mapOf(
    ApkSortOrder.NAME to R.string.saved_sort_name, ApkSortOrder.NAME_DESC to R.string.saved_sort_name_desc,
    ApkSortOrder.DATE to R.string.saved_sort_date, ApkSortOrder.DATE_DESC to R.string.saved_sort_date_desc,
    ApkSortOrder.SIZE to R.string.saved_sort_size, ApkSortOrder.SIZE_DESC to R.string.saved_sort_size_desc,
)

/**
 * The saved APKs (ApkListViewModel.savedApks: the saved_apks rows, synced from the save folder each time the
 * screen opens) in the stored order, with the sort menu. Swiping a row runs the start or end swipe action
 * ("save_apk": the app's APK saved again; "share_apk": the file shared); a tap opens the saved APK's details.
 */
@Composable
fun SavedApksScreen(viewModel: ApkListViewModel, open: (Uri) -> Unit, snackbar: EventChannel<Any>) {
    val rows by viewModel.savedApks.collectAsState()
    val state by viewModel.uiState.collectAsState()
    val order by viewModel.sortOrder.collectAsState()
    val saving by viewModel.progress.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val share = rememberShareAction()
    // Keyed on the view model, so the sync runs once when the screen enters composition and not on
    // every recomposition; a different view model instance would run it again.
    LaunchedEffect(viewModel) { viewModel.sync() }
    // Collects for as long as the screen stays composed; each message is resolved to text with the
    // current resources and sent as a short snackbar message.
    LaunchedEffect(viewModel) {
        viewModel.messages.collect { snackbar.send(SnackbarMessage(null, SnackbarDuration.Short, it.asString(context.resources))) }
    }
    // Turns a swipe's action key into work: the share key shares the row's file URI from a
    // coroutine in the screen's scope, and any other key saves the row's app again by package
    // name, so an unrecognised key also saves.
    val run = { action: String, row: ConfigItem ->
        if (action == SaveAction.SHARE.key) scope.launch { share(SingleApkShare(row.uri)) } else viewModel.saveApp(row.appPackageName)
    }
    Column(Modifier.fillMaxSize()) {
        // The menu's open flag is remembered across recompositions but starts closed whenever the
        // column enters composition again.
        var menu by remember { mutableStateOf(false) }
        Box {
            TextButton(onClick = { menu = true }) { Text(stringResource(R.string.saved_sort) + ": " + stringResource(sortLabels.getValue(order))) }
            DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
                for ((entry, label) in sortLabels) {
                    // Picking an entry closes the menu and hands the order to the view model; the
                    // list then follows the reordered rows the view model publishes.
                    DropdownMenuItem(text = { Text(stringResource(label)) }, onClick = { menu = false; viewModel.setSortOrder(entry) })
                }
            }
        }
        // A thin bar appears above the list while progress is non-null, without blocking the list.
        if (saving != null) LinearProgressIndicator(Modifier.fillMaxWidth())
        LazyColumn(Modifier.fillMaxSize()) {
            // Rows are keyed by their URI string, so each row keeps its swipe state with its own
            // file when the order changes; two rows with the same URI would be duplicate keys,
            // which LazyColumn rejects.
            items(rows, key = { it.uri.toString() }) { row ->
                SavedApkRow(row, state, { run(it, row) }, { open(row.uri) })
            }
        }
    }
}

/** One saved APK: its app's icon and name (the file name until read), version and size; swipeable when swiping is on. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SavedApkRow(row: ConfigItem, state: ApkListUiState, onSwipe: (String) -> Unit, onClick: () -> Unit) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // The threshold lambda and onDismiss are created once, so they read the newest UI state
    // through this holder instead of the state of the first composition.
    val current by rememberUpdatedState(state)
    val scope = rememberCoroutineScope()
    // A swipe must travel swipeThreshold dp, converted to pixels with the current density, before
    // it counts; e.g. 56 at density 2.0 needs 112 px.
    val dismiss = rememberSwipeToDismissBoxState(positionalThreshold = { with(density) { current.swipeThreshold.dp.toPx() } })
    // A start-to-end swipe runs swipeStartAction and any other dismissal runs swipeEndAction, then
    // the box is reset in a coroutine so the row slides back and stays in the list; the background
    // is empty, so nothing shows behind a sliding row.
    SwipeToDismissBox(
        dismiss, backgroundContent = {}, gesturesEnabled = state.swipeEnabled,
        onDismiss = { value ->
            onSwipe(if (value == SwipeToDismissBoxValue.StartToEnd) current.swipeStartAction else current.swipeEndAction)
            scope.launch { dismiss.reset() }
        },
    ) {
        // Until the app's details are read from the file, appName is null and the file name is
        // shown; a null versionName is dropped, so the second line shows only the size.
        ListItem(
            headlineContent = { Text(row.appName ?: row.fileName) },
            supportingContent = {
                Text(listOfNotNull(row.versionName, Formatter.formatShortFileSize(context, row.size)).joinToString(" · "))
            },
            leadingContent = { AppIconContent.draw(row.appIcon?.let { BitmapPainter(it) }, currentComposer, 0) },
            modifier = Modifier.clickable(onClick = onClick),
        )
    }
}

/**
 * One saved APK's details: its saved_apks row as ApkFileLoader follows it (StateWorker kind 1 reads the app's
 * details out of the file once), and the install actions: through a session (InstallerContext.install) or handed
 * to the system installer (InstallerContext.view, for a plain .apk), with the progress and result dialogs; and
 * Share (ActionTask kind 1: the file to the share chooser).
 */
@Composable
fun SavedApkScreen(route: Route.SavedApk, installs: InstallViewModel) {
    val context = LocalContext.current
    // Parsed once per route, so recompositions reuse the same Uri.
    val uri = remember(route) { Uri.parse(route.fileUri) }
    // Remembered per route: a new route builds a new store, which restarts the LaunchedEffect
    // keyed on it; the store gets the application context rather than the screen's.
    val store = remember(route) { ApkStore(SavedApkRepository(ApkDatabaseHolder.get(context)), SavedApkConfig(uri), context.applicationContext) }
    // Created once for the screen's lifetime with the application context; it is not rebuilt when
    // the route changes.
    val installer = remember { InstallerContext(context.applicationContext) }
    // Loading runs only while this store stays composed and is cancelled when the screen leaves or
    // the route changes.
    LaunchedEffect(store) { ApkFileLoader(store).loadFiles() }
    // A null snapshot means the file has not been read yet, so the page shows only a spinner.
    val apk = store.state.collectAsState().value.snapshot
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        if (apk == null) {
            CircularProgressIndicator()
        } else {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                AppIconContent.draw(apk.appIcon?.let { BitmapPainter(it) }, currentComposer, 0)
                Text(apk.appName ?: apk.fileName, style = MaterialTheme.typography.titleLarge)
            }
            apk.appPackageName?.let { Text(it) }
            // A missing versionCode is shown as 0 next to the version name.
            if (apk.versionName != null) Text(stringResource(R.string.saved_version, apk.versionName, apk.versionCode ?: 0L))
            // Only minSdk decides whether the SDK line appears; targetSdk is printed as whatever
            // its toString gives.
            if (apk.minSdk != null) Text(stringResource(R.string.saved_sdk, apk.minSdk.toString(), apk.targetSdk.toString()))
            Text(apk.fileName)
            // lastModified is shown in the device's short date format after the short file size.
            Text(Formatter.formatShortFileSize(context, apk.size) + " · " + DateFormat.getDateFormat(context).format(apk.lastModified))
            Row {
                // Both install paths go through the same InstallViewModel, so the dialogs below
                // show their progress and result in the same way.
                TextButton(onClick = { installs.install(installer.install(uri)) }) { Text(stringResource(R.string.saved_install)) }
                TextButton(onClick = { ActionTask(context, context.resources, apk, 1).invoke() }) { Text(stringResource(R.string.app_details_share)) }
                // The system-installer button is offered only for file names ending in ".apk",
                // compared case-sensitively.
                if (apk.fileName.endsWith(".apk")) {
                    TextButton(onClick = { installs.install(installer.view(uri)) }) { Text(stringResource(R.string.saved_install_system)) }
                }
            }
        }
    }
    // Called outside the loaded branch, so an install's dialogs stay up even while the page shows
    // the spinner.
    InstallDialogs(installs)
}

/** The progress dialog of a save, share or install: its title, the app being worked on and how far it is. */
@Composable
fun ProgressDialog(progress: ProgressState) {
    // Both dismissal and the confirm slot do nothing, so the user cannot close this dialog; it
    // disappears only when the caller stops composing it.
    AlertDialog(
        onDismissRequest = {}, confirmButton = {}, title = { Text(progress.title.asString(LocalContext.current.resources)) },
        text = {
            Column {
                progress.name?.let { Text(it) }
                // The bar fills to progress divided by max; e.g. 3 of 4 gives 0.75.
                LinearProgressIndicator(progress = { progress.progress / progress.max }, modifier = Modifier.fillMaxWidth())
            }
        },
    )
}

/** The install's progress dialog while it runs, then its result: installed, or the failure by its kind. */
@Composable
private fun InstallDialogs(installs: InstallViewModel) {
    val state by installs.mutableUiState.collectAsState()
    // The progress and result dialogs are independent; a state that has both shows both.
    state.progress?.let { ProgressDialog(it) }
    // With no result yet, nothing more is drawn.
    val result = state.result ?: return
    val text = when (result) {
        is SuccessResult -> stringResource(R.string.install_done)
        is FailureResult -> when (val details = result.details) {
            is SimpleFailure -> stringResource(R.string.install_failed_commit, details.message.orEmpty())
            is DetailedFailure -> stringResource(
                when (details.code) {
                    // Failure codes 0 and 2 get their own strings and every other code gets the
                    // generic one; the failure's message fills the string's argument in every
                    // case.
                    0 -> R.string.install_failed_read
                    2 -> R.string.install_failed_session
                    else -> R.string.install_failed
                },
                details.message.orEmpty(),
            )
        }
    }
    // Tapping OK and dismissing outside the dialog both call dismissResult.
    AlertDialog(
        onDismissRequest = { installs.dismissResult() },
        confirmButton = { TextButton(onClick = { installs.dismissResult() }) { Text(stringResource(R.string.install_ok)) } },
        text = { Text(text) },
    )
}
