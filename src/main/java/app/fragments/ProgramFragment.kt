/*
 * Maps one Program object from a GraphQL response to an immutable Kotlin value and back, using
 * Apollo's reader and writer interfaces. The companion's invoke walks a shared fields table in
 * index order. It reads scalars and enums directly and hands nested lists and objects to the
 * nested types Tag, Instructor, Filter, LengthWeeks and Equipment. Each of those reads its
 * __typename and then delegates to a Fragments holder that parses a named fragment from the same
 * reader. marshaller reverses the path, writing every field at the same index so the read and
 * write sides stay aligned. Required fields are asserted with !!, so one missing value fails the
 * whole read.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import app.exercise.HealthRestriction
import app.exercise.WorkoutDifficulty
import app.exercise.WorkoutType

/**
 * Immutable snapshot of a program. Non-null properties correspond to entries declared non-optional
 * in the fields table, and nullable ones to entries marked optional, so changing one side means
 * changing the other.
 */
data class ProgramFragment(

    val __typename: String,
    val id: Int,
    val name: String,
    val description: String,
    val imageV2: String,
    val type: WorkoutType?,
    val difficulty: WorkoutDifficulty?,
    val tags: List<Tag?>?,
    val instructors: List<Instructor?>?,
    val filters: List<Filter?>?,
    val minDaysPerWeek: Int,
    val maxDaysPerWeek: Int,
    val lengthWeeks: LengthWeeks,
    val averageDuration: Int?,
    val maxDurationSeconds: Int,
    val restrictions: HealthRestriction?,
    val equipment: List<Equipment?>?
) {

    companion object {
        // Response fields, indexed in the same order as they are read and written.
        private val fields: kotlin.Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("description", "description", null, false, null),
                ResponseField.forString("imageV2", "imageV2", null, false, null),
                ResponseField.forEnum("type", "type", null, true, null),
                ResponseField.forEnum("difficulty", "difficulty", null, true, null),
                ResponseField.forList("tags", "tags", null, true, null),
                ResponseField.forList("instructors", "instructors", null, true, null),
                ResponseField.forList("filters", "filters", null, true, null),
                ResponseField.forInt("minDaysPerWeek", "minDaysPerWeek", null, false, null),
                ResponseField.forInt("maxDaysPerWeek", "maxDaysPerWeek", null, false, null),
                ResponseField.forObject("lengthWeeks", "lengthWeeks", null, false, null),
                ResponseField.forInt("averageDuration", "averageDuration", null, true, null),
                ResponseField.forInt("maxDurationSeconds", "maxDurationSeconds", null, false, null),
                ResponseField.forEnum("restrictions", "restrictions", null, true, null),
                ResponseField.forList("equipment", "equipment", null, true, null))

        /**
         * GraphQL text of the selection this class parses. It lists the same seventeen fields in
         * the same order as the fields array. Each nested selection asks for __typename plus a
         * named fragment spread, which is exactly what the nested wrapper types and their
         * Fragments holders read.
         */
        private val FRAGMENT_DEFINITION: String = "fragment ProgramFragment on Program {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  description\n" +
                "  imageV2\n" +
                "  type\n" +
                "  difficulty\n" +
                "  tags {\n" +
                "    __typename\n" +
                "    ...TagFragment\n" +
                "  }\n" +
                "  instructors {\n" +
                "    __typename\n" +
                "    ...InstructorsFragment\n" +
                "  }\n" +
                "  filters {\n" +
                "    __typename\n" +
                "    ...FilterFragment\n" +
                "  }\n" +
                "  minDaysPerWeek\n" +
                "  maxDaysPerWeek\n" +
                "  lengthWeeks {\n" +
                "    __typename\n" +
                "    ...LengthWeeksFragment\n" +
                "  }\n" +
                "  averageDuration\n" +
                "  maxDurationSeconds\n" +
                "  restrictions\n" +
                "  equipment {\n" +
                "    __typename\n" +
                "    ...EquipmentFragment\n" +
                "  }\n" +
                "}"

        /**
         * Builds a ProgramFragment from a reader positioned on a Program object. Each read uses
         * fields[i] with an index fixed to the table, so reordering the table without updating
         * these indexes would read values under the wrong response names.
         */
        operator fun invoke(reader: ResponseReader): ProgramFragment {
            // Required scalar: readString returns null when the value is absent or null, and !!
            // turns that into a NullPointerException that aborts the entire parse rather than
            // producing a partial object.
            val __typename: kotlin.String = reader.readString(fields[0])!!
            val id: kotlin.Int = reader.readInt(fields[1])!!
            val name: kotlin.String = reader.readString(fields[2])!!
            val description: kotlin.String = reader.readString(fields[3])!!
            val imageV2: kotlin.String = reader.readString(fields[4])!!
            // Enums arrive as strings and are converted only after the safe call, so a null or
            // missing type yields null without calling fromRawValue; restrictions follows the same
            // pattern.
            val type: WorkoutType? = reader.readString(fields[5])
                ?.let { WorkoutType.fromRawValue(it) }
            // difficulty is converted with safeValueOf, not fromRawValue as type and restrictions
            // are, so the two enum paths are not interchangeable when editing.
            val difficulty: WorkoutDifficulty? = reader.readString(fields[6])
                ?.let { WorkoutDifficulty.safeValueOf(it) }
            // Both the list and its items may be null: readList yields null for a null list, and
            // each element is read as a nested object and passed, with that element's own reader,
            // to the Tag invoke operator.
            val tags: List<Tag?>? = reader.readList(fields[7]) { listItemReader ->
                        listItemReader.readObject {
                                    Tag(it)
                                }
                    }
            val instructors: List<Instructor?>? = reader.readList(fields[8]) { listItemReader ->
                        listItemReader.readObject {
                                    Instructor(it)
                                }
                    }
            val filters: List<Filter?>? = reader.readList(fields[9]) { listItemReader ->
                        listItemReader.readObject {
                                    Filter(it)
                                }
                    }
            // The day bounds are stored exactly as received; for example, minDaysPerWeek 3 and
            // maxDaysPerWeek 5 become 3 and 5 with no range comparison between them.
            val minDaysPerWeek: kotlin.Int = reader.readInt(fields[10])!!
            val maxDaysPerWeek: kotlin.Int = reader.readInt(fields[11])!!
            // lengthWeeks is the only required nested object: readObject passes a reader scoped to
            // that object into LengthWeeks, and a null result is rejected by !!.
            val lengthWeeks: LengthWeeks = reader.readObject(fields[12]) {
                            LengthWeeks(it)
                        }!!
            // averageDuration is the only optional integer and stays null when absent, while
            // maxDurationSeconds next to it is required.
            val averageDuration: kotlin.Int? = reader.readInt(fields[13])
            val maxDurationSeconds: kotlin.Int = reader.readInt(fields[14])!!
            val restrictions: HealthRestriction? = reader.readString(fields[15])
                ?.let { HealthRestriction.fromRawValue(it) }
            val equipment: List<Equipment?>? = reader.readList(fields[16]) { listItemReader ->
                        listItemReader.readObject {
                                    Equipment(it)
                                }
                    }
            // Named arguments keep the mapping explicit, because several adjacent parameters share
            // a type, such as name, description and imageV2. Positional order would let a slip
            // swap them without a compile error.
            return ProgramFragment(__typename = __typename,id = id,name = name,
                    description = description,imageV2 = imageV2,type = type,
                    difficulty = difficulty,tags = tags,instructors = instructors,
                    filters = filters,minDaysPerWeek = minDaysPerWeek,
                    maxDaysPerWeek = maxDaysPerWeek,lengthWeeks = lengthWeeks,
                    averageDuration = averageDuration,maxDurationSeconds =
                    maxDurationSeconds,restrictions = restrictions,equipment =
                    equipment)
        }

    }

    /**
     * Returns a marshaller that writes this instance back through a ResponseWriter. It writes
     * field by field in the same index order invoke reads, so the output uses the same response
     * names as the parsed input.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // __typename is written first, matching the position it was read from.
                writer.writeString(ProgramFragment.fields[0], __typename)
                writer.writeInt(ProgramFragment.fields[1], id)
                writer.writeString(ProgramFragment.fields[2], name)
                writer.writeString(ProgramFragment.fields[3], description)
                writer.writeString(ProgramFragment.fields[4], imageV2)
                // Enums are written as their rawValue strings. A null enum writes a null string,
                // which fields[5], fields[6] and fields[15] permit as optional.
                writer.writeString(ProgramFragment.fields[5], type?.rawValue)
                writer.writeString(ProgramFragment.fields[6], difficulty?.rawValue)
                // The lambda receives the list back as a parameter. list?.forEach writes no items
                // for a null list, and a null element leads to writeObject(null) rather than being
                // skipped.
                writer.writeList(ProgramFragment.fields[7], tags) {
                        list: List<Tag?>?, listItemWriter ->
                    list?.forEach {
                        listItemWriter.writeObject(it?.marshaller())
                    }
                }
                writer.writeList(ProgramFragment.fields[8], instructors) {
                        list: List<Instructor?>?, listItemWriter ->
                    list?.forEach {
                        listItemWriter.writeObject(it?.marshaller())
                    }
                }
                writer.writeList(ProgramFragment.fields[9], filters) {
                        list: List<Filter?>?, listItemWriter ->
                    list?.forEach {
                        listItemWriter.writeObject(it?.marshaller())
                    }
                }
                writer.writeInt(ProgramFragment.fields[10], minDaysPerWeek)
                writer.writeInt(ProgramFragment.fields[11], maxDaysPerWeek)
                // lengthWeeks is non-null by type, so its marshaller is called directly, without a
                // safe call.
                writer.writeObject(ProgramFragment.fields[12], lengthWeeks.marshaller())
                // averageDuration may be null and is passed unchanged to writeInt.
                writer.writeInt(ProgramFragment.fields[13], averageDuration)
                writer.writeInt(ProgramFragment.fields[14], maxDurationSeconds)
                writer.writeString(ProgramFragment.fields[15], restrictions?.rawValue)
                writer.writeList(ProgramFragment.fields[16], equipment) {
                        list: List<Equipment?>?, listItemWriter ->
                    list?.forEach {
                        listItemWriter.writeObject(it?.marshaller())
                    }
                }
            }
        }
    }

    /**
     * Wrapper for one element of tags: its own __typename plus the TagFragment data, which the
     * response carries on the same object rather than in a nested child.
     */
    data class Tag(

        val __typename: String,
        val fragments: Fragments
    ) {

        companion object {
            private val fields: kotlin.Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * Reads __typename with fields[0], then passes the same reader to Fragments, so the
             * fragment's fields are parsed from the same object level as the type name.
             */
            operator fun invoke(reader: ResponseReader): Tag {
                val __typename: kotlin.String = reader.readString(fields[0])!!
                val fragments: Fragments = Fragments(reader)
                return Tag(__typename = __typename,fragments = fragments)
            }
        }

        /**
         * Writes __typename and then lets the fragment marshaller write into the same writer. The
         * fragment's fields therefore land beside __typename, just as they were read.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(ProgramFragment.Tag.fields[0],
                            __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        /**
         * Holds the TagFragment parsed from the wrapper's reader; the wrapper exposes the fragment
         * only through this property.
         */
        data class Fragments(

                val tagFragment: TagFragment
        ) {

            companion object {
                private val fields: kotlin.Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * readFragment uses a fragment-typed field and passes a reader to the TagFragment
                 * invoke operator. A null fragment result is turned into an exception by !!.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val tagFragment: TagFragment = reader.readFragment(fields[0]) {
                                    TagFragment(it)
                                }!!
                    return Fragments(tagFragment = tagFragment)
                }
            }

            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        // All fragment fields are written by TagFragment's own marshaller through
                        // writeFragment, so none of the fragment's field names appear in this
                        // class.
                        writer.writeFragment(tagFragment.marshaller())
                    }
                }
            }
        }
    }

    /**
     * Same layout as Tag, used for elements of instructors: a type name plus an
     * InstructorsFragment read from the same object.
     */
    data class Instructor(

        val __typename: String,
        val fragments: Fragments
    ) {

        companion object {
            private val fields: kotlin.Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * Same read order as Tag: __typename first, then the fragment from the same reader.
             */
            operator fun invoke(reader: ResponseReader): Instructor {
                val __typename: kotlin.String = reader.readString(fields[0])!!
                val fragments: Fragments = Fragments(reader)
                return Instructor(__typename = __typename,fragments = fragments)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(ProgramFragment.Instructor.fields[0],
                            __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        data class Fragments(

                val instructorsFragment: InstructorsFragment
        ) {

            companion object {
                private val fields: kotlin.Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * The fragment is built through InstructorsFragment's invoke operator, and a null
                 * result makes !! fail the parse of this instructor.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val instructorsFragment: InstructorsFragment = reader.readFragment(fields[0])
                                    {
                                        InstructorsFragment(it)
                                    }!!
                    return Fragments(instructorsFragment = instructorsFragment)
                }
            }

            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(instructorsFragment.marshaller())
                    }
                }
            }
        }
    }

    /**
     * Same layout for elements of filters, with FilterFragment as the fragment type.
     */
    data class Filter(

        val __typename: String,
        val fragments: Fragments
    ) {

        companion object {
            private val fields: kotlin.Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * __typename first, then Fragments from the same reader, as in the other wrappers.
             */
            operator fun invoke(reader: ResponseReader): Filter {
                val __typename: kotlin.String = reader.readString(fields[0])!!
                val fragments: Fragments = Fragments(reader)
                return Filter(__typename = __typename,fragments = fragments)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(ProgramFragment.Filter.fields[0], __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        data class Fragments(

                val filterFragment: FilterFragment
        ) {

            companion object {
                private val fields: kotlin.Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null))

                operator fun invoke(reader: ResponseReader):
                        Fragments {
                    // Unlike Tag and Instructor, the fragment is built with FilterFragment.map
                    // rather than an invoke operator; the null check with !! is the same.
                    val filterFragment: FilterFragment = reader.readFragment(fields[0])
                                    {
                                        FilterFragment.map(it)
                                    }!!
                    return Fragments(filterFragment = filterFragment)
                }
            }

            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(filterFragment.marshaller())
                    }
                }
            }
        }
    }

    /**
     * Wrapper for the single required lengthWeeks object, with the same type-name-plus-fragment
     * layout as the list elements.
     */
    data class LengthWeeks(

        val __typename: String,
        val fragments: Fragments
    ) {

        companion object {
            private val fields: kotlin.Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * Parses __typename and the LengthWeeksFragment from the reader that ProgramFragment
             * scoped to the lengthWeeks object.
             */
            operator fun invoke(reader: ResponseReader): LengthWeeks {
                val __typename: kotlin.String = reader.readString(fields[0])!!
                val fragments: Fragments = Fragments(reader)
                return LengthWeeks(__typename = __typename,fragments = fragments)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(ProgramFragment.LengthWeeks.fields[0],
                            __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        data class Fragments(

                val lengthWeeksFragment: LengthWeeksFragment
        ) {

            companion object {
                private val fields: kotlin.Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null))

                operator fun invoke(reader: ResponseReader):
                        Fragments {
                    // Built with LengthWeeksFragment.map. A null result throws, which in turn
                    // fails the required lengthWeeks read in ProgramFragment.
                    val lengthWeeksFragment: LengthWeeksFragment =
                        reader.readFragment(fields[0]) {
                                LengthWeeksFragment.map(it)
                            }!!
                    return Fragments(lengthWeeksFragment =
                            lengthWeeksFragment)
                }
            }

            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(lengthWeeksFragment.marshaller())
                    }
                }
            }
        }
    }

    /**
     * Wrapper for elements of equipment, with an EquipmentFragment parsed from the same object as
     * its __typename.
     */
    data class Equipment(

        val __typename: String,
        val fragments: Fragments
    ) {

        companion object {
            private val fields: kotlin.Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * Same two-step read as the other wrappers: type name, then the fragment holder on the
             * same reader.
             */
            operator fun invoke(reader: ResponseReader): Equipment {
                val __typename: kotlin.String = reader.readString(fields[0])!!
                val fragments: Fragments = Fragments(reader)
                return Equipment(__typename = __typename,fragments = fragments)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(ProgramFragment.Equipment.fields[0],
                            __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        data class Fragments(

                val equipmentFragment: EquipmentFragment) {

            companion object {
                private val fields: kotlin.Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null))

                operator fun invoke(reader: ResponseReader):
                        Fragments {
                    // EquipmentFragment.map builds the fragment, and !! rejects a null result, as
                    // in the other holders.
                    val equipmentFragment: EquipmentFragment =
                        reader.readFragment(fields[0]) {
                                EquipmentFragment.map(it)
                            }!!
                    return Fragments(equipmentFragment =
                            equipmentFragment)
                }
            }

            /**
             * Mirrors the read: everything in an equipment element beyond __typename is written by
             * EquipmentFragment's own marshaller.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(equipmentFragment.marshaller())
                    }
                }
            }
        }
    }
}
