package unnamed

import android.text.format.Formatter
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

/** The APK files in the save folder (ApkListViewModel's content). */
@Composable
fun SavedApksScreen(viewModel: ApkListViewModel) {
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    LazyColumn(Modifier.fillMaxSize()) {
        items(state.content.files.filterIsInstance<ApkFileInfo>()) { file ->
            ListItem(
                headlineContent = { Text(file.displayName) },
                supportingContent = { Text(Formatter.formatShortFileSize(context, file.size)) },
            )
        }
    }
}
