/*
 * Builds the GraphQL input object for one survey answer. The marshaller always writes the question
 * and writes each optional field only when it was set.
 */
package app.exercise

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class SurveyUserResponseQuestionType(
    val question: SurveyQuestion,
    val answer: Input<TrainingFeedback?> = Input.absent(),
    val otherAnswer: Input<String?> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller {
        return object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // question is non-null, so it is written on every marshal.
                writer.writeString("question", question.rawValue)
                // Input.absent() leaves the field out entirely. A defined Input that holds null
                // still calls writeString with null, so absent and explicit null send different
                // payloads.
                if (answer.defined) {
                    writer.writeString("answer", answer.value?.rawValue)
                }
                if (otherAnswer.defined) {
                    writer.writeString("otherAnswer", otherAnswer.value)
                }
            }
        }
    }
}
