// Stand-in for hm.startup.StartupHelper (unknown outside code SplashAct calls): does nothing.
package hm.startup;

import android.content.Context;

public final class StartupHelper {
    public static void init(Context context) {
    }
}
