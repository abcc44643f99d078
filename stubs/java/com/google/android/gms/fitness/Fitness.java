// Stand-in for Google Fit's Android API (com.google.android.gms:play-services-fitness, not served
// here; it reads the history that Play services keeps on the device). Only the History API the app
// calls: data points recorded on this device are kept in memory for the application, and read back
// summed per time bucket, for an account that has granted the fitness activity scopes.
package com.google.android.gms.fitness;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Fitness {

    private Fitness() {}

    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        return new HistoryClient(context, account);
    }
}
