/*
 * Keeps the signed-in user and auth token in SharedPreferences: the user as Gson JSON under one
 * key, the token as a plain string under another. The user is read from preferences only on the
 * first getCurrentUser call and then served from memory. setCurrentUser updates memory and
 * preferences together, so the two stay in step as long as every write goes through this class.
 * The token is read from preferences on every call and is not cached. The one-line methods are
 * other names for these same reads and writes, and the device token is passed through from the
 * TextProvider.
 */
package app.account;

import android.content.SharedPreferences;

import app.notifications3.TextProvider;
import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonDeserializer;
import io.reactivex.Single;
import java.time.LocalDate;
import pl.lanvovio.dietandtraining.core.model.User;

/**
 * The signed-in account: the user and the authentication token, kept in the app's shared
 * preferences so the session survives a restart. The device (push) token comes from the token
 * provider.
 */
public class AccountManager {

    private static final String KEY_USER = "account_user";
    private static final String KEY_AUTH_TOKEN = "account_auth_token";

    private final SharedPreferences preferences;
    private final Gson gson;
    private final TextProvider deviceTokenProvider;

    private User currentUser;
    /**
     * False until the stored user has been read or set; it also lets an absent user be cached as
     * null, so preferences are not read again when nobody is signed in.
     */
    private boolean userRead;

    public AccountManager(SharedPreferences preferences, Gson gson, TextProvider deviceTokenProvider) {
        this.preferences = preferences;
        // java.time types are written as their ISO text.
        this.gson = gson.newBuilder()
                .registerTypeAdapter(LocalDate.class, (JsonSerializer<LocalDate>) (date, type, context) ->
                        new JsonPrimitive(date.toString()))
                .registerTypeAdapter(LocalDate.class, (JsonDeserializer<LocalDate>) (json, type, context) ->
                        LocalDate.parse(json.getAsString()))
                .create();
        this.deviceTokenProvider = deviceTokenProvider;
    }

    /**
     * Synchronized with setCurrentUser, so the read-once check and the field assignment cannot
     * interleave with a write.
     */
    public synchronized User getCurrentUser() {
        if (!userRead) {
            String json = preferences.getString(KEY_USER, null);
            currentUser = json == null ? null : gson.fromJson(json, User.class);
            userRead = true;
        }
        return currentUser;
    }

    /**
     * Null signs the user out of the stored account.
     */
    public synchronized void setCurrentUser(User user) {
        currentUser = user;
        userRead = true;
        SharedPreferences.Editor editor = preferences.edit();
        if (user == null) {
            editor.remove(KEY_USER);
        } else {
            editor.putString(KEY_USER, gson.toJson(user));
        }
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so an
        // immediate read sees the new value.
        editor.apply();
    }

    public void saveUser(User user) {
        setCurrentUser(user);
    }

    public User getUser() {
        return getCurrentUser();
    }

    public User getAccount() {
        return getCurrentUser();
    }

    public User currentAccount() {
        return getCurrentUser();
    }

    /**
     * No default: null when no token was saved or after logout.
     */
    public String getAuthToken() {
        return preferences.getString(KEY_AUTH_TOKEN, null);
    }

    public void setAuthToken(String token) {
        if (token == null) {
            preferences.edit().remove(KEY_AUTH_TOKEN).apply();
        } else {
            preferences.edit().putString(KEY_AUTH_TOKEN, token).apply();
        }
    }

    public String authToken() {
        return getAuthToken();
    }

    public String getAccessToken() {
        return getAuthToken();
    }

    public void saveAuthToken(String token) {
        setAuthToken(token);
    }

    public void saveToken(String token) {
        setAuthToken(token);
    }

    /**
     * Logged in means both a user and a token are stored.
     */
    public boolean isLoggedIn() {
        return getCurrentUser() != null && getAuthToken() != null;
    }

    public Single<String> getDeviceToken() {
        return deviceTokenProvider.getText();
    }

    public Single<String> deviceToken() {
        return getDeviceToken();
    }

    /**
     * Forgets the user and the token.
     */
    public void logout() {
        setCurrentUser(null);
        setAuthToken(null);
    }
}
