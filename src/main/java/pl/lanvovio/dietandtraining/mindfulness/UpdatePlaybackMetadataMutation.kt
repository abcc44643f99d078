/*
 * Builds and decodes one GraphQL mutation that reports a scene's playback position and whether
 * playback finished. The outer class holds the three variables and supplies the query text, name
 * and id. It hands request building to OperationRequestBodyComposer and response parsing to
 * SimpleOperationResponseParser. A reply is read top-down: DataFieldMapper calls Data.parser,
 * which calls the SolraVik, Scene and UpdateScenePlaybackMetadata parsers in turn, each indexing
 * its own companion fields array. Each model's marshaller walks the same tree back out through a
 * ResponseWriter.
 */
package pl.lanvovio.dietandtraining.mindfulness

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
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
import okio.Buffer

/**
 * sceneId defaults to Input.absent(), so an instance built without it leaves sceneId out of the
 * request entirely rather than sending null. The other two variables are non-null and are always
 * sent. As a data class, two instances with equal variables compare equal.
 */
data class UpdatePlaybackMetadataMutation(val sceneId: Input<Int?> = Input.absent(), val lastPlaybackPosition: Int, val isPlaybackCompleted: Boolean) : Mutation<UpdatePlaybackMetadataMutation.Data, UpdatePlaybackMetadataMutation.Data, Operation.Variables> {
  companion object {
    const val OPERATION_ID: String =
        "d990c8fdca52681764ea978ae6ba8025d1156b53a0b66cb7817bde523d145ffb"

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdatePlaybackMetadata"
    }

