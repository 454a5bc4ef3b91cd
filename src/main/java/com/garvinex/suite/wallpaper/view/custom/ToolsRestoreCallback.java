/*
 * Once the sub-tool panel has hidden, re-shows the date and description according to settings,
 * with no further callback.
 */
package com.garvinex.suite.wallpaper.view.custom;

class ToolsRestoreCallback implements CompletionCallback
{
    final HideToolsAnimListener owner;

    ToolsRestoreCallback(HideToolsAnimListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onComplete()
    {
        owner.owner.showDateWithDescBySettings(true, null);
    }
}
