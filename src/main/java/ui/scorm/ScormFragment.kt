package ui.scorm

/** The SCORM unit screen, under the name the unit factory uses. */
typealias ScormFragment = UnitEmptyFragment
