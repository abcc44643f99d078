/*
 * Holds the latest download status and streams each published status to observers. Producers call
 * publish, consumers subscribe to statusSubject, and the companion factory builds success, failure
 * and in-progress values.
 */
package download

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class DownloadStatusHolder {

    /**
     * A BehaviorSubject replays the most recent status to each new subscriber, so a late observer
     * still sees the current state.
     */
    private val subject = BehaviorSubject.create<DownloadStatus>()
    val statusSubject: Observable<DownloadStatus>
        get() = subject

    fun publish(status: DownloadStatus) {
        subject.onNext(status)
    }

    class DownloadStatus(
        val id: Int?,
        val date: String?,
        val progress: Float,
        val isEnd: Boolean,
        val isSuccess: Boolean
    ) {
        companion object DownloadStatusFactory {
            fun success(id: Int?, date: String?): DownloadStatus {
                // Success always reports full progress of 100 and marks the end.
                return DownloadStatus(id, date, 100F,
                    isEnd = true,
                    isSuccess = true
                )
            }

            fun failure(id: Int?, date: String?, progress: Float): DownloadStatus {
                return DownloadStatus(id, date, 0F,
                    isEnd = true,
                    isSuccess = false
                )
            }

            fun inProgress(id: Int?, date: String?, progress: Float): DownloadStatus {
                return DownloadStatus(id, date, progress,
                    isEnd = false,
                    isSuccess = false
                )
            }
        }
    }
}
