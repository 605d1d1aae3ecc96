/*
 * Builds a horizontal card in code: a round head picture and a one-line scrolling name, filled by
 * setMainCityBean. A tap toggles the voice clip. The player field is the only playback state: it
 * is non-null from the tap that starts preparing until completion, error, a second tap or
 * detachment. stopVoice is the single place that releases it and sends the hide notice.
 */
package com.garrorix.yiqihong.view;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.bean.mycity.UserIsBuyCityBean;

/**
 * The home page's card of the user's main city: the owner's picture and name (the user's own when
 * the city has none). A tap plays the city's voice clip, or stops it; the listener hears when the
 * clip starts (tell_AC_Bottom_Playlayout_Show) and ends (tell_AC_Bottom_Playlayout_Hide).
 */
public class MainCityView extends LinearLayout implements View.OnClickListener {

    private final ImageView headImage;
    private final TextView nameTxt;
    private String voiceUrl;
    private NotifyListener listener;
    private MediaPlayer player;

    public MainCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The picture is 36 dp square, converted to pixels by the screen density. For example,
        // that is 108 px at density 3. The name's side padding is a quarter of that size.
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        headImage = new ImageView(context);
        addView(headImage, new LayoutParams(size, size));
        nameTxt = new TextView(context);
        nameTxt.setTextColor(Color.WHITE);
        nameTxt.setSingleLine(true);
        nameTxt.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 makes the marquee repeat forever. It only scrolls while the view is selected, which
        // setMainCityBean sets.
        nameTxt.setMarqueeRepeatLimit(-1);
        nameTxt.setPadding(size / 4, 0, size / 4, 0);
        addView(nameTxt);
        setOnClickListener(this);
    }

    /**
     * Must run before taps do anything, because it supplies voiceUrl and the listener. If
     * miniVoice is empty, a tap plays nothing.
     */
    public void setMainCityBean(UserIsBuyCityBean bean, YQHUser user, NotifyListener listener) {
        this.listener = listener;
        this.voiceUrl = bean.miniVoice;
        String name = bean.mintor != null ? bean.mintor.name : null;
        String head = null;
        if (bean.mintor != null && bean.mintor.imgList != null && bean.mintor.imgList.size() > 0) {
            head = bean.mintor.imgList.get(0).path;
        }
        // Without a user, missing mintor data leaves the name null and the picture untouched.
        if (user != null) {
            name = TextUtils.isEmpty(name) ? user.nickName : name;
            head = TextUtils.isEmpty(head) ? user.headImg : head;
        }
        nameTxt.setText(name);
        nameTxt.setSelected(true);
        if (!TextUtils.isEmpty(head)) {
            ImageTools.getGlideImageLoader().showCircleImage(getContext(), headImage, head, null);
        }
    }

    @Override
    public void onClick(View v) {
        // A tap while a player exists stops it instead of starting another, even if that player is
        // still preparing.
        if (player != null) {
            stopVoice();
        } else if (!TextUtils.isEmpty(voiceUrl)) {
            playVoice();
        }
    }

    private void playVoice() {
        try {
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(voiceUrl);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    // The show notice is sent only after the clip is prepared and started. A clip
                    // that fails to load sends only the hide notice.
                    tell(NotifyInfo.tell_AC_Bottom_Playlayout_Show);
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopVoice();
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    stopVoice();
                    // Returning true marks the error as handled, so the completion listener is not
                    // called as well.
                    return true;
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            // setDataSource can throw for a bad address. The partly built player is then released
            // and the hide notice is sent.
            stopVoice();
        }
    }

    private void stopVoice() {
        if (player != null) {
            player.release();
            // The field is cleared before notifying, so a later tap never reuses a released player
            // and a repeated stop does nothing.
            player = null;
            tell(NotifyInfo.tell_AC_Bottom_Playlayout_Hide);
        }
    }

    private void tell(int type) {
        if (listener != null) {
            NotifyInfo info = new NotifyInfo();
            info.type = type;
            // The clip address is the payload, so the listener can tell which clip changed.
            info.info = voiceUrl;
            listener.onNotify(info);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops and releases playback when the card leaves the window, so the clip does not keep
        // playing.
        stopVoice();
        super.onDetachedFromWindow();
    }

    /**
     * Hears the play state of the voice clip.
     */
    public interface NotifyListener {
        void onNotify(NotifyInfo info);
    }
}
