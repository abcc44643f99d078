/*
 * Defines a GraphQL query with no variables that asks for the `me` object and its
 * `pullNotifications` list from the `program_list` source, and maps the JSON reply into nested
 * immutable data classes. Requests are built by OperationRequestBodyComposer from the minified
 * query document, and replies go through SimpleOperationResponseParser, which calls
 * responseFieldMapper, then Data.read, Me.read, PullNotification.read and one of three fragment
 * readers. Each nested class keeps a private FIELDS array whose index order is shared by its read
 * and marshaller, so the array, both methods and the query text must change together. A marshaller
 * writes a parsed object back out through the same field definitions.
 */
package app.workout2

import app.exercise.CustomScalarType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * The raw and wrapped data types are both Data, so no conversion step sits between parsing and the
 * caller.
 */
class TrainingNotificationsQuery : Query<TrainingNotificationsQuery.Data, TrainingNotificationsQuery.Data, Operation.Variables> {
    /**
     * Default body: automatic persisted queries off (false) and the full query text included
     * (true), with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<TrainingNotificationsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    /**
     * Every parse overload ends here, and the parser reads the JSON through responseFieldMapper.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<TrainingNotificationsQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<TrainingNotificationsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * A ByteString is copied into an okio Buffer so it can be read as a BufferedSource by the
     * overload above.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<TrainingNotificationsQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Fixed identifier returned verbatim; the request composer can send it together with, or in
   * place of, the query document.
   */
  override fun operationId(): String {
    return "5ca035c520444ac1efaa3f810e4dba5b5f229fff1d5bbb0910be6168c5aab926"
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * Identity, because the operation's data type and the caller's data type are the same class.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The query takes no arguments, so the shared empty variables object is returned and no
   * variables are sent.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Entry point for response mapping: the reader is positioned at the root `data` object and
   * handed to Data.read.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.read(it) }

