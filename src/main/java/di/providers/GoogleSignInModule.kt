/*
 * Builds one GoogleSignInOptions that requests an ID token and the email address. It then hands
 * those options to a GoogleSignInProvider, which is exposed as the app's ActivityLauncher.
 */
package di.providers

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import android.content.Context
import app.launch.ActivityLauncher
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import signin.google.GoogleSignInProvider

@Module
object GoogleSignInModule {
    @Provides
    @Singleton
    fun provideGoogleSignInOptions(context: Context): GoogleSignInOptions {
        // web client id
        return GoogleSignInOptions.Builder(
            GoogleSignInOptions.DEFAULT_SIGN_IN
        ).requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()
    }

    @Provides
    @Singleton
    fun provideSignInClient(gso: GoogleSignInOptions): ActivityLauncher {
        // Receives the singleton options above, so the provider signs in with the same token and
        // email request.
        return GoogleSignInProvider(gso)
    }
}
