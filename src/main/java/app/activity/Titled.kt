package app.activity

/**
 * An attachment as the screens show it: its id, its title and the key (url) it is fetched by.
 */
interface Titled {
    val id: Int?
    val title: String?
    val key: String?
}
