package app.course

import app.model.ExamModel
import io.realm.Realm

/**
 * Inserts or updates [item] in the given Realm.
 */
class InsertObjectFunction(private val item: ExamModel) : (Realm) -> Unit {
    /**
     * insertOrUpdate overwrites any stored object with the same primary key.
     */
    override fun invoke(it: Realm) = it.insertOrUpdate(item)
}
