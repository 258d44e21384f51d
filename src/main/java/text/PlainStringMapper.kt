package text

/**
 * The StringMapper of a back end that sends question lists and takes test passwords as plain
 * text: nothing is decoded or encoded, names are only trimmed and queries cut off.
 */
class PlainStringMapper : StringMapper {
    override fun resolveUrl(input: String?): String? = input

    override fun stripQuery(value: String): String = value.substringBefore('?')

    override fun formatName(raw: String): String = raw.trim()

    override fun encodeName(name: String): String = name
}
