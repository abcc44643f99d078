/*
 * Builds an Apollo GraphQL mutation that sends one file upload as the avatar variable and decodes
 * the server's reply. The outer class supplies the Apollo Operation contract: it hands back the
 * minified document, its identifier and name, and builds the request body through
 * OperationRequestBodyComposer. Every parse overload ends in SimpleOperationResponseParser, which
 * walks the reply through the nested READER companions: Data, then Me, then ChangeAvatar, then
 * either AsBasicMutationSuccess or ValidationException, with a list of Detail entries. In each
 * nested class, read and marshaller index the same RESPONSE_FIELDS array, so their field order
 * must stay in step.
 */
package pl.lanvovio.dietandtraining.profile

import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import java.io.IOException
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.BufferedSource
import okio.ByteString
import app.exercise.CustomScalarType
import okio.Buffer

/**
 * Being a data class, two instances are equal and hash alike when their avatar values are equal;
 * the operation carries no other constructor state.
 */
data class ChangeProfileAvatarMutation(val avatar : FileUpload) : Mutation<ChangeProfileAvatarMutation.Data, ChangeProfileAvatarMutation.Data, Operation.Variables> {

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is used both as the raw and the wrapped type, so the parsed value is returned as is.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * A new mapper object is made on each call; it only forwards to the root reader, which starts
   * the nested read chain.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.READER.read(responseReader)
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so the body carries the
   * full query document rather than relying on the identifier alone.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      scalarTypeAdapters
    )

  /**
   * Same flags as the overload above, but with the library's default scalar adapters instead of
   * caller-supplied ones.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Every parse overload funnels into this one, which gives this operation to the parser so
   * responseFieldMapper can be called on it.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so any custom scalar mapping passed elsewhere is not applied
   * here.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into a fresh okio Buffer, which is a BufferedSource, so the source-based
   * overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The general form that the two other composeRequestBody overloads fix to false and true; all
   * three end in the same composer call.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        @Throws(IOException::class)
        override fun marshal(writer: InputFieldWriter) {
          // The key "avatar" must match the $avatar declaration in QUERY_DOCUMENT, and
          // CustomScalarType.UPLOAD must match the Upload! type given there.
          writer.writeCustom("avatar", CustomScalarType.UPLOAD, avatar)
        }
      }
    }

    // A LinkedHashMap keeps insertion order; here it holds exactly one entry, the avatar under the
    // same key the marshaller writes.
    override fun valueMap(): Map<String, Any?> {
      val mutableMap = LinkedHashMap<String, Any>()
      mutableMap.put("avatar", avatar)
      return mutableMap
    }
  }

  /**
   * One validation entry nested under ValidationException.details: fieldName and messages are
   * optional, and only __typename is required.
   */
  class Detail(
    val typeName: String,
    val fieldName: String?,
    val messages: List<String?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], typeName)
        writer.writeString(RESPONSE_FIELDS[1], fieldName)
        // Each list element goes to writeString one by one; a null list skips the loop, leaving
        // writeList to handle the absent value.
        writer.writeList(RESPONSE_FIELDS[2], messages) { list, listItemWriter ->
          list?.forEach { value ->
              listItemWriter.writeString(value)
          }
        } 
      }
    }

    /**
     * Fields are compared one by one, and messages uses List equality, so two lists holding the
     * same strings in the same order count as equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Detail) return false
      if (this.typeName != other.typeName) return false
      if (this.fieldName != other.fieldName) return false
      if (this.messages != other.messages) return false
      return true
    }

    /**
     * Nulls count as 0. For example, with typeName hash h and both other fields null, the result
     * is 31*(31*h) = 961*h, with Int overflow wrapping.
     */
    override fun hashCode(): Int {
      var result = typeName.hashCode()
      result = 31 * result + (fieldName?.hashCode() ?: 0)
      result = 31 * result + (messages?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Detail(__typename="+typeName+", fieldName="+this.fieldName+", messages="+this.messages+")"
    }

    companion object READER {
      /**
       * The index order here (0 __typename, 1 fieldName, 2 messages) is shared by read and
       * marshaller. Only __typename is marked non-optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("fieldName", "fieldName", null, true, null),
          ResponseField.forList("messages", "messages", null, true, null)
        )

      fun read(reader: ResponseReader): Detail {
        // The !! throws NullPointerException if the reader yields no __typename, which the
        // non-optional field declaration expects never to happen.
        val typeName = reader.readString(RESPONSE_FIELDS[0])!!
        val fieldName = reader.readString(RESPONSE_FIELDS[1])
        val messages = reader.readList(
            RESPONSE_FIELDS[2]
          ) { listItemReader -> listItemReader.readString() }

        // A null list stays null, but any null element inside it makes the !! throw
        // NullPointerException.
        return Detail(typeName, fieldName, messages?.map { it!! })
      }
    }
  }

  /**
   * A plain response object for the ValidationException branch of the union, not a Throwable;
   * nothing here throws it.
   */
  class ValidationException(
    val typeName: String,
    val code: Int?,
    val messages: List<String?>?,
    val details: List<Detail?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], typeName)
        writer.writeInt(RESPONSE_FIELDS[1], code)
        writer.writeList(RESPONSE_FIELDS[2], messages) { list, listItemWriter ->
          list?.forEach { value ->
              listItemWriter.writeString(value)
          }
        }
        // Each Detail writes itself through its own marshaller, and a null entry passes a null
        // marshaller to writeObject.
        writer.writeList(RESPONSE_FIELDS[3], details) { list, listItemWriter ->
          list?.forEach { value ->
              listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ValidationException) return false
      if (this.typeName != other.typeName) return false
      if (this.code!= other.code) return false
      if (this.messages!= other.messages) return false
      if (this.details != other.details) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typeName.hashCode()
      result = 31 * result + (code?.hashCode() ?: 0)
      result = 31 * result + (messages?.hashCode() ?: 0)
      result = 31 * result + (details?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "AsValidationException(__typename=$typeName, code=$code, messages=$messages, details=$details)"
    }

    companion object READER {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("code", "code", null, true, null),
        ResponseField.forList("messages", "messages", null, true, null), 
        ResponseField.forList("details", "details", null, true, null)
      )

      /**
       * The order of reads follows RESPONSE_FIELDS indices 0 to 3, and the same index order is
       * used by the marshaller.
       */
      fun read(reader: ResponseReader): ValidationException {

        val typeName = reader.readString(RESPONSE_FIELDS[0])!!
        val code = reader.readInt(RESPONSE_FIELDS[1])
        val messages = reader.readList(
            RESPONSE_FIELDS[2]
          ) { listItemReader -> listItemReader.readString() }
        // Each list item is an object, so the per-item reader opens it and passes its reader on to
        // Detail.READER.
        val details = reader.readList(
            RESPONSE_FIELDS[3]
          ) { listItemReader -> listItemReader.readObject { reader ->
                      Detail.READER.read(reader)
                     }
         }

        // Both lists go through map { it!! }: a missing list stays null, while a list that holds a
        // null element throws NullPointerException.
        return ValidationException(
            typeName = typeName,
            code = code,
            messages = messages?.map { it!! },
            details = details?.map { it!! }
          )
      }
    }
  }

  /**
   * The success branch of the changeAvatar union, holding only the type name and an optional code.
   */
  class AsBasicMutationSuccess(
    val typeName: String,
    val code: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], typeName)
        writer.writeInt(RESPONSE_FIELDS[1], code)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsBasicMutationSuccess) return false
      if (this.typeName != other.typeName) return false
      if (this.code != other.code) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typeName.hashCode()
      result = 31 * result + (code?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "AsBasicMutationSuccess(__typename=$typeName, code=$code)"
    }

    /**
     * Index 0 is required __typename and index 1 is optional code, in the same order that
     * marshaller writes them.
     */
    companion object READER {
      val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("code", "code", null, true, null))

      fun read(reader: ResponseReader): AsBasicMutationSuccess {
        val typeName = reader.readString(RESPONSE_FIELDS[0])!!
        val code = reader.readInt(RESPONSE_FIELDS[1])

        return AsBasicMutationSuccess(
            typeName = typeName,
            code = code
          )
      }
    }
  }

  /**
   * The result of changeAvatar. Both branch fields are nullable, and which one is filled depends
   * on the fragment conditions in RESPONSE_FIELDS.
   */
  class ChangeAvatar(
    val typeName: String,
    val asBasicMutationSuccess: AsBasicMutationSuccess?,
    val asValidationException: ValidationException?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], typeName)
        // The branch that was not received contributes a null marshaller, so only the fragment
        // that was read is written back.
        writer.writeFragment(asBasicMutationSuccess?.marshaller())
        writer.writeFragment(asValidationException?.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ChangeAvatar) return false
      if (this.typeName != other.typeName) return false
      if (this.asBasicMutationSuccess != other.asBasicMutationSuccess) return false
      if (this.asValidationException != other.asValidationException) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typeName.hashCode()
      result = 31 * result + (asBasicMutationSuccess?.hashCode() ?: 0)
      result = 31 * result + (asValidationException?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "ChangeAvatar(__typename=$typeName, asBasicMutationSuccess=$asBasicMutationSuccess,"+
          " asValidationException=$asValidationException)"
    }

    companion object READER {
      // The two fragment fields are read only when __typename matches their type
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        run {
            // This is only a short alias for the Condition companion, used to build the type
            // condition for the fragment.
            val a1 = ResponseField.Condition.Companion

            ResponseField.forFragment(
                "__typename", "__typename", listOf(a1.typeCondition(arrayOf("BasicMutationSuccess")))
              )
        },
        run {
            val a1 = ResponseField.Condition.Companion
              ResponseField.forFragment(
                "__typename", "__typename", listOf(a1.typeCondition(arrayOf("ValidationException")))
              )
          }
      )

      fun read(reader: ResponseReader): ChangeAvatar {
        val typeName = reader.readString(RESPONSE_FIELDS[0])!!
        // Both fragment readers are given the same object reader, so the variant reader reads
        // __typename again from that object.
        var asBasicMutationSuccess: AsBasicMutationSuccess? = reader.readFragment(RESPONSE_FIELDS[1]) { reader-> 
          AsBasicMutationSuccess.READER.read(reader)
        }

        var asValidationException: ValidationException? = reader.readFragment(RESPONSE_FIELDS[2]) { reader ->
          ValidationException.READER.read(reader)
        }

        return ChangeAvatar(
            typeName = typeName,
            asBasicMutationSuccess = asBasicMutationSuccess,
            asValidationException = asValidationException
          )
      }
    }
  }

  /**
   * Wraps the me selection. changeAvatar is optional and null when the server returns no result
   * for it.
   */
  class Me(
    val typeName: String,
    val changeAvatar: ChangeAvatar?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], typeName)
        // A null changeAvatar gives a null marshaller, which writeObject receives for the
        // changeAvatar field.
        writer.writeObject(RESPONSE_FIELDS[1], changeAvatar?.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Me) return false
      if (this.typeName != other.typeName) return false
      if (this.changeAvatar != other.changeAvatar) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typeName.hashCode()
      result = 31 * result + (changeAvatar?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Me(__typename="+this.typeName+", changeAvatar=" +this.changeAvatar+")"
    }

    companion object READER {
      // changeAvatar receives the operation's avatar variable as its argument
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject(
            "changeAvatar", "changeAvatar", mapOf(
          "avatar" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "avatar")
                    ), true, null
        )
      )

      fun read(reader: ResponseReader): Me {
        // The !! throws NullPointerException if __typename is absent, matching its non-optional
        // field declaration.
        var typeName = reader.readString(RESPONSE_FIELDS[0])!!
        val changeAvatar = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
          ChangeAvatar.READER.read(reader)
        }

        return Me(
            typeName = typeName,
            changeAvatar = changeAvatar
          )
      }
    }
  }

  /**
   * The root of the response tree; it is the type the parser returns and the one that wrapData
   * passes through unchanged.
   */
  class Data(
    val me: Me?
  ) : Operation.Data {

    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], me?.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (this.me != other.me) return false
      return true
    }

    override fun hashCode(): Int {
      // The hash is the hash of me, or 0 when me is null.
      var result = me?.hashCode() ?: 0
      return result
    }

    override fun toString(): String {
      return "Data(me=$me)"
    }

    companion object READER {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("me", "me", null, true, null)
        )

      fun read(reader: ResponseReader): Data {
        // me is declared optional, so a null me object still yields Data(me = null) rather than an
        // error.
        val me = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          Me.READER.read(reader)
        }

        return Data(me = me)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and handed to the composer together with the operation; it is a
     * fixed constant, not computed from QUERY_DOCUMENT at run time.
     */
    const val OPERATION_ID: String
      = "ea090e6646b1c8bc64417aea5bc7b6b906b2f41758a191eba55115a96254aaf6"

    /**
     * ${'$'} puts a literal dollar sign into the text, because a bare $avatar would be read as a
     * Kotlin string template; the minifier then trims the whitespace once, when the companion is
     * first used.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation changeProfileAvatar(${'$'}avatar: Upload!) {\n"
        + "  me {\n"
        + "    __typename\n"
        + "    changeAvatar(avatar: ${'$'}avatar) {\n"
        + "      __typename\n"
        + "      ... on BasicMutationSuccess {\n"
        + "        code\n"
        + "      }\n"
        + "      ... on ValidationException {\n"
        + "        code\n"
        + "        messages\n"
        + "        details {\n"
        + "          __typename\n"
        + "          fieldName\n"
        + "          messages\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
        )

    /**
     * The name returned here must equal the mutation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "changeProfileAvatar"
    }
  }
}
