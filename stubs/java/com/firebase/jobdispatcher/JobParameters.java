// Stand-in for Firebase JobDispatcher (see JobService.java for why): what identifies one job run.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public interface JobParameters {
    String getTag();

    Bundle getExtras();
}
