/*
 * Declares a pipeline in which an encoder and a formatter each turn a list of entries into one
 * string, and an output writes a string.
 */
package unnamed

/** One record that TranslateStep turns into text. */
interface Entry

/** Turns records into text in two forms (encoded or formatted) and writes the text out. */
interface EntryProcessor {
    val encoder: EntryEncoder
    val formatter: EntryFormatter
    val output: EntryOutput
}

interface EntryEncoder {
    fun encode(entries: List<Entry>): String
}

interface EntryFormatter {
    fun format(entries: List<Entry>): String
}

interface EntryOutput {
    fun write(text: String)
}
