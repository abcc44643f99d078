/*
 * Wraps Google Sign-In behind ActivityLauncher: launch builds the client from the given options,
 * createIntent returns its interactive sign-in intent, extractResult reads the ID token from the
 * returned intent, and observeEnabled emits whether a silent sign-in succeeds and then completes.
 * launch must run first, since the other methods read the client it sets.
 */
package signin.google

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import app.launch.ActivityLauncher
import com.google.android.gms.tasks.Task
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class GoogleSignInProvider(
    private val gso: GoogleSignInOptions
) : ActivityLauncher {

    /**
     * Unset until launch; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var googleSignInClient: GoogleSignInClient

    override fun launch(context: Context) {
        googleSignInClient = GoogleSignIn.getClient(context, gso)
    }

    override fun createIntent() = googleSignInClient.signInIntent

    override fun observeEnabled(): Observable<Boolean> = Observable.create { emitSignInResult(it) }

    /**
     * A failed sign-in makes getResult throw ApiException rather than return null.
     */
    override fun extractResult(data: Intent?): String? =
        GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)?.idToken

    // Tries a silent sign-in and emits whether it succeeded.
    private fun emitSignInResult(newEmitter: ObservableEmitter<Boolean>) {
        googleSignInClient.silentSignIn()
            ?.addOnCompleteListener { emitResult(newEmitter, it) }
    }

    private fun emitResult(
        newEmitter: ObservableEmitter<Boolean>,
        completed: Task<GoogleSignInAccount>
    ) {
        newEmitter.onNext(completed.isSuccessful)
        newEmitter.onComplete()
    }

}
