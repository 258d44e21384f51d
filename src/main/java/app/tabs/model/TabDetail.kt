/*
 * Plain mutable holder for one tab's title, count, description, choices and index.
 */
package app.tabs.model

class TabDetail {
    var title: String? = null

    var count: Int = 0

    var description: String? = null

    var defaultChoices: List<Pair<Int, String>> = emptyList()

    var choices: List<Pair<Int, String>> = emptyList()

    var index: Int = 0
}
