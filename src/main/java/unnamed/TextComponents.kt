/*
 * Builds an AnnotatedString in which each Hyperlink's text becomes a URL link annotation,
 * underlined in the theme's primary color, and shows it with Material3 Text. Compose's link
 * handling opens the URL when the link is tapped.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

/** Text whose link words open their URL when tapped. */
object TextComponents {
    @JvmStatic
    @Composable
    fun render(text: String, links: Array<Hyperlink>) {
        val linkStyles = TextLinkStyles(
            SpanStyle(color = MaterialTheme.colorScheme.primary, textDecoration = TextDecoration.Underline)
        )
        val annotated = buildAnnotatedString {
            append(text)
            for (link in links) {
                // Only the first occurrence of each link text is linked, and a link text that is
                // absent is skipped. For example, in "see docs" the link text "docs" links 4..8.
                val start = text.indexOf(link.text)
                if (start >= 0) {
                    addLink(LinkAnnotation.Url(link.url, linkStyles), start, start + link.text.length)
                }
            }
        }
        Text(annotated)
    }
}
