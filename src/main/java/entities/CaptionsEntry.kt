package entities

import app.lms.model.Option

/**
 * A subtitle track of a video unit: the file it loads from, its language and its label. It is an
 * Option so that the captions dialog can list it.
 */
interface CaptionsEntry : Option {
    fun url(): String?
    fun language(): String?
    fun label(): String?
}
