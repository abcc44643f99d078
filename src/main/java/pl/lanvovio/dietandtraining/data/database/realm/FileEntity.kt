package pl.lanvovio.dietandtraining.data.database.realm

import io.realm.RealmObject
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

open class FileEntity : RealmObject() {

    var id: String? = null

    var url: String? = null

    var localPath: String? = null

    var status: String? = null

    /**
     * Every new file starts as INITIALIZED. The status values are the string constants below.
     */
    init {
        status = INITIALIZED
    }

    /**
     * With SOURCE retention, this marker is dropped at compile time and checks nothing at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class FileStatus

    companion object {
        const val INITIALIZED = "initialized"
        const val DOWNLOADING = "downloading"
        const val COMPLETED = "completed"
        const val FAILED = "failed"
    }
}