    /**
     * Each dollar sign is written as ${'$'} so Kotlin does not read it as a string template.
     * trimMargin strips everything up to each leading pipe, and the minifier runs once when the
     * companion is initialised. Every level selects only __typename, so the reply carries object
     * shapes and no other payload.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
      |mutation UpdatePlaybackMetadata(${'$'}sceneId: Int, ${'$'}lastPlaybackPosition: Int!, ${'$'}isPlaybackCompleted: Boolean!) {
      |  solraVik {
      |    __typename
      |    scene(sceneId: ${'$'}sceneId) {
      |      __typename
      |      updateScenePlaybackMetadata(lastPlaybackPosition: ${'$'}lastPlaybackPosition, isPlaybackCompleted: ${'$'}isPlaybackCompleted) {
      |        __typename
      |      }
      |    }
      |  }
      |}
    """.trimMargin())
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the default body carries the
   * full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer and defers to the BufferedSource overload, so both
   * entry points share one parsing path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT; the mutation uses only
   * built-in Int, Boolean and String scalars.
   */
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * The raw data type and the wrapped result type are the same class, so the value passes through
   * unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataFieldMapper()

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // An absent sceneId adds no key at all, while a defined Input holding null still adds the
      // key with a null value, which the server sees as an explicit null.
      if (sceneId.defined) {
        result["sceneId"] = sceneId.value
      }
      result["lastPlaybackPosition"] = lastPlaybackPosition
      result["isPlaybackCompleted"] = isPlaybackCompleted
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return VariablesMarshaller(this@UpdatePlaybackMetadataMutation)
    }
  }

  override fun variables(): Operation.Variables = variables

  data class Data(
    val solraVik: SolraVik?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Writes the nested object only when present. A null solraVik passes null
        // instead of a marshaller.
        writer.writeObject(fields[0], solraVik?.marshaller())
      }
    }

    override fun toString(): String =
        "Data(solraVik=${this@Data.solraVik})"

    companion object {
      /**
       * The nullable flag true lets the reader and writer accept a null or missing solraVik.
       */
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forObject("solraVik", "solraVik", null, true,
          null)
      )

      val parser: DataParser = DataParser()

      class DataParser {
        fun read(reader: ResponseReader): Data {
          // The nested parser runs only for a non-null object. A null value yields a null
          // solraVik.
          val solraVik = reader.readObject(fields[0]) { reader ->
            SolraVik.parser.read(reader)
          }
          return Data(solraVik = solraVik)
        }
      }
    }
  }

  data class SolraVik(
    val __typename: String,
    val scene: Scene?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Positions 0 and 1 must match the order of the companion fields array; swapping entries
        // there would write values under the wrong names.
        writer.writeString(fields[0], __typename)
        writer.writeObject(fields[1], scene?.marshaller())
      }
    }

    override fun toString(): String =
        "SolraVik(__typename=${this@SolraVik.__typename}, scene=${this@SolraVik.scene})"

    companion object {
      /**
       * The arguments map binds the scene field's sceneId argument to the sceneId variable, so the
       * argument is resolved from this operation's variables rather than a literal.
       */
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("scene", "scene", mapOf<String, Any>(
          "sceneId" to mapOf(
          "kind" to "Variable",
          "variableName" to "sceneId"
          )
          ), true, null)
      )

      val parser: SolraVikParser = SolraVikParser()

      class SolraVikParser {
        fun read(reader: ResponseReader): SolraVik {
          // The !! throws a NullPointerException if the reply has no __typename here; the field is
          // declared non-nullable, so a reply matching the schema always carries it.
          val __typename = reader.readString(fields[0])!!
          // A null scene, for example when no scene matches the given id, leaves scene null
          // instead of running the nested parser.
          val scene = reader.readObject(fields[1]) { reader ->
            Scene.parser.read(reader)
          }
          return SolraVik(__typename = __typename, scene = scene)
        }
      }
    }
  }

  data class Scene(
    val __typename: String,
    val updateScenePlaybackMetadata: UpdateScenePlaybackMetadata?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(fields[0], __typename)
        writer.writeObject(fields[1], updateScenePlaybackMetadata?.marshaller())
      }
    }

    override fun toString(): String =
        "Scene(__typename=${this@Scene.__typename}, updateScenePlaybackMetadata=${this@Scene.updateScenePlaybackMetadata})"

    companion object {
      /**
       * Both arguments of updateScenePlaybackMetadata are bound to variables of the same name,
       * mirroring the query document.
       */
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("updateScenePlaybackMetadata",
          "updateScenePlaybackMetadata", mapOf<String, Any>(
          "lastPlaybackPosition" to mapOf(
          "kind" to "Variable",
          "variableName" to "lastPlaybackPosition"
          ),
          "isPlaybackCompleted" to mapOf(
          "kind" to "Variable",
          "variableName" to "isPlaybackCompleted"
          )
          ), true, null)
      )

      val parser: SceneParser = SceneParser()

      class SceneParser {
        fun read(reader: ResponseReader): Scene {
          val __typename = reader.readString(fields[0])!!
          // A null result object is kept as null, so callers must check
          // updateScenePlaybackMetadata before treating the update as applied.
          val updateScenePlaybackMetadata = reader.readObject(fields[1]) { reader ->
            UpdateScenePlaybackMetadata.parser.read(reader)
          }
          return Scene(__typename = __typename, updateScenePlaybackMetadata = updateScenePlaybackMetadata)
        }
      }
    }
  }

  /**
   * The default __typename only applies when code builds this object directly; the parser always
   * passes the value read from the reply.
   */
  data class UpdateScenePlaybackMetadata(
    val __typename: String = "BasicMutationType"
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(fields[0], __typename)
      }
    }

    override fun toString(): String =
        "UpdateScenePlaybackMetadata(__typename=${this@UpdateScenePlaybackMetadata.__typename})"

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      val parser: UpdateScenePlaybackMetadataParser = UpdateScenePlaybackMetadataParser()

      class UpdateScenePlaybackMetadataParser {
        fun read(reader: ResponseReader): UpdateScenePlaybackMetadata {
          // The parsed __typename replaces the constructor default, so a reply naming another type
          // is kept as sent.
          val __typename = reader.readString(fields[0])!!
          return UpdateScenePlaybackMetadata(__typename = __typename)
        }
      }
    }
  }

  /**
   * Bridges Apollo's mapper interface to Data.parser, which is the sole route from the response
   * reader into the model tree.
   */
  private class DataFieldMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.parser.read(responseReader)
  }

  /**
   * Writes the same variables under the same rule as valueMap, so the two views of the variables
   * stay consistent; any new variable must be added in both places.
   */
  private class VariablesMarshaller(private val mutation: UpdatePlaybackMetadataMutation) :
      InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // When sceneId is defined but holds null, writeInt is called with null, writing an explicit
      // null instead of skipping the key.
      if (mutation.sceneId.defined) {
        writer.writeInt("sceneId", mutation.sceneId.value)
      }
      writer.writeInt("lastPlaybackPosition", mutation.lastPlaybackPosition)
      writer.writeBoolean("isPlaybackCompleted", mutation.isPlaybackCompleted)
    }
  }
}
