// Stand-in for hm.mod.update.UpdateManager (unknown outside code SplashAct calls): does nothing.
package hm.mod.update;

import android.content.Context;

public final class UpdateManager {
    public static void process(Context context) {
    }
}
