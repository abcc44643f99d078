/*
 * Sends a GraphQL mutation through Apollo that saves a push setting (an on/off flag plus an
 * optional list of available days) and reads back a result that is either a success code or a
 * validation error. The constructor values go through the variables object into a request body,
 * which OperationRequestBodyComposer builds together with the minified QUERY_DOCUMENT. The reply
 * goes through SimpleOperationResponseParser and responseFieldMapper, then down the chain Data,
 * Me, SavePushSetting and one of its two fragment types. Each nested type keeps a fields array,
 * and its reader and marshaller both index into it, so the array order must match the selection
 * set.
 */
package pl.lanvovio.dietandtraining.reminders

import app.exercise.AvailableDay
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import kotlin.jvm.Transient

/**
 * available defaults to Input.absent(), which leaves the "available" variable out of the request
 * entirely. A defined Input holding null still writes the key, with a null list writer.
 */
data class RemindersSettingsMutation (
	val isEnabled: Boolean,
	val available: Input<List<AvailableDay>> = Input.absent()
) : Mutation<RemindersSettingsMutation.Data, RemindersSettingsMutation.Data, Operation.Variables> {
	
	/**
	 * This is not a constructor property, so it takes no part in the data class's equals, hashCode
	 * or copy. It is built once per instance and reads the constructor values through
	 * this@RemindersSettingsMutation.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		
		override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
			writer.writeBoolean("isEnabled", this@RemindersSettingsMutation.isEnabled)
			// Checking defined rather than null keeps "not sent" apart from "sent as null". Only
			// the latter puts an "available" entry into the request.
			if (this@RemindersSettingsMutation.available.defined) {
				// Each AvailableDay goes out as an AvailableDayType object (day and time), in list
				// order, to match [AvailableDayType!] in QUERY_DOCUMENT.
				writer.writeList("available", this@RemindersSettingsMutation.available.value?.let { list ->
					InputFieldWriter.ListWriter { listItemWriter ->
						list.forEach { listItemWriter.writeObject(it.marshaller()) }
					}
				})
			}
		}
		
		// Keep this in step with marshaller(). The same keys appear only under the same
		// conditions, and "available" here holds the AvailableDay objects themselves.
		override fun valueMap(): Map<String, Any?> {
			val result = mutableMapOf<String, Any?>()
			result["isEnabled"] = isEnabled
			if (available.defined) {
				result["available"] = available.value
			}
			return result
		}
	}
	
	/**
	 * The response parser calls this mapper at the root of the "data" object, so parsing always
	 * starts from Data.invoke.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
		Data.invoke(responseReader)
	}
	
	/**
	 * The operation's raw and wrapped data types are both Data, so no conversion is needed here.
	 */
	override fun wrapData(data: Data?): Data? = data
	
	override fun name(): OperationName = OPERATION_NAME
	
	/**
	 * OPERATION_ID only matters when composeRequestBody is asked for automatic persisted queries.
	 * The two shorter overloads turn that off.
	 */
	override fun operationId(): String = OPERATION_ID
	
	override fun queryDocument(): String = QUERY_DOCUMENT
	
	override fun variables(): Operation.Variables = variables
	
	/**
	 * me is nullable, so a reply with "me": null parses as Data(me = null) and not as an error.
	 */
	data class Me(
		val __typename: String,
		val savePushSetting: SavePushSetting?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(Me.fields[0], __typename)
			writer.writeObject(Me.fields[1], savePushSetting?.marshaller())
		}
		
		companion object {
			operator fun invoke(reader: ResponseReader): Me = reader.run {
				// __typename is declared non-null in fields[0], so a missing value fails here with
				// a NullPointerException.
				val __typename = readString(fields[0])!!
				val savePushSetting = readObject(fields[1]) { reader -> SavePushSetting(reader) }
				Me(
					__typename = __typename,
					savePushSetting = savePushSetting
				)
			}
			/**
			 * savePushSetting's argument map points at the variables by name ("isEnabled",
			 * "available"). The field's arguments therefore come from this operation's variables
			 * at request time, not from constants.
			 */
			val fields = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forObject("savePushSetting", "savePushSetting", mapOf("isEnabled" to mapOf("kind" to "Variable",
				"variableName" to "isEnabled"),
				"available" to mapOf("kind" to "Variable", "variableName" to "available")), true, null)
			)
		}
		
	}
	
	/**
	 * savePushSetting returns one of several concrete types. Each as* property is filled only when
	 * the __typename matches its fragment's type condition, so both stay null for any other type.
	 */
	data class SavePushSetting(
		val __typename: String,
		val asBasicMutationSuccess: AsBasicMutationSuccess?,
		val asValidationException: AsValidationException?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(SavePushSetting.fields[0], __typename)
			// writeFragment gets a null marshaller for a fragment that did not match, so only the
			// matching fragment's fields are written back.
			writer.writeFragment(asBasicMutationSuccess?.marshaller())
			writer.writeFragment(asValidationException?.marshaller())
		}
		
		companion object {
			operator fun invoke(reader: ResponseReader): SavePushSetting = reader.run {
				val __typename = readString(fields[0])!!
				// readFragment runs the AsBasicMutationSuccess reader only when __typename is
				// "BasicMutationSuccess" (fields[1]'s condition). It returns null otherwise.
				val asBasicMutationSuccess = readFragment(fields[1]) { reader -> AsBasicMutationSuccess(reader) }
				val asValidationException = readFragment(fields[2]) { reader -> AsValidationException(reader) }
				SavePushSetting(
					__typename = __typename,
					asBasicMutationSuccess = asBasicMutationSuccess,
					asValidationException = asValidationException
				)
			}
			/**
			 * Both fragment entries use "__typename" as their key. Only the type condition in each
			 * entry tells them apart, and readFragment uses that condition to choose.
			 */
			val fields = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forFragment("__typename", "__typename",listOf(ResponseField.Condition.typeCondition(arrayOf("BasicMutationSuccess")))),ResponseField.forFragment("__typename", "__typename",listOf(ResponseField.Condition.typeCondition(arrayOf("ValidationException"))))
			)
		}
		
	}
	
	/**
	 * code is nullable (forInt with optional = true), so a success without a code parses as null.
	 */
	data class AsBasicMutationSuccess(
		val __typename: String,
		val code: Int?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(AsBasicMutationSuccess.fields[0], __typename)
			writer.writeInt(AsBasicMutationSuccess.fields[1], code)
		}
		
		companion object {
			operator fun invoke(reader: ResponseReader): AsBasicMutationSuccess = reader.run {
				val __typename = readString(fields[0])!!
				val code = readInt(fields[1])
				AsBasicMutationSuccess(
					__typename = __typename,
					code = code
				)
			}
			val fields = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forInt("code", "code", null, true, null)
			)
		}
		
	}
	
	/**
	 * messages and details may each be null as a whole. Their elements, however, are forced
	 * non-null while reading.
	 */
	data class AsValidationException(
		val __typename: String,
		val code: Int?,
		val messages: List<String>?,
		val details: List<Detail>?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(AsValidationException.fields[0], __typename)
			writer.writeInt(AsValidationException.fields[1], code)
			// The list writer gets the possibly-null list and writes nothing inside it when the
			// list is null.
			writer.writeList(AsValidationException.fields[2], messages) { list, listItemWriter ->
				list?.forEach { listItemWriter.writeString(it) }
			}
			writer.writeList(AsValidationException.fields[3], details) { list, listItemWriter ->
				list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
			}
		}
		
		companion object {
			operator fun invoke(reader: ResponseReader): AsValidationException = reader.run {
				val __typename = readString(fields[0])!!
				val code = readInt(fields[1])
				// map { it!! } throws a NullPointerException if the server sends a null element,
				// for example ["a", null].
				val messages = readList(fields[2]) { listItemReader -> listItemReader.readString() }?.map { it!! }
				// Each list element is read as a nested object through Detail.invoke, using
				// Detail.fields.
				val details = readList(fields[3]) { listItemReader ->
						listItemReader.readObject { reader -> Detail(reader) }
				}?.map { it!! }
				AsValidationException(
					__typename = __typename,
					code = code,
					messages = messages?.map { it!! },
					details = details?.map { it!! }
				)
			}
			val fields = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forInt("code", "code", null, true, null),
				ResponseField.forList("messages", "messages", null, true, null),
				ResponseField.forList("details", "details", null, true, null)
			)
		}
		
	}
	
	/**
	 * Detail carries one validation problem: the name of the field involved (nullable) and its
	 * messages.
	 */
	data class Detail(
		val __typename: String,
		val fieldName: String?,
		val messages: List<String>?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(Detail.fields[0], __typename)
			writer.writeString(Detail.fields[1], fieldName)
			writer.writeList(Detail.fields[2], messages) { list, listItemWriter ->
				list?.forEach { listItemWriter.writeString(it) }
			}
		}
		
		companion object {
			operator fun invoke(reader: ResponseReader): Detail = reader.run {
				val __typename = readString(fields[0])!!
				val fieldName = readString(fields[1])
				// As in AsValidationException, a null message element makes this read fail.
				val messages = readList(fields[2]) { listItemReader -> listItemReader.readString() }?.map { it!! }
				Detail(
					__typename = __typename,
					fieldName = fieldName,
					messages = messages?.map { it!! }
				)
			}
			val fields = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("fieldName", "fieldName", null, true, null),
				ResponseField.forList("messages", "messages", null, true, null)
			)
		}
		
	}
	
	/**
	 * Data is the root of the reply, and responseFieldMapper builds it before any nested type.
	 */
	data class Data(
		val me: Me?
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeObject(Data.fields[0], me?.marshaller())
		}
		
		companion object {
			operator fun invoke(reader: ResponseReader): Data = reader.run {
				val me = readObject(fields[0]) { reader -> Me(reader) }
				Data(
					me = me
				)
			}
			/**
			 * The single root field "me" takes no arguments and is optional.
			 */
			val fields = arrayOf(
				ResponseField.forObject("me", "me", null, true, null)
			)
		}
		
	}
	
	/**
	 * This overload and the next both send the full query text with persisted queries off. They
	 * differ only in which scalar adapters they use.
	 */
	override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
		operation = this,
		autoPersistQueries = false,
		withQueryDocument = true,
		scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
	)
	
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
			OperationRequestBodyComposer.compose(
				operation = this,
				autoPersistQueries = false,
				withQueryDocument = true,
				scalarTypeAdapters = scalarTypeAdapters
			)
	
	/**
	 * This overload passes every option through unchanged, so the caller decides whether
	 * OPERATION_ID or the query text is sent.
	 */
	override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
			scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
			this, autoPersistQueries, withQueryDocument, scalarTypeAdapters
			)
	
	/**
	 * All four parse overloads end in the one with a BufferedSource. A ByteString is first copied
	 * into an okio Buffer, and ScalarTypeAdapters.DEFAULT is filled in when none is given.
	 */
	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
			parse(Buffer().write(byteString), scalarTypeAdapters)

	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	/**
	 * SimpleOperationResponseParser reads the JSON reply and hands its "data" part to
	 * responseFieldMapper().
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
			SimpleOperationResponseParser.parse(
			source, this, scalarTypeAdapters
			)
	
	companion object {
		const val OPERATION_ID: String =
				"98ff1b5a32fedf301cb6f86b6148ab5178087aeac00dce920ef0981cba970b4f"
		
		// ${'$'} yields a literal $ inside the Kotlin raw string, trimMargin strips the leading
		// "|" margins, and minify shrinks the whitespace. Every field selected here has to match
		// the fields arrays above.
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
		  """
		    |mutation RemindersSettingsMutation(${'$'}isEnabled: Boolean!, ${'$'}available: [AvailableDayType!]) {
		    |  me {
		    |    __typename
		    |    savePushSetting(isEnabled: ${'$'}isEnabled, available: ${'$'}available) {
		    |      __typename
		    |      ... on BasicMutationSuccess {
		    |        code
		    |      }
		    |      ... on ValidationException {
		    |        code
		    |        messages
		    |        details {
		    |          __typename
		    |          fieldName
		    |          messages
		    |        }
		    |      }
		    |    }
		    |  }
		    |}
		""".trimMargin()
		)
		
		// The name matches the operation name declared in QUERY_DOCUMENT.
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "RemindersSettingsMutation"
		}
	}
	
}
