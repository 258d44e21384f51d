package model

/** The parsed form of a unit's "data" payload; CourseUnitJson keeps the raw string beside it. */
interface UnitData
