/*
 * Applies one picked option to the view model's stored answers. It starts from the current per-row
 * match indices and overwrites the picked row. It then rebuilds currentUserAnswers from scratch,
 * with one child answer per row. Nothing changes when firstQuestionAnswers has no answers list.
 */
package app.likert

import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswerJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswersJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.ChildAnswerJson

class AnswersBuilder(private val viewModel: CourseListViewModel) : (Pair<Int, Int>) -> Unit {

    override fun invoke(option: Pair<Int, Int>) {

        val matchIndices = viewModel.computeMatchIndices(viewModel.firstQuestionAnswers, viewModel.currentUserAnswers)
        // option.first is the row and option.second the answer index. For example, (2, 3) marks
        // answer 3 in row 2 and leaves the other rows as computed.
        matchIndices[option.first] = option.second

        viewModel.firstQuestionAnswers?.answers?.let { answers ->

            viewModel.currentUserAnswers = AnswersJson().apply {

                setChildAnswers(

                    matchIndices.mapIndexed { index, selection ->

                        ChildAnswerJson().apply {

                            // The child id comes from the question at the same row, or 0 when
                            // there is no such question.
                            id = viewModel.questions?.getOrNull(index)?.id ?: 0

                            this.answers = AnswersJson().apply {

                                setAnswers(

                                    listOf(

                                        AnswerJson().apply {

                                            // The first question's answer list supplies the keys
                                            // for every row. An index of -1 or one past the end
                                            // leaves this AnswerJson without a key or value.
                                            answers.getOrNull(selection)?.also {

                                                this.setKey(it.key)

                                                this.setValue("on")
                                            }
                                        }
                                    )
                                )
                            }
                        }
                    }
                )
            }
        }
    }
}
