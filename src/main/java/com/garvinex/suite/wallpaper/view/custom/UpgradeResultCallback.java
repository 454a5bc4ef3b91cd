/*
 * Receives the outcome of the update check started by UpgradeCheckClickListener. It hides the
 * progress bar first in every case, then maps the result code to one of three responses.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.garvinex.library.d.UpdateInfo;
import com.garvinex.library.d.UpdateType;
import com.garvinex.library.ui.UpgradeDialog;
import com.garvinex.library.c.UpdateListener;
import com.garvinex.suite.wallpaper.international.R;

class  UpgradeResultCallback implements UpdateListener {
    final UpgradeCheckClickListener owner;

    UpgradeResultCallback(final UpgradeCheckClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(final int result, final UpdateInfo info) {
        owner.owner.progressBar.setVisibility(View.GONE);
        // Result 1 opens UpgradeDialog, -1 shows the failure toast, and every other value, such as
        // 0, shows the latest-version toast.
        if (result == 1) {
            // The intent targets the view's activity, and the activity also starts it, so the
            // override below applies to this launch.
            Intent intent = new Intent(owner.owner.getActivity(),
                    UpgradeDialog.class);
            // NO_ANIMATION together with no_anim on both sides of the override below opens the
            // dialog without a transition. SINGLE_TOP reuses an UpgradeDialog that is already on
            // top instead of stacking a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            info.type = UpdateType.NEXT; // 此处让弹出的对话框进入升级下一步
            // info must not be null for result 1, because its type is written just above before it
            // is attached under the key "model".
            intent.putExtra("model", info);
            owner.owner.getActivity().startActivity(intent);
            owner.owner.getActivity().overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
        } else if (result == -1) {
            Toast.makeText(owner.owner.getContext(), R.string.garvinex_upgrade_sdk_fail, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(owner.owner.getContext(), R.string.garvinex_upgrade_sdk_last_version, Toast.LENGTH_SHORT).show();
        }
    }
}