  /**
   * All composeRequestBody overloads delegate here; the two booleans choose whether
   * persisted-query hashing is used and whether the query text is sent.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
        withQueryDocument, scalarTypeAdapters)

  /**
   * Root of the reply; `me` is nullable because its field is declared optional below.
   */
  data class Data(val me: Me?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { it.writeObject(FIELDS[0], me?.marshaller()) }

    companion object {
      /**
       * Arguments are response name, field name, no field arguments, optional = true, and no
       * conditions.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("me", "me", null, true,
          null))

      fun read(reader: ResponseReader): Data {
        // The lambda runs only when `me` is present; a missing or null `me` yields Data(null).
        return Data(reader.readObject(FIELDS[0]) { Me.read(it) }
        )
      }
    }
  }

  /**
   * Equality and hashing are written out by hand but cover the same two properties the constructor
   * declares.
   */
  data class Me(val __typename: String, val pullNotifications: List<PullNotification>?) {
    override fun toString(): String {
      return "Me(__typename=$__typename, pullNotifications=$pullNotifications)"
    }

    /**
     * Standard 31-multiplier hash; a null list contributes 0, so Me("User", null) hashes to 31 *
     * "User".hashCode().
     */
    override fun hashCode(): Int {
      var h = this.__typename.hashCode()
      val pn = pullNotifications
      h = 31 * h + (pn?.hashCode() ?: 0)

      return h
    }

    /**
     * Compares every property, which keeps equals consistent with hashCode above.
     */
    override operator fun equals(other: Any?): Boolean {
      if (other is Me) {
        return this.__typename == other.__typename && this.pullNotifications == other.pullNotifications
        }
      return false
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)

        // A null list is still written for the field, and items are written only when the list
        // exists, each through its own marshaller.
        writer.writeList(FIELDS[1], pullNotifications){ value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }

    companion object {
      /**
       * The pullNotifications field carries the argument source = program_list, matching the
       * argument in QUERY_DOCUMENT.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("pullNotifications", "pullNotifications", mapOf("source" to "program_list"), true,
          null))

      fun read(reader: ResponseReader): Me {
        // A missing __typename throws at `!!`; a null list stays null, but any null element inside
        // a present list throws during the map.
        return Me(reader.readString(FIELDS[0])!!,
              reader.readList(FIELDS[1]){ reader -> reader.readObject { PullNotification.read(it) } }?.map{ it!! }
            )
      }
    }
  }

  /**
   * Holds the type name plus one nullable slot per possible concrete type; the reader fills only
   * the slot whose type condition matches.
   */
  data class PullNotification(val __typename: String, val asSimpleText: AsSimpleText?,
      val asJoinProgram: AsJoinProgram?, val asTimer: AsTimer?) {
    /**
     * The listed properties match the constructor, so this returns the same text a generated
     * data-class toString would.
     */
    override fun toString(): String {
      return "PullNotification(__typename=$__typename, asSimpleText=$asSimpleText, asJoinProgram=$asJoinProgram, asTimer=$asTimer)"
    }

    /**
     * Folds the three optional fragments into the hash in declaration order, each null adding 0.
     */
    override fun hashCode(): Int {
      var h = this.__typename.hashCode()
      val st = asSimpleText
      h = 31 * h + (st?.hashCode() ?: 0)
      val jp = asJoinProgram
      h = 31 * h + (jp?.hashCode() ?: 0)

      val at = asTimer
      h = 31 * h + (at?.hashCode() ?: 0)

      return h
    }

    override operator fun equals(other: Any?): Boolean {
      if (other is PullNotification) {
        return this.__typename == other.__typename && this.asSimpleText == other.asSimpleText
                && this.asJoinProgram == other.asJoinProgram
                && this.asTimer == other.asTimer
      }
      return false
    }

    /**
     * The type name is written first, then each present fragment writes its own fields into the
     * same object.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeFragment(asSimpleText?.marshaller())
        writer.writeFragment(asJoinProgram?.marshaller())
        writer.writeFragment(asTimer?.marshaller())
      }
    }

    companion object {
      // One fragment field per concrete type the notification may have
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("SimpleText")))),
          ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("JoinProgram")))),
          ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("Timer")))))

      /**
       * For __typename "Timer" only the third condition matches, giving PullNotification("Timer",
       * null, null, AsTimer(...)).
       */
      fun read(reader: ResponseReader): PullNotification {
        return PullNotification(reader.readString(FIELDS[0])!!,
              reader.readFragment(FIELDS[1]){ reader -> AsSimpleText.read(reader) },
              reader.readFragment(FIELDS[2]){ reader -> AsJoinProgram.read(reader) },
              reader.readFragment(FIELDS[3]){ reader -> AsTimer.read(reader) }
            )
      }
    }
  }

  /**
   * Fields selected by the `... on Timer` fragment; deadline is a custom scalar rather than a
   * plain string.
   */
  data class AsTimer(val __typename: String, val id: Int?, val programId: Int?, val deadline: DateWrapper?,
      val text: String?) {
    override fun toString(): String {
      return "AsTimer(__typename=$__typename, id=$id, programId=$programId, deadline=$deadline, text=$text)"
    }

    /**
     * Five properties are folded in constructor order; e.g. with all optionals null, h is 31^4
     * times the type name's hash.
     */
    override fun hashCode(): Int {
      var h = this.__typename.hashCode()
      val id = this.id
      h = 31 * h + (id?.hashCode() ?: 0)
      val pid = this.programId
      h = 31 * h + (pid?.hashCode() ?: 0)
      val dl = this.deadline
      h = 31 * h + (dl?.hashCode() ?: 0)
      val text = this.text
      h = 31 * h + (text?.hashCode() ?: 0)

      return h
    }

    override operator fun equals(other: Any?): Boolean {
      if (other is AsTimer) {
        return  this.__typename == other.__typename && this.id == other.id
                && this.programId == other.programId && this.deadline == other.deadline && this.text == other.text
      }
      return false
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeInt(FIELDS[1], id)
        writer.writeInt(FIELDS[2], programId)
        // The cast is needed because FIELDS is typed as plain ResponseField; the adapter for the
        // DATETIME scalar turns deadline into JSON.
        writer.writeCustom(FIELDS[3] as ResponseField.CustomTypeField, deadline)
        writer.writeString(FIELDS[4], text)
      }
    }

    companion object {
      /**
       * Index order here (type name, id, programId, deadline, text) is the order read and
       * marshaller rely on.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forInt("programId", "programId", null, true, null),
          ResponseField.forCustomType("deadline", "deadline", null, true, CustomScalarType.DATETIME, null),
          ResponseField.forString("text", "text", null, true, null))

      /**
       * The value from the DATETIME adapter is cast to DateWrapper?, so an adapter that returns
       * another type makes this throw ClassCastException.
       */
      fun read(reader: ResponseReader): AsTimer {
        return AsTimer(reader.readString(FIELDS[0])!!,
              reader.readInt(FIELDS[1]),
              reader.readInt(FIELDS[2]),
              reader.readCustomType(FIELDS[3] as ResponseField.CustomTypeField) as DateWrapper?,
              reader.readString(FIELDS[4]))
      }
    }
  }

  /**
   * Fields selected by the `... on SimpleText` fragment; everything except the type name may be
   * null.
   */
  data class AsSimpleText(val __typename: String, val id: Int?, val programId: Int?, val text: String?) {
    override fun toString(): String {
      return "AsSimpleText(__typename=$__typename, id=$id, programId=$programId, text=$text)"
    }

    /**
     * Hash over the type name, id, programId and text, in that order, with null contributing 0.
     */
    override fun hashCode(): Int {
      var h = this.__typename.hashCode()
      val id = this.id
      h = 31 * h + (id?.hashCode() ?: 0)
      val pid = this.programId
      h = 31 * h + (pid?.hashCode() ?: 0)
      val text = this.text
      h = 31 * h + (text?.hashCode() ?: 0)

      return h
    }

    override operator fun equals(other: Any?): Boolean {
      if (other is AsSimpleText) {
        return this.__typename == other.__typename &&  this.id == other.id
                    && this.programId == other.programId && this.text == other.text
      }
      return false
    }

    /**
     * Writes the four FIELDS entries in index order, matching read below.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeInt(FIELDS[1], id)
        writer.writeInt(FIELDS[2], programId)
        writer.writeString(FIELDS[3], text)
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forInt("programId", "programId", null, true, null),
          ResponseField.forString("text", "text", null, true, null))

      /**
       * Only the type name is required; id, programId and text stay null when absent from the
       * reply.
       */
      fun read(reader: ResponseReader): AsSimpleText {
        return AsSimpleText(reader.readString(FIELDS[0])!!,
              reader.readInt(FIELDS[1]),
              reader.readInt(FIELDS[2]),
              reader.readString(FIELDS[3]))
      }
    }
  }

  /**
   * Fields selected by the `... on JoinProgram` fragment: the same fields as AsSimpleText plus
   * description.
   */
  data class AsJoinProgram(val __typename: String, val id: Int?, val programId: Int?, val text: String?, val description: String?) {
    override fun toString(): String {
      return "AsJoinProgram(__typename=$__typename, id=$id, programId=$programId, text=$text, description=$description)"
    }

    /**
     * Hash over all five properties in constructor order, so equal objects always hash equally.
     */
    override fun hashCode(): Int {
      var h = this.__typename.hashCode()
      val id = this.id
      h = 31 * h + (id?.hashCode() ?: 0)
      val pid = this.programId
      h = 31 * h + (pid?.hashCode() ?: 0)
      val text = this.text
      h = 31 * h + (text?.hashCode() ?: 0)
      val descr = this.description
      h = 31 * h + (descr?.hashCode() ?: 0)

      return h
    }

    override operator fun equals(other: Any?): Boolean {
      if (other is AsJoinProgram) {
        return this.__typename == other.__typename &&  this.id == other.id &&
                this.programId == other.programId && this.text == other.text
                && this.description == other.description
      }
      return false
    }

    /**
     * Writes type name, id, programId, text and description in that order, mirroring FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeInt(FIELDS[1], id)
        writer.writeInt(FIELDS[2], programId)
        writer.writeString(FIELDS[3], text)
        writer.writeString(FIELDS[4], description)
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forInt("programId", "programId", null, true, null),
          ResponseField.forString("text", "text", null, true, null),
          ResponseField.forString("description", "description", null, true, null))

      /**
       * Reads by FIELDS index, so the constructor argument order must match the array order.
       */
      fun read(reader: ResponseReader): AsJoinProgram {
        return AsJoinProgram(reader.readString(FIELDS[0])!!,
              reader.readInt(FIELDS[1]),
              reader.readInt(FIELDS[2]),
              reader.readString(FIELDS[3]),
              reader.readString(FIELDS[4]))
      }
    }
  }

  companion object {
    /**
     * The selections in this text must stay in step with every FIELDS array above; minifying
     * strips line breaks and indentation before the text is sent.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query TrainingNotificationsQuery {\n  me {\n    __typename\n    pullNotifications(source: program_list) {\n      __typename\n      ... on SimpleText {\n        id\n        programId\n        text\n      }\n      ... on JoinProgram {\n        id\n        programId\n        text\n        description\n      }\n      ... on Timer {\n        id\n        programId\n        deadline\n        text\n      }\n    }\n  }\n}")

    /**
     * A single shared name object is returned by name(), so every instance reports the same
     * operation name.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "TrainingNotificationsQuery"
      }
    }
  }
}
