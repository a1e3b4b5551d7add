/*
 * Plays the audio at model.content with a MediaPlayer that prepares asynchronously and starts on
 * its own once ready. The single button then toggles pause and resume, and its label follows the
 * player state through the prepared, completion and error callbacks. The player is released in
 * onDestroy.
 */
package com.sylario.article.activty;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sylario.article.ad.AdActivity;
import com.sylario.article.entity.DataModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.story.diaoqp.listener.R;

/**
 * 听故事：显示封面和标题，model.content 是音频地址。
 */
public class BoFangActivity extends AdActivity {

    private MediaPlayer mediaPlayer;
    // 准备完成后才能暂停/继续
    private boolean prepared = false;
    private Button playButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bofang;
    }

    @Override
    protected void initViews() {
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(model.title);
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());

        TextView title = findViewById(R.id.title);
        title.setText(model.title);
        ImageView img = findViewById(R.id.img);
        Glide.with(this)
                .load(model.img)
                .placeholder(R.mipmap.ic_launcher)
                .into(img);

        playButton = findViewById(R.id.play);
        playButton.setOnClickListener(view -> togglePlay());

        // Called after playButton is assigned, because the player callbacks write its label.
        initPlayer(model.content);

        FrameLayout adContainer = findViewById(R.id.ad_container);
        FrameLayout bannerContainer = findViewById(R.id.banner_container);
        showAds(adContainer, bannerContainer);
    }

    private void initPlayer(String url) {
        mediaPlayer = new MediaPlayer();
        // Fires once prepareAsync finishes; setting prepared here is what lets togglePlay act, and
        // playback begins without a tap.
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            playButton.setText("暂停");
        });
        // 播放结束后按钮回到“播放”，再点从头播放
        mediaPlayer.setOnCompletionListener(mp -> playButton.setText("播放"));
        // Returning true marks the error as handled, so the completion listener is not also
        // called; clearing prepared makes later taps do nothing.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.e("BoFangActivity", "play error what=" + what + ", extra=" + extra);
            prepared = false;
            playButton.setText("播放");
            return true;
        });
        try {
            mediaPlayer.setDataSource(url);
            // If setDataSource throws, prepared stays false, so the button stays inert.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // 地址无效时不播放，页面照常显示
            e.printStackTrace();
        }
    }

    private void togglePlay() {
        // Taps before preparation finishes, after an error or after onDestroy are ignored.
        if (mediaPlayer == null || !prepared) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setText("播放");
        } else {
            mediaPlayer.start();
            playButton.setText("暂停");
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing frees the native player; nulling it makes any late tap return early.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        super.onDestroy();
    }
}
