/*
 * When the first hint dialog is confirmed, records that in AppSettings, so later inits create no
 * dialog, then starts the hint-image pulse.
 */
package com.garvinex.suite.wallpaper.view.custom;

import com.garvinex.suite.wallpaper.data.AppSettings;

class DirectionDialogCallback implements HelpDialogCallback
{
    final AbstractDirectionView owner;

    DirectionDialogCallback(AbstractDirectionView owner)
    {
        this.owner = owner;
    }

    @Override
    public void onConfirm()
    {
        AppSettings.getInstance(owner.getContext()).setShownDirection1(true);
        owner.showDirection3Views();
    }
}
