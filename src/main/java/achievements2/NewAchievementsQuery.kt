/*
 * Defines a GraphQL query that asks for the current user's achievements not yet seen, with each
 * one's user-achievement records and its rule, and turns the response into immutable Kotlin data
 * classes. Parsing runs from responseFieldMapper into ResponseMapper, then Data.DataParser.map,
 * which reads "me" through MeParser; MeParser reads each achievement through AchievementParser,
 * which calls UserAchievementParser and RuleParser. Each class keeps a private fields array in its
 * companion, and both its parser and its marshaller index that array by position, so their reads
 * and writes must follow the array's order. Marshallers walk the same tree the other way, writing
 * every field back to a ResponseWriter. Requests carry a fixed minified query document and no
 * variables.
 */
package achievements2

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import app.exercise.AchievementType
import app.exercise.ComparisonOperator
import app.exercise.CustomScalarType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Data is used both as the raw operation data and as the wrapped result, which is why wrapData
 * below can simply return its input.
 */
class NewAchievementsQuery : Query<NewAchievementsQuery.Data, NewAchievementsQuery.Data, Operation.Variables> {
    /**
     * These overloads only fill in defaults: no automatic persisted query, the query document
     * included, and the default scalar adapters. The three-argument overload near the end does the
     * real work.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    /**
     * Every parse overload ends in SimpleOperationResponseParser, which receives this query and so
     * reaches responseFieldMapper. The ByteString forms first copy the bytes into a new Buffer.
     */
    override fun parse(source: BufferedSource): Response<NewAchievementsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<NewAchievementsQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<NewAchievementsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<NewAchievementsQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * A null data gives a null result; nothing is copied or transformed.
     */
    override fun wrapData(data: Data?): Data? = data
    
