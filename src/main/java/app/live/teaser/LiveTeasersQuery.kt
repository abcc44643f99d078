/*
 * Defines a GraphQL query that takes no variables and reads the nested selection me → live →
 * stream, including each stream's category and equipment, into a tree of immutable classes: Data
 * holds Me, Me holds Live, Live holds a list of Stream, and each Stream holds an optional Category
 * and a list of Equipment. Parsing goes from parse through SimpleOperationResponseParser into
 * responseFieldMapper, then down through each class's fromResponse, which reads values in the
 * order of its companion's fields array and hands nested objects to the child's fromResponse. Each
 * marshaller walks the same tree back out using the same arrays, so a class's fields array, reader
 * and writer must keep matching indices.
 */
package app.live.teaser

import app.exercise.CustomScalarType
import app.exercise.TrainingType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Data is used as both the raw and the wrapped result type, which is why wrapData can return its
 * argument unchanged.
 */
class LiveTeasersQuery : Query<LiveTeasersQuery.Data, LiveTeasersQuery.Data, Operation.Variables> {
    /**
     * The default body sets autoPersistQueries to false and withQueryDocument to true, so the full
     * minified query text is included.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)
    /**
     * All four parse overloads end in the two-argument BufferedSource version; calls without
     * adapters use ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource): Response<LiveTeasersQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<LiveTeasersQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<LiveTeasersQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * A ByteString is copied into a fresh okio Buffer so it can be read as a BufferedSource.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<LiveTeasersQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

	companion object {
		// Minified once when the companion is initialised. Every field selected here must have a
		// matching ResponseField with the same responseName in the classes below, because the
		// readers look values up by that name.
		private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetLiveTeasers {\n" +
				"  me {\n" +
				"    __typename\n" +
				"    live {\n" +
				"      __typename\n" +
				"      stream {\n" +
				"        __typename\n" +
				"        id\n" +
				"        title\n" +
				"        type\n" +
				"        descriptionHtml\n" +
				"        imageUrl\n" +
				"        startDate\n" +
				"        advanceTime\n" +
				"        category {\n" +
				"          __typename\n" +
				"          id\n" +
				"          name\n" +
				"        }\n" +
				"        equipment {\n" +
				"          __typename\n" +
				"          id\n" +
				"          name\n" +
				"          thumbnail\n" +
				"          icon\n" +
				"        }\n" +
				"        hasAccess\n" +
				"      }\n" +
				"    }\n" +
				"  }\n" +
				"}")

		// Single shared instance returned by name(); the string must match the operation name
		// inside QUERY_DOCUMENT.
		private val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String {
				return "GetLiveTeasers"
			}
		}
	}

	override fun operationId(): String {
		return "d5270e5424668207c5dc4b730502ed014b1e477e07eed8763c5a38a75c21f699"
	}

	override fun queryDocument(): String {
		return QUERY_DOCUMENT
	}

	/**
	 * The query declares no variables, so the shared empty instance is returned instead of
	 * building one.
	 */
	override fun variables(): Operation.Variables {
		return Operation.EMPTY_VARIABLES
	}

	override fun wrapData(data: Data?): Data? {
		return data
	}

	/**
	 * Builds a new mapper on each call; the mapper starts reading at the root Data object.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return ResponseFieldMapper {
			Data.fromResponse(it)
		}
	}

	override fun name(): OperationName {
		return OPERATION_NAME
	}

	/**
	 * Passes the flags straight to the composer, with this query supplying the document, name and
	 * empty variables.
	 */
	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString {
		return OperationRequestBodyComposer.compose(
			operation = this,
			autoPersistQueries = autoPersistQueries,
			withQueryDocument = withQueryDocument,
			scalarTypeAdapters = scalarTypeAdapters
		)
	}

