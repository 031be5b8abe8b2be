/*
 * Repository with no requests; the activity saves the voice settings on the device itself.
 */
package com.baidu.merchantshop.pushsubscribe;

import com.baidu.merchantshop.mvvm.BaseRepository;

public class PushVoiceSettingModel extends BaseRepository {

}