    /**
     * Root of the response tree; me is null when the response has no user object.
     */
    data class Data(val me: Me?) : Operation.Data {
        companion object DataParser {
            /**
             * The "me" field has no arguments and is marked optional, which is what allows a null
             * result at the read below.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forObject("me", "me", null, true, null)
            )

            fun map(reader: ResponseReader): Data {
                // The lambda runs only when "me" holds an object; a JSON null yields Data(null).
                val me: Me? = reader.readObject(fields[0]) { reader -> Me.MeParser.map(reader) }
                return Data(me)
            }
        }

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // When me is null, a null marshaller is passed, so the field is written as
                    // null.
                    writer.writeObject(fields[0], me?.marshaller)
                }
            }
        }
    }

    data class Me(
        val __typename: String,
        val achievements: List<Achievement>?
    ) {
        companion object MeParser {
            /**
             * The achievements field carries the argument notSeenOnly set to the string "true",
             * matching the literal in the query document. The list itself is optional, while
             * __typename is required.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList(
                    "achievements",
                    "achievements",
                    mapOf("notSeenOnly" to "true"),
                    true,
                    null
                )
            )

            fun map(reader: ResponseReader): Me {
                // The !! turns a missing required __typename into a NullPointerException, which
                // aborts the whole parse.
                val typename: String = reader.readString(fields[0])!!
                // Every item of the list must be present.
                val achievements: List<Achievement>? = reader.readList(fields[1]) { reader ->
                    reader.readObject { reader -> Achievement.AchievementParser.map(reader) }
                }?.map { it!! }
                // Example: a JSON null list gives achievements null, while [a, null] never reaches
                // this line because the mapping above throws first.
                return Me(typename, achievements)
            }
        }

        /**
         * The getter builds a new marshaller on each access, bound to this instance's current
         * values.
         */
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    // With a null achievements list, the guard below skips iteration and only the
                    // null list reaches the writer.
                    writer.writeList(fields[1], achievements) { list, listItemWriter ->
                        if (list != null) {
                            val iterator = list.iterator()

                            while (iterator.hasNext()) {
                                val item = iterator.next()
                                // Items here are non-null, so their marshaller is read directly,
                                // unlike the nullable items in Achievement.
                                listItemWriter.writeObject(item.marshaller)
                            }
                        }
                    }
                }
            }
    }

    /**
     * One achievement entry. All scalars and rule are required; only userAchievement may be null,
     * and so may its items.
     */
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
             * The positions in this array are shared by map and marshal: index 9 is the list and
             * index 10 is the rule object. Inserting a field means shifting every index in both
             * places.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("groupIdentifier", "groupIdentifier", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("description", "description", null, false, null),
                ResponseField.forString("achievedMessage", "achievedMessage", null, false, null),
                ResponseField.forString("thumbnailUrl", "thumbnailUrl", null, false, null),
                ResponseField.forString("imageUrl", "imageUrl", null, false, null),
                ResponseField.forBoolean("isAchieved", "isAchieved", null, false, null),
                ResponseField.forList("userAchievement", "userAchievement", null, true, null),
                ResponseField.forObject("rule", "rule", null, false, null)
            )

            fun map(reader: ResponseReader): Achievement {
                // Each !! in this method converts a missing required value into a
                // NullPointerException rather than a partly filled object.
                val typename: String = reader.readString(fields[0])!!
                val id: Int = reader.readInt(fields[1])!!
                val groupIdentifier: String = reader.readString(fields[2])!!
                val name: String = reader.readString(fields[3])!!
                val description: String = reader.readString(fields[4])!!
                val achievedMessage: String = reader.readString(fields[5])!!
                val thumbnailUrl: String = reader.readString(fields[6])!!
                val imageUrl: String = reader.readString(fields[7])!!
                val isAchieved: Boolean = reader.readBoolean(fields[8])!!
                // Unlike Me.achievements, there is no !! mapping here. A list such as [u, null]
                // keeps its null item, and a null list stays null.
                val userAchievement: List<UserAchievement?>? = reader.readList(fields[9]) { reader ->
                    reader.readObject { reader -> UserAchievement.UserAchievementParser.map(reader) }
                }
                // The rule object is required, so a null rule fails here.
                val rule: Rule = reader.readObject(fields[10]) { reader -> Rule.RuleParser.map(reader) }!!
                return Achievement(
                    typename, id, groupIdentifier, name, description, achievedMessage,
                    thumbnailUrl, imageUrl, isAchieved, userAchievement, rule
                )
            }
        }

        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    writer.writeInt(fields[1], id)
                    writer.writeString(fields[2], groupIdentifier)
                    writer.writeString(fields[3], name)
                    writer.writeString(fields[4], description)
                    writer.writeString(fields[5], achievedMessage)
                    writer.writeString(fields[6], thumbnailUrl)
                    writer.writeString(fields[7], imageUrl)
                    writer.writeBoolean(fields[8], isAchieved)
                    writer.writeList(fields[9], userAchievement) { list, listItemWriter ->
                        if (list != null) {
                            val iterator = list.iterator()

                            while (iterator.hasNext()) {
                                val item = iterator.next()
                                // Null items are written as null objects through item?.marshaller,
                                // preserving their position in the list.
                                listItemWriter.writeObject(item?.marshaller)
                            }
                        }
                    }
                    writer.writeObject(fields[10], rule.marshaller)
                }
            }
    }

    /**
     * A record tied to one achievement. seenAt may be null, while createdAt is required; both are
     * DATETIME custom scalars held as DateWrapper.
     */
    data class UserAchievement(
        val __typename: String,
        val id: Int,
        val seenAt: DateWrapper?,
        val createdAt: DateWrapper
    ) {
        companion object UserAchievementParser {
            /**
             * The DATETIME entries are custom-type fields. Turning the raw value into a
             * DateWrapper depends on the ScalarTypeAdapters passed to parse.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forCustomType("seenAt", "seenAt", null, true, CustomScalarType.DATETIME, null),
                ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomScalarType.DATETIME, null)
            )

            fun map(reader: ResponseReader): UserAchievement {
                val typename: String = reader.readString(fields[0])!!
                val id: Int = reader.readInt(fields[1])!!
                // The cast is needed because fields is typed Array<ResponseField>. Reordering the array so
                // another entry lands here throws ClassCastException.
                val seenAt: DateWrapper? = reader.readCustomType<DateWrapper>(fields[2] as ResponseField.CustomTypeField)
                // createdAt is required, so a null value fails here, while a null seenAt above is
                // kept as null.
                val createdAt: DateWrapper = reader.readCustomType<DateWrapper>(fields[3] as ResponseField.CustomTypeField)!!
                return UserAchievement(typename, id, seenAt, createdAt)
            }
        }

        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    writer.writeInt(fields[1], id)
                    // The same casts as in map apply; a null seenAt is written as null.
                    writer.writeCustom(fields[2] as ResponseField.CustomTypeField, seenAt)
                    writer.writeCustom(fields[3] as ResponseField.CustomTypeField, createdAt)
                }
            }
    }

    /**
     * The rule an achievement is judged by. The enums arrive as plain strings, and expectedValue
     * stays a string, whatever the data source.
     */
    data class Rule(
        val __typename: String,
        val rule: ComparisonOperator,
        val datasource: AchievementType,
        val expectedValue: String
    ) {
        companion object RuleParser {
            /**
             * Both enum fields are declared with forEnum but are read and written as strings. The
             * conversion happens in the companion parser and in the marshaller.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("rule", "rule", null, false, null),
                ResponseField.forEnum("datasource", "datasource", null, false, null),
                ResponseField.forString("expectedValue", "expectedValue", null, false, null)
            )

            fun map(reader: ResponseReader): Rule {
                val typename: String = reader.readString(fields[0])!!
                // fromRawValue decides what an unrecognised raw value becomes, since this line
                // passes the string on unchanged.
                val rule: ComparisonOperator = ComparisonOperator.fromRawValue(reader.readString(fields[1])!!)
                val datasource: AchievementType = AchievementType.fromRawValue(reader.readString(fields[2])!!)
                val expectedValue: String = reader.readString(fields[3])!!
                return Rule(typename, rule, datasource, expectedValue)
            }
        }

        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    // Writing rawValue mirrors the fromRawValue reads, so the written values are
                    // strings rather than enum objects.
                    writer.writeString(fields[1], rule.rawValue)
                    writer.writeString(fields[2], datasource.rawValue)
                    writer.writeString(fields[3], expectedValue)
                }
            }
    }

    /**
     * The other composeRequestBody overloads delegate here. OperationRequestBodyComposer builds
     * the body from this query's document, name, id and variables.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun name(): OperationName = Companion.name
    /**
     * A fixed identifier returned unchanged on every call.
     */
    override fun operationId(): String = "0dc29af7bc3d882cad1b140109a71e10a5d545f7e87f4e54de6179c02b7e2e1a"
    override fun queryDocument(): String = Companion.queryDocument
    /**
     * The query takes no variables, because notSeenOnly is written directly into the document.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    companion object {
        /**
         * Built once when the companion is initialised: the indented text is minified before use.
         * Its selections must match the fields arrays name for name, or the parsers would look for
         * fields the server never returns.
         */
        private val queryDocument: String = QueryDocumentMinifier.minify(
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

        /**
         * A single shared name object, returned by name() for every instance.
         */
        private val name: OperationName = object : OperationName {
            override fun name(): String = "NewAchievementsQuery"
        }
    }

    /**
     * A new mapper is made on each call; it holds no state, so sharing one would also work.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseMapper()
    }

    // Reads the whole response into [Data].
    class ResponseMapper : ResponseFieldMapper<Data> {
        /**
         * Delegates straight to the root parser, which reads the nested objects in turn.
         */
        override fun map(responseReader: ResponseReader): Data = Data.DataParser.map(responseReader)
    }
}
