package app.notifications3

import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Single

/**
 * The device's push token from Firebase Cloud Messaging. Fails (as a Single error) when Firebase
 * is not set up or the token cannot be had.
 */
class MessagingTokenProvider : TextProvider {

    override fun getText(): Single<String> = Single.create { emitter ->
        try {
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { token -> emitter.onSuccess(token) }
                .addOnFailureListener { error -> emitter.tryOnError(error) }
        } catch (notInitialised: IllegalStateException) {
            emitter.tryOnError(notInitialised)
        }
    }
}