	/**
	 * Holds the top-level me object; live is null when the response has no live value.
	 */
	class Me(
		val __typename: String,
		val live: Live?
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(fields[0], __typename)
				// When live is null, writeObject gets a null marshaller and the field is written
				// as null instead of throwing.
				writer.writeObject(fields[1], live?.marshaller())
			}
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}

			if (other !is Me) {
				return false
			}

			if (this.__typename != other.__typename) return false
			if (this.live != other.live) return false

			return true
		}

		/**
		 * Null live adds 0, so for __typename "A" (hashCode 65) and no live the result is 65 * 31
		 * = 2015.
		 */
		override fun hashCode(): Int =
			this.__typename.hashCode() * 31 +
					(this.live?.hashCode() ?: 0)

		override fun toString(): String {
			return "Me(__typename=${__typename}, live=$live)"
		}

		companion object MeCompanion {
			/**
			 * Index 0 is the required __typename and index 1 is the optional live object;
			 * marshaller and fromResponse refer to these by position.
			 */
			private val fields = arrayOf(
				ResponseField.forString(
					responseName = "__typename",
					fieldName = "__typename",
					arguments = null,
					optional = false,
					conditions = null
				),
				ResponseField.forObject(
					responseName = "live",
					fieldName = "live",
					arguments = null,
					optional = true,
					conditions = null
				)
			)

			fun fromResponse(reader: ResponseReader): Me = reader.run {
				// __typename is required, so a missing value throws a NullPointerException here
				// instead of building a partial Me.
				val typename = readString(fields[0])!!
				// readObject runs the block only when the field holds an object, so a null live in
				// the response leaves live null without calling Live.fromResponse.
				val live = readObject(fields[1]) {
					Live.fromResponse(it)
				}

				Me(
					__typename = typename,
					live = live
				)
			}
		}
	}

	/**
	 * Holds a nullable list of streams in which each item may also be null.
	 */
	class Live(
		val __typename: String,
		val stream: List<Stream?>?
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(fields[0], __typename)
				// A null list is handed to writeList as-is, and the lambda's safe call skips
				// iteration; null items inside the list are written as null objects, so list
				// length and positions are preserved.
				writer.writeList(fields[1], stream) { value, listItemWriter ->
					value?.forEach { item ->
						listItemWriter.writeObject(item?.marshaller())
					}
				}
			}
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}

			if (other !is Live) {
				return false
			}

			if (this.__typename != other.__typename) return false
			if (this.stream != other.stream) return false

			return true
		}

		/**
		 * Uses List.hashCode for stream, so two Live objects with equal stream lists in the same
		 * order hash the same.
		 */
		override fun hashCode(): Int =
			this.__typename.hashCode() * 31 +
					(this.stream?.hashCode() ?: 0)

		override fun toString(): String {
			return "Live(__typename=${__typename}, stream=$stream)"
		}

		companion object LiveCompanion {
			private val fields = arrayOf(
				ResponseField.forString(
					responseName = "__typename",
					fieldName = "__typename",
					arguments = null,
					optional = false,
					conditions = null
				),
				ResponseField.forList(
					responseName = "stream",
					fieldName = "stream",
					arguments = null,
					optional = true,
					conditions = null
				)
			)

			fun fromResponse(reader: ResponseReader): Live = reader.run {
				val typename = readString(fields[0])!!
				// Each list item is read as an object and parsed by Stream.fromResponse; the
				// declared List<Stream?> type lets null items stay in place.
				val stream = readList(fields[1]) { listItemReader ->
					listItemReader.readObject {
						Stream.fromResponse(it)
					}
				}

				Live(
					__typename = typename,
					stream = stream
				)
			}
		}
	}

	/**
	 * Holds one stream entry. Only descriptionHtml, category and equipment may be null; all other
	 * properties are required by the reader and throw there if absent.
	 */
	class Stream(
		val __typename: String,
		val id: Int,
		val title: String,
		val type: TrainingType,
		val descriptionHtml: String?,
		val imageUrl: String,
		val startDate: DateWrapper,
		val advanceTime: Int,
		val category: Category?,
		val equipment: List<Equipment?>?,
		val hasAccess: Boolean
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(fields[0], __typename)
				writer.writeInt(fields[1], id)
				writer.writeString(fields[2], title)
				// The enum goes out as its rawValue string, the same form
				// TrainingType.fromRawValue takes when reading.
				writer.writeString(fields[3], type.rawValue)
				writer.writeString(fields[4], descriptionHtml)
				writer.writeString(fields[5], imageUrl)
				// The cast is needed because writeCustom takes a CustomTypeField. Index 6 is built
				// with forCustomType, so moving entries in the fields array would make this cast,
				// and the matching one in fromResponse, fail at runtime.
				writer.writeCustom(fields[6] as ResponseField.CustomTypeField, startDate)
				writer.writeInt(fields[7], advanceTime)
				writer.writeObject(fields[8], category?.marshaller())
				// Written the same way as Live's stream list: a null list stays null and null
				// items are kept in their positions.
				writer.writeList(fields[9], equipment) { value, listItemWriter ->
					value?.forEach { item ->
						listItemWriter.writeObject(item?.marshaller())
					}
				}
				writer.writeBoolean(fields[10], hasAccess)
			}
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}

			if (other !is Stream) {
				return false
			}

			if (this.__typename != other.__typename) return false
			if (this.id != other.id) return false
			if (this.title != other.title) return false
			if (this.type != other.type) return false
			if (this.descriptionHtml != other.descriptionHtml) return false
			if (this.imageUrl != other.imageUrl) return false
			if (this.startDate != other.startDate) return false
			if (this.advanceTime != other.advanceTime) return false
			if (this.category != other.category) return false
			if (this.equipment != other.equipment) return false
			if (this.hasAccess != other.hasAccess) return false

			return true
		}

		/**
		 * Folds each property into the hash, multiplying by 31 at every step. Nullable properties
		 * add 0 when null, and hasAccess adds 1 for true and 0 for false.
		 */
		override fun hashCode(): Int =
			((((((((((this.__typename.hashCode() * 31
					+ this.id.hashCode()) * 31
					+ this.title.hashCode()) * 31
					+ this.type.hashCode()) * 31
					+ (this.descriptionHtml?.hashCode() ?: 0)) * 31
					+ this.imageUrl.hashCode()) * 31
					+ this.startDate.hashCode()) * 31
					+ this.advanceTime.hashCode()) * 31
					+ (this.category?.hashCode() ?: 0)) * 31
					+ (this.equipment?.hashCode() ?: 0)) * 31
					+ (if (this.hasAccess) 1 else 0))

		override fun toString(): String {
			return "Stream(__typename=${__typename}, id=$id, title=$title, type=$type, descriptionHtml=$descriptionHtml, imageUrl=$imageUrl, startDate=$startDate, advanceTime=$advanceTime, category=$category, equipment=$equipment, hasAccess=$hasAccess)"
		}

		companion object StreamCompanion {
			/**
			 * Eleven entries, indexed 0 to 10 in constructor order; marshaller and fromResponse
			 * both rely on this exact order.
			 */
			private val fields = arrayOf(
				ResponseField.forString(
					responseName = "__typename",
					fieldName = "__typename",
					arguments = null,
					optional = false,
					conditions = null
				),
				ResponseField.forInt(
					responseName = "id",
					fieldName = "id",
					arguments = null,
					optional = false,
					conditions = null
				),
				ResponseField.forString(
					responseName = "title",
					fieldName = "title",
					arguments = null,
					optional = false,
					conditions = null
				),
				ResponseField.forEnum(
					responseName = "type",
					fieldName = "type",
					arguments = null,
					optional = false,
					conditions = null
				),
				ResponseField.forString(
					responseName = "descriptionHtml",
					fieldName = "descriptionHtml",
					arguments = null,
					optional = true,
					conditions = null
				),
				ResponseField.forString(
					responseName = "imageUrl",
					fieldName = "imageUrl",
					arguments = null,
					optional = false,
					conditions = null
				),
				ResponseField.forCustomType(
					responseName = "startDate",
					fieldName = "startDate",
					arguments = null,
					optional = false,
					scalarType = CustomScalarType.DATETIME,
					conditions = null
				),
				ResponseField.forInt(
					responseName = "advanceTime",
					fieldName = "advanceTime",
					arguments = null,
					optional = false,
					conditions = null
				),
				ResponseField.forObject(
					responseName = "category",
					fieldName = "category",
					arguments = null,
					optional = true,
					conditions = null
				),
				ResponseField.forList(
					responseName = "equipment",
					fieldName = "equipment",
					arguments = null,
					optional = true,
					conditions = null
				),
				ResponseField.forBoolean(
					responseName = "hasAccess",
					fieldName = "hasAccess",
					arguments = null,
					optional = false,
					conditions = null
				)
			)

			fun fromResponse(reader: ResponseReader): Stream = reader.run {
				// Each !! turns a missing required value into a NullPointerException, so one bad
				// stream aborts parsing of the whole response.
				val typename = readString(fields[0])!!
				val id = readInt(fields[1])!!
				val title = readString(fields[2])!!
				// The enum arrives as a string and is converted with TrainingType.fromRawValue.
				val type = TrainingType.fromRawValue(readString(fields[3])!!)
				// The only optional scalar here, so it is read without !!.
				val descriptionHtml = readString(fields[4])
				val imageUrl = readString(fields[5])!!
				// Converted through the adapter for CustomScalarType.DATETIME found in the
				// ScalarTypeAdapters passed to parse.
				val startDate = readCustomType<DateWrapper>(fields[6] as ResponseField.CustomTypeField)!!
				val advanceTime = readInt(fields[7])!!
				// A null or absent category leaves the property null without calling
				// Category.fromResponse.
				val category = readObject(fields[8]) {
					Category.fromResponse(it)
				}
				// Same reading pattern as Live's stream list, with each item parsed by
				// Equipment.fromResponse.
				val equipment = readList(fields[9]) { listItemReader ->
					listItemReader.readObject {
						Equipment.fromResponse(it)
					}
				}
				val hasAccess = readBoolean(fields[10])!!

				Stream(
					__typename = typename,
					id = id,
					title = title,
					type = type,
					descriptionHtml = descriptionHtml,
					imageUrl = imageUrl,
					startDate = startDate,
					advanceTime = advanceTime,
					category = category,
					equipment = equipment,
					hasAccess = hasAccess
				)
			}
		}
	}

	/**
	 * Leaf object with three required values; it has no nested objects.
	 */
	class Category(
		val __typename: String,
		val id: Int,
		val name: String
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(fields[0], __typename)
				writer.writeInt(fields[1], id)
				writer.writeString(fields[2], name)
			}
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}

			if (other !is Category) {
				return false
			}

			if (this.__typename != other.__typename) return false
			if (this.id != other.id) return false
			if (this.name != other.name) return false

			return true
		}

		/**
		 * With __typename "A" (65), id 1 and name "" (0), this gives (65 * 31 + 1) * 31 + 0 =
		 * 62496.
		 */
		override fun hashCode(): Int =
			(((this.__typename.hashCode() * 31
					+ this.id.hashCode()) * 31
					+ this.name.hashCode()))

		override fun toString(): String {
			return "Category(__typename=${__typename}, id=$id, name=$name)"
		}

		companion object CategoryCompanion {
			private val fields = arrayOf(
				ResponseField.forString(
					responseName = "__typename",
					fieldName = "__typename",
					arguments = null,
					optional = false,
					conditions = null
				),
				ResponseField.forInt(
					responseName = "id",
					fieldName = "id",
					arguments = null,
					optional = false,
					conditions = null
				),
				ResponseField.forString(
					responseName = "name",
					fieldName = "name",
					arguments = null,
					optional = false,
					conditions = null
				)
			)

			/**
			 * Reads in array order and throws on any missing value, because all three fields are
			 * required.
			 */
			fun fromResponse(reader: ResponseReader): Category = reader.run {
				val typename = readString(fields[0])!!
				val id = readInt(fields[1])!!
				val name = readString(fields[2])!!

				Category(
					__typename = typename,
					id = id,
					name = name
				)
			}
		}
	}

	/**
	 * Leaf object for one equipment item; all five values are required and none of them is
	 * nullable.
	 */
	class Equipment(
		val __typename: String,
		val id: Int,
		val name: String,
		val thumbnail: String,
		val icon: String
	) {
		/**
		 * Writes the five values in the same index order that fromResponse reads them.
		 */
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(fields[0], __typename)
				writer.writeInt(fields[1], id)
				writer.writeString(fields[2], name)
				writer.writeString(fields[3], thumbnail)
				writer.writeString(fields[4], icon)
			}
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}

			if (other !is Equipment) {
				return false
			}

			if (this.__typename != other.__typename) return false
			if (this.id != other.id) return false
			if (this.name != other.name) return false
			if (this.thumbnail != other.thumbnail) return false
			if (this.icon != other.icon) return false

			return true
		}

		/**
		 * Same 31-multiplier scheme as Category, extended over thumbnail and icon.
		 */
		override fun hashCode(): Int =
			(((((this.__typename.hashCode() * 31
					+ this.id.hashCode()) * 31
					+ this.name.hashCode()) * 31
					+ this.thumbnail.hashCode()) * 31
					+ this.icon.hashCode()))

		override fun toString(): String {
			return "Equipment(__typename=${__typename}, id=$id, name=$name, thumbnail=$thumbnail, icon=$icon)"
		}

		companion object EquipmentCompanion {
			private val fields = arrayOf(
				ResponseField.forString(
					responseName = "__typename",
					fieldName = "__typename",
					arguments = null,
					optional = false,
					conditions = null
				),
				ResponseField.forInt(
					responseName = "id",
					fieldName = "id",
					arguments = null,
					optional = false,
					conditions = null
				),
				ResponseField.forString(
					responseName = "name",
					fieldName = "name",
					arguments = null,
					optional = false,
					conditions = null
				),
				ResponseField.forString(
					responseName = "thumbnail",
					fieldName = "thumbnail",
					arguments = null,
					optional = false,
					conditions = null
				),
				ResponseField.forString(
					responseName = "icon",
					fieldName = "icon",
					arguments = null,
					optional = false,
					conditions = null
				)
			)

			/**
			 * Each !! throws on a missing value, so one incomplete equipment item aborts parsing
			 * of the whole response.
			 */
			fun fromResponse(reader: ResponseReader): Equipment = reader.run {
				val typename = readString(fields[0])!!
				val id = readInt(fields[1])!!
				val name = readString(fields[2])!!
				val thumbnail = readString(fields[3])!!
				val icon = readString(fields[4])!!

				Equipment(
					__typename = typename,
					id = id,
					name = name,
					thumbnail = thumbnail,
					icon = icon
				)
			}
		}
	}

	/**
	 * Root of the result tree and the type that responseFieldMapper produces.
	 */
	class Data(
		val me: Me?
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeObject(fields[0], me?.marshaller())
			}
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}

			if (other !is Data) {
				return false
			}

			if (this.me != other.me) return false

			return true
		}

		/**
		 * A null me hashes to 0, matching equals, which treats any two Data objects with null me
		 * as equal.
		 */
		override fun hashCode(): Int =
			this.me?.hashCode() ?: 0

		override fun toString(): String {
			return "Data(me=$me)"
		}

		companion object DataCompanion {
			private val fields = arrayOf(
				ResponseField.forObject(
					responseName = "me",
					fieldName = "me",
					arguments = null,
					optional = true,
					conditions = null
				)
			)

			/**
			 * Entry point for parsing: reads the optional me object and delegates to
			 * Me.fromResponse, which in turn reads live, streams, category and equipment.
			 */
			fun fromResponse(reader: ResponseReader): Data = reader.run {
				val me = readObject(fields[0]) {
					Me.fromResponse(it)
				}

				Data(
					me = me
				)
			}
		}
	}
}
