package app.likert

/** The Likert page's name for its view model. */
typealias CourseListViewModel = MatchQuestionViewModel
