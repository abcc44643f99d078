package app.language;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * The app's language. It starts as the device's market and is kept in the shared preferences once
 * set; contexts are wrapped so resources come in that language.
 */
public class LanguageManager {

    private static final String KEY_LANGUAGE = "app_language";

    private final SharedPreferences preferences;

    public LanguageManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public AppLanguage getCurrentLanguage() {
        AppLanguage stored = AppLanguage.Companion.fromLang(preferences.getString(KEY_LANGUAGE, null));
        return stored != null ? stored : AppLanguage.Companion.fromLocale(Locale.getDefault());
    }

    public AppLanguage currentLanguage() {
        return getCurrentLanguage();
    }

    public AppLanguage getLanguage() {
        return getCurrentLanguage();
    }

    /**
     * Week start and clock format follow the app's language.
     */
    public AppLanguage localeSettings() {
        return getCurrentLanguage();
    }

    /**
     * Stores the language and applies it to the activity's resources.
     */
    public void setLanguage(Activity activity, AppLanguage language) {
        preferences.edit().putString(KEY_LANGUAGE, language.getLang()).apply();
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        configuration.setLocale(language.getLocale());
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
    }

    public Context wrapContext(Context base) {
        return configureContext(base, getCurrentLanguage());
    }

    public Context configureContext(Context context, AppLanguage language) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(language.getLocale());
        return context.createConfigurationContext(configuration);
    }

    public String translate(int stringRes, Context context) {
        return wrapContext(context).getString(stringRes);
    }
}
