/*
 * Sets the AutostartIntentResolver on a BaseRemindersFragment by direct field assignment.
 */
package app.notify;

import autostart.AutostartIntentResolver;

public final class DialogHostInjector {
    public static void injectCallback(BaseRemindersFragment instance, AutostartIntentResolver dialogHost) {
        instance.autostartSettingsIntentResolver = dialogHost;
    }
}
