package achievements2

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import app.exercise.AchievementType
import app.exercise.ComparisonOperator
import app.exercise.CustomScalarType
import l5.k_2
import l5.l_2
import n5.h_2
import n5.m_2
import n5.n_2
import n5.o_2
import okio.ByteString
import pl.lanvovio.dietandtraining.data.offline.DateWrapper

/**
 * Query for the current user's achievements that takes no variables; wrapData returns the parsed
 * data unchanged.
 */
class NewAchievementsQuery : k_2<NewAchievementsQuery.Data, NewAchievementsQuery.Data, Operation.Variables> {
    override fun wrapData(data: Data?): Data? = data
    
    data class Data(val me: Me?) : Operation.Data {
        companion object DataParser {
            /**
             * The fourth argument is true exactly where the Kotlin property is nullable, as with
             * me, achievements, userAchievement and seenAt.
             */
            private val fields: Array<l_2> = arrayOf(
                l_2.g.h("me", "me", null, true, null)
            )

            fun map(reader: n_2): Data {
                val me: Me? = reader.a(fields[0]) { reader -> Me.MeParser.map(reader) }
                return Data(me)
            }
        }

        override fun a(): m_2 {
            return object : m_2 {
                override fun a(writer: o_2) {
                    // When me is null, a null marshaller is passed.
                    writer.e(fields[0], me?.marshaller)
                }
            }
        }
    }

    data class Me(
        val __typename: String,
        val achievements: List<Achievement>?
    ) {
        companion object MeParser {
            private val fields: Array<l_2> = arrayOf(
                l_2.g.i("__typename", "__typename", null, false, null),
                l_2.g.g(
                    "achievements",
                    "achievements",
                    mapOf("notSeenOnly" to "true"),
                    true,
                    null
                )
            )

            fun map(reader: n_2): Me {
                val typename: String = reader.j(fields[0])!!
                // Every item of the list must be present.
                val achievements: List<Achievement>? = reader.b(fields[1]) { reader ->
                    reader.d { reader -> Achievement.AchievementParser.map(reader) }
                }?.map { it!! }
                // A missing achievements list stays null here, but a null item inside it has
                // already thrown NullPointerException.
                return Me(typename, achievements)
            }
        }

        val marshaller: m_2
            get() = object : m_2 {
                override fun a(writer: o_2) {
                    writer.c(fields[0], __typename)
                    // A null list writes no items.
                    writer.b(fields[1], achievements) { list, listItemWriter ->
                        if (list != null) {
                            val iterator = list.iterator()

                            while (iterator.hasNext()) {
                                val item = iterator.next()
                                // Items here are never null, because map rejects null entries.
                                listItemWriter.b(item.marshaller)
                            }
                        }
                    }
                }
            }
    }

    data class Achievement(
        val __typename: String,
        val id: Int,
        val groupIdentifier: String,
        val name: String,
        val description: String,
        val achievedMessage: String,
        val thumbnailUrl: String,
        val imageUrl: String,
        val isAchieved: Boolean,
        val userAchievement: List<UserAchievement?>?,
        val rule: Rule
    ) {
        companion object AchievementParser {
            /**
             * Parser and marshaller index the same array, so an entry's index must not change
             * unless both sides are updated.
             */
            private val fields: Array<l_2> = arrayOf(
                l_2.g.i("__typename", "__typename", null, false, null),
                l_2.g.f("id", "id", null, false, null),
                l_2.g.i("groupIdentifier", "groupIdentifier", null, false, null),
                l_2.g.i("name", "name", null, false, null),
                l_2.g.i("description", "description", null, false, null),
                l_2.g.i("achievedMessage", "achievedMessage", null, false, null),
                l_2.g.i("thumbnailUrl", "thumbnailUrl", null, false, null),
                l_2.g.i("imageUrl", "imageUrl", null, false, null),
                l_2.g.a("isAchieved", "isAchieved", null, false, null),
                l_2.g.g("userAchievement", "userAchievement", null, true, null),
                l_2.g.h("rule", "rule", null, false, null)
            )

            /**
             * Every required field is forced with !!, so a missing value throws
             * NullPointerException and the whole Achievement fails to parse.
             */
            fun map(reader: n_2): Achievement {
                val typename: String = reader.j(fields[0])!!
                val id: Int = reader.h(fields[1])!!
                val groupIdentifier: String = reader.j(fields[2])!!
                val name: String = reader.j(fields[3])!!
                val description: String = reader.j(fields[4])!!
                val achievedMessage: String = reader.j(fields[5])!!
                val thumbnailUrl: String = reader.j(fields[6])!!
                val imageUrl: String = reader.j(fields[7])!!
                val isAchieved: Boolean = reader.c(fields[8])!!
                // Items of this list may be null, so no per-item check is applied, unlike the
                // achievements list in Me.
                val userAchievement: List<UserAchievement?>? = reader.b(fields[9]) { reader ->
                    reader.d { reader -> UserAchievement.UserAchievementParser.map(reader) }
                }
                // The rule object is required, so an absent rule throws rather than producing a
                // partial achievement.
                val rule: Rule = reader.a(fields[10]) { reader -> Rule.RuleParser.map(reader) }!!
                return Achievement(
                    typename, id, groupIdentifier, name, description, achievedMessage,
                    thumbnailUrl, imageUrl, isAchieved, userAchievement, rule
                )
            }
        }

        val marshaller: m_2
            get() = object : m_2 {
                override fun a(writer: o_2) {
                    writer.c(fields[0], __typename)
                    writer.g(fields[1], id)
                    writer.c(fields[2], groupIdentifier)
                    writer.c(fields[3], name)
                    writer.c(fields[4], description)
                    writer.c(fields[5], achievedMessage)
                    writer.c(fields[6], thumbnailUrl)
                    writer.c(fields[7], imageUrl)
                    writer.i(fields[8], isAchieved)
                    // A null list writes no items.
                    writer.b(fields[9], userAchievement) { list, listItemWriter ->
                        if (list != null) {
                            val iterator = list.iterator()

                            while (iterator.hasNext()) {
                                val item = iterator.next()
                                // Null items are passed on as null rather than skipped, so list
                                // positions survive a write.
                                listItemWriter.b(item?.marshaller)
                            }
                        }
                    }
                    writer.e(fields[10], rule.marshaller)
                }
            }
    }

