/*
 * Hosts the app's whole Compose UI under MainActivity. The activity's view models come from
 * appViewModelFactory, and each app details screen builds its own. AppRoot keeps a saveable back
 * stack of Route keys that always starts at Route.Apps. The bottom navigation resets that stack,
 * the screen builders push routes, and the back handler and back arrow pop them. The visible
 * screen is the top key, resolved through a remembered entry provider. Its transition runs as a
 * pop when the previous top left the stack, and as a push otherwise. Theme, snackbar host and the
 * save-folder dialog wrap everything.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.format.DateFormat
import android.text.format.Formatter
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffold
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.scene.Scene
import branerex.apkextractor.MainActivity
import branerex.apkextractor.R
import branerex.apkextractor.ui.navigation.Route
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/** The app's back stack, for screens that open another route (the installed-apps list opens an app's details). */
val LocalNavBackStack = staticCompositionLocalOf<NavBackStack<NavKey>> { error("No back stack") }

/**
 * The factory of MainActivity's view models, each given what it takes: the one DataStore
 * (AppDataStore), the repositories over it, and the context.
 */
fun appViewModelFactory(activity: ComponentActivity): ViewModelProvider.Factory {
    // The application context is used so view models that outlive the activity never hold on to
    // it.
    val context = activity.applicationContext
    val dataStore = AppDataStore.get(context)
    // One SettingsRepository over the one DataStore is shared by every view model this factory
    // creates.
    val settings = SettingsRepository(dataStore)
    // Each initializer is chosen by the view model class requested, so each type is built only
    // when a screen first asks for it.
    return viewModelFactory {
        initializer { SettingsViewModel(SettingsStore(dataStore), PreferencesRepository(context, dataStore), ErrorHandler(CoroutineExceptionHandler)) }
        initializer { ApkInstallerViewModel(context, dataStore) }
        initializer {
            ApkListViewModel(ApkListRepository(settings, context.contentResolver), context, settings, FileStore(context), ApkInfoRepository(context))
        }
        initializer { SettingsModel(settings) }
        initializer { LicensesViewModel(activity.application) }
        // The app list starts with a new FilterConfig and SortState each time the factory creates
        // it.
        initializer { AppListViewModel(PreferencesRepository(context, dataStore), SettingsStore(dataStore), FilterConfig(), SortState()) }
    }
}

/** The details view model of one app, with its collaborators; the extractor saves to the one Room database (PackageHolder.history). */
fun appDetailsViewModel(context: Context, route: Route.AppDetails): ApkDetailsViewModel {
    // A new repository per details screen, still over the shared DataStore.
    val settings = SettingsRepository(AppDataStore.get(context))
    return ApkDetailsViewModel(
        route, AppInfoLoader(context.packageManager, settings), settings, AppsRepository(context), ShareRepository(context),
        LaunchRepository(context), UninstallRepository(context), InstallRepository(context), IconRepository(context),
        PackageHolder(context, settings), BackupRepository(context), StorageRepository(context), StatsRepository(context),
    )
}

/**
 * Order of the navigation items, and the set that decides which tab is highlighted and which
 * screens get a back arrow.
 */
private val topLevel = listOf(Route.Apps, Route.SavedApks, Route.Settings)

