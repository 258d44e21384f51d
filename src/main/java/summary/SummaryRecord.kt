package summary

/** A record with its content, context, time and id, as ModelMapper.toSummary reads it. */
class SummaryRecord(val content: String?, val context: Any?, val timestamp: Long, val id: String?)

/** The summary that ModelMapper.toSummary makes from a SummaryRecord; the context is kept as text. */
class Summary {
    var content: String? = null
    var context: String? = null
    var timestamp: Long = 0
    var id: String? = null
}
