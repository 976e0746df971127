/*
 * Builds the main screen: a top bar shaped by MainUiMode, a filter menu that writes list
 * preferences, and the app list with selection and navigation. MainTopBar and MainContent both
 * read viewModel.uiState, so a selection change made through viewModel.update shows at once in the
 * count and in the rows. MainContent copies the search query into viewModel.searchQuery and
 * collects the view model's events through InstalledAppsLoader. Shares go to rememberShareAction's
 * ShareApkAction, and messages go to the activity's created-events channel. FilterMenu reads
 * stored settings as flows and writes changes back in coroutines.
 */
package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import android.content.pm.ApplicationInfo
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import branerex.apkextractor.MainActivity
import branerex.apkextractor.R
import branerex.apkextractor.ui.navigation.Route
import kotlinx.coroutines.launch

/**
 * The main screen's top bar: the title with search, select and reload actions; the search field while
 * searching (its close button empties it, or leaves search when empty: EmptyCheckAction); the selection bar with
 * the number of selected apps in action mode.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainTopBar(
    viewModel: ApkInstallerViewModel,
    modifier: Modifier,
    uiMode: MainUiMode,
    onSearchQuery: (String) -> Unit,
    onSearchMode: () -> Unit,
    onReturn: () -> Unit,
    onActionMode: (Boolean) -> Unit,
) {
    // Search is matched by type because it carries a query; Action and Normal are singletons
    // matched by equality, and the when covers the sealed class without an else.
    when (uiMode) {
        is MainUiMode.Search -> TopAppBar(
            modifier = modifier,
            navigationIcon = {
                IconButton(onClick = { EmptyCheckAction(uiMode.query, onSearchQuery, onReturn, 0).invoke() }) {
                    Icon(painterResource(android.R.drawable.ic_menu_close_clear_cancel), stringResource(R.string.main_close_search))
                }
            },
            title = {
                TextField(
                    value = uiMode.query,
                    onValueChange = onSearchQuery,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text(stringResource(R.string.main_search_hint)) },
                    singleLine = true,
                )
            },
        )
        MainUiMode.Action -> {
            // Collected only in action mode, where the count is needed.
            val state by viewModel.uiState.collectAsState()
            // Counts the rows whose isSelected is true; with 3 of 10 apps selected, the title gets
            // 3.
            val selected = state.items.count { it.isSelected }
            TopAppBar(
                modifier = modifier,
                navigationIcon = {
                    IconButton(onClick = { onActionMode(false) }) {
                        Icon(painterResource(android.R.drawable.ic_menu_close_clear_cancel), stringResource(R.string.main_close_selection))
                    }
                },
                title = { Text(stringResource(R.string.main_selected_count, selected)) },
                actions = {
                    IconButton(onClick = { state.items.forEach { viewModel.update(it.copy(isSelected = true)) } }) {
                        Icon(painterResource(android.R.drawable.checkbox_on_background), stringResource(R.string.main_select_all))
                    }
                    IconButton(onClick = { viewModel.saveSelected() }) {
                        Icon(painterResource(android.R.drawable.ic_menu_save), stringResource(R.string.main_save))
                    }
                    IconButton(onClick = { viewModel.shareSelected() }) {
                        Icon(painterResource(android.R.drawable.ic_menu_share), stringResource(R.string.main_share))
                    }
                },
            )
        }
        MainUiMode.Normal -> TopAppBar(
            modifier = modifier,
            title = { Text(stringResource(R.string.app_name)) },
            actions = {
                IconButton(onClick = onSearchMode) {
                    Icon(painterResource(android.R.drawable.ic_menu_search), stringResource(R.string.main_search))
                }
                IconButton(onClick = { onActionMode(true) }) {
                    Icon(painterResource(android.R.drawable.checkbox_on_background), stringResource(R.string.main_select))
                }
                IconButton(onClick = { viewModel.events.send(Unit) }) {
                    Icon(painterResource(android.R.drawable.ic_menu_rotate), stringResource(R.string.main_reload))
                }
                FilterMenu(viewModel)
            },
        )
    }
}

/**
 * Indexed by SortOrder's ordinal in the sort loop below, so it must list one label per entry in
 * SortOrder's declaration order. An entry beyond the eighth would throw IndexOutOfBoundsException.
 */