/**
 * The app's root: the theme, the top-level navigation (NavigationSuiteScaffold), the top bar and the
 * snackbar host, the screen on top of the back stack with its transition, back handling, and the
 * first-run "choose save folder" dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppRoot(activity: MainActivity) {
    // The stack is saved as a plain list and rebuilt into a NavBackStack, so it survives activity
    // recreation; the first launch starts at Route.Apps.
    val backStack = rememberSaveable(saver = listSaver({ it.toList() }, { NavBackStack(*it.toTypedArray()) })) { NavBackStack<NavKey>(Route.Apps) }
    // These view models come from the activity's store, so they stay the same across screen
    // changes within one activity.
    val apps: ApkInstallerViewModel = viewModel()
    val savedApks: ApkListViewModel = viewModel()
    val settingsModel: SettingsModel = viewModel()
    val mainViewModel = activity.viewModel
    val uiMode = mainViewModel.uiMode
    val checkUpdates by mainViewModel.getCheckForUpdatesFlow().collectAsState()
    // The stack is never empty: nothing pops it below one entry, and the navigation items refill
    // it with Route.Apps first.
    val top = backStack.last()
    // The nearest top-level route from the top down. With [Apps, SavedApks, SavedApk] the Saved
    // APKs tab stays highlighted while one saved APK is open.
    val tab = backStack.lastOrNull { it in topLevel } ?: Route.Apps

    // Enabled only when there is something to undo. On Apps in a non-normal UI mode, back first
    // returns to normal mode, and otherwise it pops one screen. With [Apps] in normal mode the
    // handler is off and the system handles back.
    BackHandler(backStack.size > 1 || uiMode.value != MainUiMode.Normal) {
        if (top == Route.Apps && uiMode.value != MainUiMode.Normal) mainViewModel.onReturnUiMode()
        else backStack.removeAt(backStack.lastIndex)
    }

    // The result callbacks do nothing; both launchers are only handed to the settings screen to
    // start the settings activity and the update flow.
    val settingsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    val updateLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }
    // Built once per activity; the entry lambdas read backStack, the view models and uiMode when
    // they compose, not when they are built.
    val provider = remember(activity) {
        entryProvider<NavKey> {
            entry<Route.Apps> {
                // The app list's content is a ContentLambda over the installer view model and the
                // UI mode, invoked directly with the current composer.
                composableLambda(currentComposer, 5, true, ContentLambda(apps, uiMode.value, Modifier, 5.toByte()))
                    .invoke(currentComposer, 0)
                // The progress dialog sits over the list while the installer reports progress and
                // disappears when progress returns to null.
                apps.progress.collectAsState().value?.let { ProgressDialog(it) }
            }
            // Clicking a saved APK pushes its route, keyed by the clicked item's string form.
            entry<Route.SavedApks> { SavedApksScreen(savedApks, { backStack.add(Route.SavedApk(it.toString())) }, mainViewModel.createdEvents) }
            entry<Route.SavedApk> { route -> SavedApkScreen(route, viewModel { InstallViewModel() }) }
            // The update manager is passed only when the check-for-updates setting is exactly
            // true; false or not yet known pass null.
            entry<Route.Settings> {
                settingsScreen(
                    settingsModel, { backStack.add(it as NavKey) }, {}, {}, {}, {}, {}, { backStack.add(Route.Licenses) },
                    settingsLauncher, null, null, if (checkUpdates == true) activity.appUpdateManager else null, updateLauncher, currentComposer, 0,
                )
            }
            // Messages become short snackbars through the activity's event channel, and opening
            // the screen logs a screen_view event named auto_backup.
            entry<Route.AutoBackup> {
                AutoBackupUtilsKt.AutoBackupScreen(
                    savedApks,
                    { message: Any? -> mainViewModel.createdEvents.send(SnackbarMessage(null, SnackbarDuration.Short, message.toString())) },
                    null, null,
                    { FirebaseAnalytics.getInstance(activity).logEvent("screen_view", android.os.Bundle().apply { putString("screen_name", "auto_backup") }) },
                    currentComposer, 0,
                )
            }
            entry<Route.Licenses> { LicensesScreen(viewModel()) }
            // App details reports through the same event channel, so its messages appear in this
            // scaffold's snackbar host.
            entry<Route.AppDetails> { route -> AppDetailsScreen(route, unnamed.SnackbarHost(mainViewModel.createdEvents)) }
        }
    }

    AppTheme {
        // Provided here so screens deeper in the tree, such as the installed-apps list opening an
        // app's details, can push routes.
        CompositionLocalProvider(LocalNavBackStack provides backStack) {
            NavigationSuiteScaffold(navigationSuiteItems = {
                for (destination in topLevel) {
                    // A tap returns to normal UI mode and rebuilds the stack as Apps plus the
                    // chosen tab. From [Apps, AppDetails], tapping Settings gives [Apps,
                    // Settings], so back from Settings lands on Apps.
                    item(
                        selected = destination == tab,
                        onClick = {
                            mainViewModel.onReturnUiMode()
                            backStack.clear()
                            backStack.add(Route.Apps)
                            if (destination != Route.Apps) backStack.add(destination)
                        },
                        icon = { Icon(painterResource(destinationIcon(destination)), null) },
                        label = { Text(stringResource(destinationLabel(destination))) },
                    )
                }
            }) {
                Scaffold(
                    topBar = {
                        if (top == Route.Apps) {
                            composableLambda(currentComposer, 16, true, ContentLambda(apps, activity, uiMode, 16.toByte()))
                                .invoke(currentComposer, 0)
                        } else {
                            TopAppBar(
                                title = { Text(stringResource(destinationLabel(top))) },
                                navigationIcon = {
                                    if (top !in topLevel) IconButton(onClick = { backStack.removeAt(backStack.lastIndex) }) {
                                        Icon(painterResource(android.R.drawable.ic_menu_revert), stringResource(R.string.navigate_back))
                                    }
                                },
                                actions = {
                                    if (top == Route.SavedApks) IconButton(onClick = { backStack.add(Route.AutoBackup) }) {
                                        Icon(painterResource(android.R.drawable.ic_menu_save), stringResource(R.string.auto_backup_title))
                                    }
                                },
                            )
                        }
                    },
                    snackbarHost = { SnackbarHost(activity.snackbarHostState) },
                ) { padding ->
                    AnimatedContent(
                        targetState = top,
                        modifier = Modifier.padding(padding),
                        transitionSpec = {
                            val scene = object : Scene<NavKey> {
                                override fun getEntries(): List<NavEntry<NavKey>> = listOf(provider(targetState))
                            }
                            val isPop = initialState !in backStack
                            ConfiguredResolver(false, scene, 0, { _: Any?, _: Any? -> popTransition() }, isPop,
                                { _: Any? -> popTransition() }, { _: Any? -> pushTransition() }).invoke(this) as ContentTransform
                        },
                        contentKey = { it.toString() },
                    ) { key -> provider(key).Content() }
                }
            }
            // Composed after the scaffold inside the theme, so the dialog uses the same colours
            // and sees the back stack.
            SaveDirDialog(activity)
        }
    }
}

/**
 * The new screen enters from a full width to the right while the old one drifts a quarter to the
 * left. At width 1080 the new screen starts at x 1080 and the old one ends at -270.
 */