    data class UserAchievement(
        val __typename: String,
        val id: Int,
        val seenAt: DateWrapper?,
        val createdAt: DateWrapper
    ) {
        companion object UserAchievementParser {
            private val fields: Array<l_2> = arrayOf(
                l_2.g.i("__typename", "__typename", null, false, null),
                l_2.g.f("id", "id", null, false, null),
                l_2.g.b("seenAt", "seenAt", null, true, CustomScalarType.DATETIME, null),
                l_2.g.b("createdAt", "createdAt", null, false, CustomScalarType.DATETIME, null)
            )

            fun map(reader: n_2): UserAchievement {
                val typename: String = reader.j(fields[0])!!
                val id: Int = reader.h(fields[1])!!
                // The cast is needed because fields is typed Array<l_2>. Reordering the array so
                // another entry lands here throws ClassCastException.
                val seenAt: DateWrapper? = reader.i<DateWrapper>(fields[2] as l_2.d_2)
                // Unlike seenAt, createdAt is required, so a missing value throws
                // NullPointerException.
                val createdAt: DateWrapper = reader.i<DateWrapper>(fields[3] as l_2.d_2)!!
                return UserAchievement(typename, id, seenAt, createdAt)
            }
        }

        val marshaller: m_2
            get() = object : m_2 {
                override fun a(writer: o_2) {
                    writer.c(fields[0], __typename)
                    writer.g(fields[1], id)
                    writer.a(fields[2] as l_2.d_2, seenAt)
                    writer.a(fields[3] as l_2.d_2, createdAt)
                }
            }
    }

    data class Rule(
        val __typename: String,
        val rule: ComparisonOperator,
        val datasource: AchievementType,
        val expectedValue: String
    ) {
        companion object RuleParser {
            private val fields: Array<l_2> = arrayOf(
                l_2.g.i("__typename", "__typename", null, false, null),
                l_2.g.d("rule", "rule", null, false, null),
                l_2.g.d("datasource", "datasource", null, false, null),
                l_2.g.i("expectedValue", "expectedValue", null, false, null)
            )

            fun map(reader: n_2): Rule {
                val typename: String = reader.j(fields[0])!!
                // Both enums are parsed from raw strings, and the marshaller writes rawValue back,
                // so a parsed value is written out as the same string.
                val rule: ComparisonOperator = ComparisonOperator.fromRawValue(reader.j(fields[1])!!)
                val datasource: AchievementType = AchievementType.fromRawValue(reader.j(fields[2])!!)
                // expectedValue stays a string whatever the datasource or comparison operator is.
                val expectedValue: String = reader.j(fields[3])!!
                return Rule(typename, rule, datasource, expectedValue)
            }
        }

        val marshaller: m_2
            get() = object : m_2 {
                override fun a(writer: o_2) {
                    writer.c(fields[0], __typename)
                    writer.c(fields[1], rule.rawValue)
                    writer.c(fields[2], datasource.rawValue)
                    writer.c(fields[3], expectedValue)
                }
            }
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun name(): OperationName = Companion.name
    override fun operationId(): String = "0dc29af7bc3d882cad1b140109a71e10a5d545f7e87f4e54de6179c02b7e2e1a"
    override fun queryDocument(): String = Companion.queryDocument
    /**
     * The query declares no variables.
     */
    override fun variables(): Operation.Variables = Operation.b_5

    companion object {
        /**
         * The field names and the notSeenOnly argument here must match the fields arrays of the
         * parsers below, or parsing and writing will not line up with the response.
         */
        private val queryDocument: String = n5.k_2.a(
            "query NewAchievementsQuery {\n  " +
                "me {\n    " +
                "__typename\n    " +
                "achievements(notSeenOnly: true) {\n      " +
                "__typename\n      " +
                "id\n      " +
                "groupIdentifier\n      " +
                "name\n      " +
                "description\n      " +
                "achievedMessage\n      " +
                "thumbnailUrl\n      " +
                "imageUrl\n      " +
                "isAchieved\n      " +
                "userAchievement {\n        " +
                "__typename\n        " +
                "id\n        " +
                "seenAt\n        " +
                "createdAt\n      " +
                "}\n      rule {\n        " +
                "__typename\n        " +
                "rule\n        " +
                "datasource\n        " +
                "expectedValue\n      " +
                "}\n    " +
                "}\n  " +
                "}\n" +
                "}"
        )

        private val name: OperationName = object : OperationName {
            override fun name(): String = "NewAchievementsQuery"
        }
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseMapper()
    }

    // Reads the whole response into [Data].
    class ResponseMapper : ResponseFieldMapper<Data> {
        override fun a(responseReader: n_2): Data = Data.DataParser.map(responseReader)
    }
}
