package com.garvinex.suite.wallpaper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.garvinex.suite.wallpaper.international.R;

/**
 * Shows an HTML tip chosen by the "type" extra. "download_ad" and "share_ad" pick a text; any
 * other value, or none, leaves the layout's text. A tap goes to
 * VipGuideCloseListener.
 */
public class VipWallpaperAdGuideActivity extends Activity {

    private TextView tipsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_wallpaper_ad_guide_activity);

        tipsText = (TextView) findViewById(R.id.tips);

        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        if("download_ad".equals(type)) {
            tipsText.setText(Html.fromHtml(getString(R.string.vip_wallpaper_download_ad_tips_html)));
        } else if("share_ad".equals(type)) {
            tipsText.setText(Html.fromHtml(getString(R.string.vip_wallpaper_share_ad_tips_html)));
        }

        tipsText.setOnClickListener(new VipGuideCloseListener(this));

    }
}