private fun pushTransition(): ContentTransform =
    (slideInHorizontally { it } + fadeIn()) togetherWith (slideOutHorizontally { -it / 4 } + fadeOut())

/**
 * Mirror of the push: the revealed screen comes back from a quarter left while the leaving one
 * slides fully off to the right.
 */
private fun popTransition(): ContentTransform =
    (slideInHorizontally { -it / 4 } + fadeIn()) togetherWith (slideOutHorizontally { it } + fadeOut())

/**
 * Apps and every route not listed, such as a saved APK or app details, use the Apps title.
 */
private fun destinationLabel(route: NavKey): Int = when (route) {
    Route.SavedApks -> R.string.nav_saved_apks
    Route.Settings -> R.string.nav_settings
    Route.AutoBackup -> R.string.auto_backup_title
    Route.Licenses -> R.string.settings_licenses
    else -> R.string.nav_apps
}

/**
 * Platform drawables serve as tab icons; any route not listed gets the agenda icon.
 */
private fun destinationIcon(route: NavKey): Int = when (route) {
    Route.SavedApks -> android.R.drawable.ic_menu_save
    Route.Settings -> android.R.drawable.ic_menu_preferences
    else -> android.R.drawable.ic_menu_agenda
}

/** The theme as the settings choose it: light, dark or the system's, with Material You where the device has it. */
@Composable
private fun AppTheme(content: @Composable () -> Unit) {
    val context = LocalContext.current
    // One repository per composition of the theme; it reads the shared DataStore.
    val settings = remember { SettingsRepository(AppDataStore.get(context)) }
    // Until the first value is read, -1 is shown; like any value other than MODE_NIGHT_YES and
    // MODE_NIGHT_NO, it follows the system setting.
    val themeMode by settings.themeMode.collectAsState(-1)
    val materialYou by settings.materialYou.collectAsState(true)
    val dark = when (themeMode) {
        AppCompatDelegate.MODE_NIGHT_YES -> true
        AppCompatDelegate.MODE_NIGHT_NO -> false
        else -> isSystemInDarkTheme()
    }
    val colors = when {
        // Dynamic colours need API 31; on older devices, or with Material You off, the static
        // light or dark scheme is used.
        materialYou && Build.VERSION.SDK_INT >= 31 -> if (dark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        dark -> darkColorScheme()
        else -> lightColorScheme()
    }
    MaterialTheme(colorScheme = colors, content = content)
}

/** The first-run dialog, shown while no save folder is stored: confirming opens the folder picker (ActionTask kind 5). */
@Composable
private fun SaveDirDialog(activity: MainActivity) {
    // The stored save folder, read through the main view model's flow.
    val saveDir by activity.viewModel.getSaveFolderFlow().collectAsState()
    // Plain remember, so a dismissal lasts only while this composition lives; a recreated activity
    // asks again if no folder is stored.
    var dismissed by remember { mutableStateOf(false) }
    val showError = remember { mutableStateOf(false) }
    // No dialog once a folder is stored or the user chose later.
    if (saveDir != "" || dismissed) return
    // Created once; showError is shared with the task so it can switch the dialog text to the
    // error message.
    val onConfirm = remember {
        ActionTask(AnalyticsHolder(AppAnalytics(FirebaseAnalytics.getInstance(activity))), activity.saveDirPicker, showError, 5.toByte())
    }
    AlertDialog(
        onDismissRequest = { dismissed = true },
        title = { Text(stringResource(R.string.save_dir_dialog_title)) },
        text = { Text(stringResource(if (showError.value) R.string.save_dir_dialog_error else R.string.save_dir_dialog_text)) },
        confirmButton = { TextButton(onClick = { onConfirm.invoke() }) { Text(stringResource(R.string.save_dir_dialog_confirm)) } },
        dismissButton = { TextButton(onClick = { dismissed = true }) { Text(stringResource(R.string.save_dir_dialog_later)) } },
    )
}

/** The open-source licences, or the error text when they cannot be read. */
@Composable
private fun LicensesScreen(viewModel: LicensesViewModel) {
    when (val state = viewModel.uiState.collectAsState().value) {
        // A spinner until the licences are read, the error text if reading failed, otherwise one
        // row per licence.
        LicensesLoading -> Box(Modifier.fillMaxSize()) { CircularProgressIndicator(Modifier.padding(16.dp)) }
        is LicensesError -> Text(state.message, Modifier.padding(16.dp))
        is LicensesLoaded -> LazyColumn(Modifier.fillMaxSize()) {
            // Only License elements are shown; anything else in the loaded list is dropped.
            items(state.licenses.filterIsInstance<License>()) { ListItem(headlineContent = { Text(it.name) }, supportingContent = { Text(it.license) }) }
        }
    }
}

/** One app's details: the loading skeleton until they are read, then its icon, name, version, SDK levels, size and dates. */
@Composable
private fun AppDetailsScreen(route: Route.AppDetails, snackbarHost: unnamed.SnackbarHost) {
    val context = LocalContext.current
    // The details view model lives as long as this entry is on the back stack.
    val owner = remember(route) { object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() } }
    // Clearing the store on dispose ends the details view model's work when this screen leaves the
    // composition.
    DisposableEffect(owner) { onDispose { owner.viewModelStore.clear() } }
    // Keyed by package name inside the route's own store; the factory lambda runs only when no
    // model exists for that key.
    val viewModel = viewModel(owner, route.packageName) { appDetailsViewModel(context.applicationContext, route) }
    val state by viewModel.uiState.collectAsState()
    // The same progress dialog as the list's, shown while the details view model reports progress.
    viewModel.progress.collectAsState().value?.let { ProgressDialog(it) }
    // Save and share outcomes reach the user as the list's do (InstallerEventCollector, ShareApkAction; MainContent).
    val share = rememberShareAction()
    val eventState = remember { mutableStateOf<Any?>(null) }
    // Events are collected for as long as this view model lives. Share requests are launched in a
    // child coroutine so a pending share does not hold up the next event, and text events become
    // short snackbars.
    LaunchedEffect(viewModel) {
        viewModel.uiEvents.collect(InstallerEventCollector(context, { event -> if (event is ShareState) launch { share(event) } },
            context.resources, { text -> snackbarHost.show(SnackbarMessage(null, SnackbarDuration.Short, text.toString())) }, eventState))
    }
    val details = state.details
    // The skeleton stays while loading and also when loading ended without details.
    if (state.isLoading || details == null) {
        ComposeUtils.loadingSkeleton(Modifier.fillMaxWidth())
        return
    }
    // Dates follow the user's locale and date settings.
    val dateFormat = DateFormat.getDateFormat(context)
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        ListItem(
            headlineContent = { Text(details.label) },
            supportingContent = { Text(details.packageName) },
            leadingContent = { AppListHelpers.appIcon(details.iconDrawable, false, 0L, currentComposer, 0) },
        )
        for (line in listOf(
            stringResource(R.string.app_details_version, details.version, details.versionCode),
            stringResource(R.string.app_details_sdk, details.minSdk, details.targetSdk),
            stringResource(R.string.app_details_size, Formatter.formatShortFileSize(context, details.size)),
            stringResource(R.string.app_details_dates, dateFormat.format(details.firstInstallTime), dateFormat.format(details.lastUpdateTime)),
        )) Text(line, Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
        // The actions: favourite (TaggedFunction kind 10), the installer's store page (AppShopLauncher), launch, uninstall, save, share.
        FlowRow(Modifier.padding(horizontal = 8.dp)) {
            // Sends the opposite of the current favourite flag, so each tap toggles it.
            TextButton(onClick = { TaggedFunction(viewModel, 10.toByte()).invoke(!details.isFavorite) }) {
                Text((if (details.isFavorite) "★ " else "☆ ") + stringResource(R.string.app_list_favorite))
            }
            // The store page is chosen from the package's recorded installer; AppShopLauncher
            // reports through the snackbar host.
            TextButton(onClick = {
                val installer = PackageUtils.getInstallerPackageName(context.packageManager, context.packageManager.getApplicationInfo(details.packageName, 0))
                AppShopLauncher(context.applicationContext).openShopDetails(ShopRequest(installer, details.packageName), snackbarHost)
            }) { Text(stringResource(R.string.app_details_open_store)) }
            // No launch button for packages without a launch intent.
            details.launchIntent?.let { intent ->
                TextButton(onClick = { viewModel.launchRepository.context.startActivity(intent) }) { Text(stringResource(R.string.app_details_launch)) }
            }
            // ACTION_DELETE with a package: URI asks the system to uninstall it. NEW_TASK is
            // needed because this repository holds the application context, not an activity.
            TextButton(onClick = {
                viewModel.uninstallRepository.context.startActivity(
                    Intent(Intent.ACTION_DELETE, Uri.fromParts("package", details.packageName, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }) { Text(stringResource(R.string.app_details_uninstall)) }
            // Save and share report back through uiEvents, which the effect above turns into
            // snackbars or the share sheet.
            TextButton(onClick = { viewModel.save() }) { Text(stringResource(R.string.app_details_save)) }
            TextButton(onClick = { viewModel.share() }) { Text(stringResource(R.string.app_details_share)) }
        }
    }
}
