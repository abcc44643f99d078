package app.exercise

import com.apollographql.apollo.api.Input
import l5.i_2
import n5.f_2
import n5.g_2

data class SurveyUserResponseQuestionType(
    val question: SurveyQuestion,
    val answer: Input<TrainingFeedback?> = Input.absent(),
    val otherAnswer: Input<String?> = Input.absent()
) : i_2 {
    override fun a(): f_2 {
        return object : f_2 {
            override fun a(writer: g_2) {
                // question is always written.
                writer.a("question", question.rawValue)
                // An absent input is left out entirely, while a defined null is written as null.
                if (answer.defined) {
                    writer.a("answer", answer.value?.rawValue)
                }
                if (otherAnswer.defined) {
                    writer.a("otherAnswer", otherAnswer.value)
                }
            }
        }
    }
}
