// Stand-in for media3 (not served here): the view a player's video shows in; it holds the player and draws nothing.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.media3.common.Player;

public class PlayerView extends FrameLayout {
    @Nullable
    private Player player;

    public PlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Nullable
    public Player getPlayer() {
        return player;
    }

    /**
     * No main-thread check here, unlike media3's setPlayer.
     */
    public void setPlayer(@Nullable Player player) {
        this.player = player;
    }
}
