package unnamed

/** Reports each file that extract() puts into a share archive as one more step of progress. */
class SenderProgress(private val sink: UriSink) {
    operator fun invoke(path: String) {
        sink.update(SingleExportUpdate())
    }
}
