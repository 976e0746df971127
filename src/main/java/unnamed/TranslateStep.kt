package unnamed

import kotlinx.coroutines.CoroutineScope

class TranslateStep(
    private val repository: EntryProcessor,
    private val source: Entry,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 encodes the entry, any other kind formats it; the text then goes to the output.
        val text = if (kind.toInt() == 0) {
            // Both branches wrap the single entry in a one-element list.
            repository.encoder.encode(listOf(source))
        } else {
            repository.formatter.format(listOf(source))
        }
        // Nothing is written unless encoding or formatting returns.
        repository.output.write(text)
    }
}