private val sortLabels = listOf(
    R.string.sort_name, R.string.sort_name_desc, R.string.sort_first_install, R.string.sort_first_install_desc,
    R.string.sort_last_modified, R.string.sort_last_modified_desc, R.string.sort_size, R.string.sort_size_desc,
)

/**
 * The list's filters and sort order, written to the settings the list follows (SettingsRepository): the app
 * types (through AppListPreferenceUpdater), favourites only, the installers and categories of the listed apps,
 * the sort order and favourites first.
 */
@Composable
private fun FilterMenu(viewModel: ApkInstallerViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val stored = viewModel.appListProvider.settings
    val items = viewModel.uiState.collectAsState().value.items
    var open by remember { mutableStateOf(false) }
    // Each write runs in its own coroutine in the composition's scope, so a checkbox changes only
    // after the stored flow emits the new value.
    fun <T> store(key: Preferences.Key<T>, value: T) { scope.launch { viewModel.settings.setPreference(key, value) } }
    @Composable
    fun <T> current(flow: Flow<T>): T? = flow.collectAsState(null).value
    @Composable
    fun check(label: String, checked: Boolean, onClick: () -> Unit) =
        DropdownMenuItem(text = { Text(label) }, leadingIcon = { Checkbox(checked, null) }, onClick = onClick)
    @Composable
    fun choices(key: Preferences.Key<Set<String>>, chosen: Set<String>, offered: Set<String>, all: Int, label: (String) -> String) {
        // The "all" row is checked when nothing is chosen, and clicking it stores the empty set,
        // which clears the filter.
        check(stringResource(all), chosen.isEmpty()) { store(key, emptySet()) }
        // Offering offered plus chosen keeps a chosen value listed even after no app has it any
        // more. A click toggles membership: with {a} chosen, clicking b stores {a, b} and then
        // clicking a stores {b}.
        for (value in offered + chosen) check(label(value), value in chosen) { store(key, if (value in chosen) chosen - value else chosen + value) }
    }
    IconButton(onClick = { open = true }) {
        Icon(painterResource(android.R.drawable.ic_menu_sort_by_size), stringResource(R.string.main_filter))
    }
    DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
        // withIndex numbers the five rows 0 to 4, and that index decides below how each one is
        // written.
        for ((index, entry) in listOf(
            Triple(PreferenceKeys.USER_APPS, stored.userApps, R.string.filter_user_apps),
            Triple(PreferenceKeys.SYSTEM_APPS, stored.systemApps, R.string.filter_system_apps),
            Triple(PreferenceKeys.UPDATED_SYSTEM_APPS, stored.updatedSystemApps, R.string.filter_updated_system_apps),
            Triple(PreferenceKeys.FAVORITES_ONLY, stored.favoritesOnly, R.string.filter_favorites_only),
            Triple(PreferenceKeys.SORT_FAVORITES_FIRST, stored.sortFavoritesFirst, R.string.sort_favorites_first),
        ).withIndex()) {
            val (key, flow, label) = entry
            // A flow that has not emitted yet counts as off.
            val on = current(flow) == true
            // The first three, the app types, are written by AppListPreferenceUpdater.
            check(stringResource(label), on) {
                // The click always stores the inverse of what is shown; the last two rows write
                // their flag straight to the settings.
                if (index < 3) scope.launch { AppListPreferenceUpdater(key.name, viewModel, !on).run() } else store(key, !on)
            }
        }
        choices(PreferenceKeys.INSTALLER_FILTER, current(stored.installerFilter).orEmpty(),
            items.mapNotNull { it.installerPackageName }.toSet(), R.string.filter_all_installers) { it }
        choices(PreferenceKeys.CATEGORY_FILTER, current(stored.categoryFilter).orEmpty(),
            items.map { it.category.toString() }.toSet(), R.string.filter_all_categories) {
            // getCategoryTitle gives null for a category it does not know, and such rows get the
            // "no category" text.
            ApplicationInfo.getCategoryTitle(context, it.toInt())?.toString() ?: context.getString(R.string.filter_no_category)
        }
        // Null until the setting loads, and then no sort row is checked.
        val order = current(stored.sortOrder)
        for (entry in SortOrder.entries) {
            // Stores entry.id, not the ordinal that picks the label.
            check(stringResource(sortLabels[entry.ordinal]), entry == order) { store(PreferenceKeys.APP_SORT_ORDER, entry.id) }
        }
    }
}

