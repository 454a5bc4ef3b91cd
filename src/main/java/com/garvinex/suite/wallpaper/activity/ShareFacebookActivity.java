/*
 * Screen that shares a store link and picks the network by device language: a Russian locale goes
 * through VK, and any other goes through Facebook. For Facebook it reuses or builds an active
 * session, opens it for read with public_profile if needed, and only then shows a feed dialog.
 * FacebookSessionCallback and FacebookShareListener take the flow onward. For VK it authorizes
 * first when not logged in, and VkShareCallback is registered as the SDK listener. Lifecycle calls
 * and activity results are forwarded to the Facebook UiLifecycleHelper and to VKUIHelper so both
 * SDKs can track their state.
 */
package com.garvinex.suite.wallpaper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.Session;
import com.facebook.UiLifecycleHelper;
import com.facebook.internal.Utility;
import com.facebook.widget.WebDialog;
import com.vk.sdk.dialogs.VKShareDialog;
import com.garvinex.suite.wallpaper.international.R;
import com.garvinex.suite.wallpaper.util.ToastUtils;

import java.util.Arrays;
import java.util.Locale;

public class ShareFacebookActivity extends android.support.v4.app.FragmentActivity {

    private UiLifecycleHelper facebookHelper;
    private FacebookSessionCallback facebookCallback = new FacebookSessionCallback(this);

    /**
     * Passed as the scope list when VK authorization is requested.
     */
    private static final String[] readPermissions = new String[] {
            "groups",
            "photos",
            "wall",
            "nohttps"
    };

    private boolean shareInProgress = false;

    private final com.vk.sdk.VKSdkListener vkCallback = new VkShareCallback(this);

    private void startFacebookLogin() {
        openFacebookSession();
    }

    final void shareOnFacebook() {

        Intent shareIntent = new Intent();
        if (Session.getActiveSession() != null && Session.getActiveSession().isOpened()) {
            Bundle postParams = new Bundle();
            postParams.putString("name", "ZUI Locker");
            postParams.putString("caption", getString(R.string.drarivo_sdk_share_subject));
            postParams.putString("description", getString(R.string.share_content_str));
            postParams.putString("link", "https://play.google.com/store/apps/details?id=com.drarivo.suite.lockscreen.international");

            WebDialog feedDialog = (
                    new WebDialog.FeedDialogBuilder(getActivity(),
                            Session.getActiveSession(),
                            postParams))
                    .setOnCompleteListener(new FacebookShareListener(this,shareIntent))
                    .build();

            feedDialog.show();
        } else {
            ToastUtils.showToast(this, R.string.share_fail);
            // The result code is RESULT_OK even on failure, so the caller must read the
            // isShareSucc extra to learn the outcome.
            shareIntent.putExtra("isShareSucc",false);
            setResult(RESULT_OK,shareIntent);
            finish();
        }
    }

    private Activity getActivity() {
        return this;
    }

    private void shareOnVkOrLogin() {
        if (com.vk.sdk.VKSdk.isLoggedIn()) {
            showVkShareDialog();
        } else {
            com.vk.sdk.VKSdk.authorize(readPermissions, true, false);
        }
    }

    final void showVkShareDialog() {
        new VKShareDialog()
                .setText(getString(R.string.share_vk_content_str))
                .setAttachmentLink(getString(R.string.app_name), "https://play.google.com/store/apps/details?id=com.drarivo.suite.lockscreen.international")
                .setShareDialogListener(new VkShareDialogListener(this))
                .show(getSupportFragmentManager(), "VK_SHARE_DIALOG");
    }

    public void openFacebookSession() {
        Session session = Session.getActiveSession();
        // A missing or closed session is replaced with a new one built from the application ID in
        // the manifest metadata. It is made the active session, so later
        // Session.getActiveSession() calls in shareOnFacebook find it.
        if (session == null || session.getState().isClosed()) {
            session = new Session.Builder(getActivity())
                    .setApplicationId(Utility.getMetadataApplicationId(getActivity()))
                    .build();
            Session.setActiveSession(session);
        }
        // An already open session skips login and shares straight away. Otherwise openForRead
        // starts login, and facebookCallback receives the session state changes.
        if (!session.isOpened()) {

            Session.OpenRequest openRequest = new Session.OpenRequest(this)
                    .setPermissions(Arrays.asList("public_profile"))
                    .setCallback(facebookCallback);

            session.openForRead(openRequest);

        } else {
            shareOnFacebook();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both SDKs complete their login flows through activity results, so every result is
        // forwarded to both, whatever the request code.
        facebookHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialogCallback(this));

        com.vk.sdk.VKUIHelper.onActivityResult(getActivity(), requestCode, resultCode, data);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // UiLifecycleHelper gets no status callback here; session changes from login arrive
        // through the OpenRequest callback instead.
        facebookHelper = new UiLifecycleHelper(this, null);
        facebookHelper.onCreate(savedInstanceState);

        com.vk.sdk.VKUIHelper.onCreate(getActivity());

        // Russian locale shares through VK, every other locale through Facebook
        String language = Locale.getDefault().getLanguage();
        if(language.equalsIgnoreCase("ru")) {
            com.vk.sdk.VKSdk.initialize(vkCallback, "YOUR_VK_APP_ID");
            shareOnVkOrLogin();
        }  else {
            startFacebookLogin();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        facebookHelper.onDestroy();

        com.vk.sdk.VKUIHelper.onDestroy(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        facebookHelper.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        facebookHelper.onResume();
        com.vk.sdk.VKUIHelper.onResume(getActivity());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        facebookHelper.onSaveInstanceState(outState);
    }
}
