/*
 * Shows a long toast at the top of the screen from any thread by posting it to the UI thread; the
 * camera overload puts the camera's numbered friendly name on the first line and the message text
 * on the second.
 */
package com.draratro.playmemories.mobile;

import android.widget.Toast;

import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;

public final class CameraNotificationToastUtil
{
    public static void showMessage(final String message)
    {
        GUIUtil.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                AdbLog.trace(new Object[] { message });
                final Toast toast = Toast.makeText(App.getInstance(), message, Toast.LENGTH_LONG);
                // 48 is the Android Gravity.TOP value, so the toast appears at the top with no
                // offset.
                toast.setGravity(48, 0, 0);
                toast.show();
            }
        });
    }

    public static void showMessage(final Camera camera, final EnumMessageId message)
    {
        final String messageString = message.getMessage();
        showMessage(CameraManagerUtil.getNumberedFriendlyName(camera) + "\n" + messageString);
    }
}