/**
 * The main screen's content: the installed apps (appListItem rows), narrowed by the search query while
 * searching, with a progress bar while a load runs. A long press selects an app and enters selection mode;
 * a tap toggles selection there, and opens the app's details otherwise.
 */
@Composable
fun MainContent(viewModel: ApkInstallerViewModel, uiMode: MainUiMode, modifier: Modifier) {
    val state by viewModel.uiState.collectAsState()
    // Every mode other than Search yields an empty query, so leaving search also clears the list
    // filter.
    val query = (uiMode as? MainUiMode.Search)?.query.orEmpty()
    // The list pipeline (LoadingCoroutine) applies the search text after its debounce.
    LaunchedEffect(query) { viewModel.searchQuery.value = query }
    // The cast needs the screen to be hosted by MainActivity; any other context throws
    // ClassCastException.
    val mainViewModel = (LocalContext.current as MainActivity).viewModel
    val backStack = LocalNavBackStack.current
    val haptic = LocalHapticFeedback.current
    // The outcomes of saving and sharing the selection (viewModel.uiEvents): a message is shown as a toast and a
    // snackbar, a ShareState goes to ShareApkAction (chooser, or the "nothing to share" toast).
    val context = LocalContext.current
    val share = rememberShareAction()
    // Kept across recompositions and handed to the loader, which owns what it holds.
    val eventState = remember { mutableStateOf<Any?>(null) }
    // Keyed on the view model, so collection restarts only for a new view model and is cancelled
    // when MainContent leaves the composition.
    LaunchedEffect(viewModel) {
        InstalledAppsLoader(
            viewModel, context, { event -> if (event is ShareState) launch { share(event) } }, context.resources,
            { text -> mainViewModel.createdEvents.send(SnackbarMessage(null, SnackbarDuration.Short, text.toString())) },
            eventState,
        ).collectEvents()
    }
    Box(modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize()) {
            // Keying rows by package name keeps each row's state with its app when the list
            // reorders; two rows with the same package name would make LazyColumn throw.
            items(state.items.list, key = { it.packageName }) { entry ->
                AppListHelpers.appListItem(
                    Modifier, AnnotatedString(entry.label), entry.size, AnnotatedString(entry.packageName), entry.icon,
                    entry.isSelected, entry.isFavorite,
                    {
                        // A long press runs ActionDispatcher with code 11 on the entry and then
                        // switches the activity into action mode.
                        ActionDispatcher(haptic, viewModel, 11.toByte()).invoke(entry)
                        mainViewModel.actionMode(true)
                    },
                    {
                        // In action mode a tap stores the row with its selection flipped;
                        // otherwise it pushes the app's details route onto the back stack.
                        if (uiMode == MainUiMode.Action) viewModel.update(entry.copy(isSelected = !entry.isSelected))
                        else backStack.add(Route.AppDetails(entry.packageName))
                    },
                    currentComposer, 0,
                )
            }
        }
        // Drawn after the LazyColumn inside the Box, so the bar sits over the top of the list
        // while loading is true.
        if (state.loading) {
            LinearProgressIndicator(Modifier.fillMaxWidth().align(Alignment.TopCenter))
        }
    }
}

/** Shares APKs as a ShareState or SingleApkShare says (ShareApkAction kind 0: the chooser, or the "nothing to share" toast). */
@Composable
fun rememberShareAction(): suspend (Any?) -> Any? {
    val context = LocalContext.current
    // The result callback is empty; the launcher only starts the share activity.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    @Suppress("UNCHECKED_CAST")
    return remember(launcher) { ShareApkAction(context, context.resources, launcher, 0.toByte()) as suspend (Any?) -> Any? }
}
