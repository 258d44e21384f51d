package viewevents

import android.view.View
import android.widget.TextView
import app.migration.MigrationEngine
import hi.SharedSource
import hi.fromObservable
import com.jakewharton.rxbinding4.view.clicks as clickEvents
import com.jakewharton.rxbinding4.widget.editorActions as editorActionEvents
import com.jakewharton.rxbinding4.widget.textChanges as textChangeEvents

/** One Unit per click on the view, as a shared source. */
fun View.clicks(): SharedSource<MigrationEngine, Unit> = clickEvents().fromObservable()

/** The text after each change (the current text first), as a shared source. */
fun TextView.textChanges(): SharedSource<MigrationEngine, String> = textChangeEvents().map { it.toString() }.fromObservable()

/** One Unit per editor action (e.g. the keyboard's done key), as a shared source. */
fun TextView.editorActions(): SharedSource<MigrationEngine, Unit> = editorActionEvents().map { }.fromObservable()
