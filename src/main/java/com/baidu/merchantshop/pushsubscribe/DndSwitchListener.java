/*
 * Handles the do-not-disturb switch. On each change it records the new state on the activity and
 * shows or hides the time-range row. It then saves that state, with the activity's current start
 * and end times, through saveDndConfig.
 */
package com.baidu.merchantshop.pushsubscribe;

import android.view.View;
import android.widget.CompoundButton;

import com.baidu.commonlib.util.StatWrapper;
import com.baidu.merchantshop.pushsubscribe.bean.DndConfig;

class DndSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final FetchCuidConfigCallback callback;

    DndSwitchListener(final FetchCuidConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        callback.pushActivity.dndEnabled = isChecked;
        if (isChecked) {
            StatWrapper.onEvent(callback.pushActivity, "open_dnd", "消息通知--消息勿扰");
            callback.pushActivity.binding.dndDetailItem.setVisibility(View.VISIBLE);
        } else {
            callback.pushActivity.binding.dndDetailItem.setVisibility(View.GONE);
        }
        DndConfig config = new DndConfig();
        // 1 is on and 2 is off, the same codes FetchCuidConfigCallback reads back from dndStatus.
        config.dndStatus = isChecked ? 1 : 2;
        config.dndStartTime = callback.pushActivity.dndStartTime;
        config.dndEndTime = callback.pushActivity.dndEndTime;
        callback.pushActivity.saveDndConfig(config);
    }
}
