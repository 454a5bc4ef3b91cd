/*
 * Dispatches the delayed hint messages on the Looper the owner's handler was created on.
 */
package com.garvinex.suite.wallpaper.view.custom;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the hint steps that AbstractDirectionView posts. Codes 3, 4 and 5 must match msgShow3,
 * msgShow4 and msgShowHelp.
 */
class DirectionHandler extends Handler
{
    final AbstractDirectionView owner;

    DirectionHandler(AbstractDirectionView owner)
    {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Restarts the pulse; because this message comes from the pulse's end listener, this
            // case and DirectionAnimListener form the loop.
            case 3:
                if (owner.direction3Animator != null) {
                    owner.direction3Animator.start();
                }
                break;
            // Starts direction4Animator only if something has assigned it; otherwise the message
            // has no effect.
            case 4:
                if (owner.direction4Animator != null) {
                    owner.direction4Animator.start();
                }
                break;
            // Arrives one second after initDirectionViews: the dialog is shown when it exists, and
            // the pulse runs only when there is no dialog.
            case 5:
                if (!owner.showDirection1Views()) {
                    owner.showDirection3Views();
                }
                break;
        }
    }
}
