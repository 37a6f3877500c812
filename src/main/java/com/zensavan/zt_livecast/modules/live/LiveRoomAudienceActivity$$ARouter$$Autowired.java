/*
 * Copies two string extras from the launching Intent into a LiveRoomAudienceActivity,
 * "BUNDLE_LIVERECORD_NO" into liveRecordNo and "ID" into roomNo, when the activity asks ARouter to
 * inject it.
 */
package com.zensavan.zt_livecast.modules.live;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveRoomAudienceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveRoomAudienceActivity substitute = (LiveRoomAudienceActivity)target;
    // An absent extra leaves the field null.
    substitute.liveRecordNo = substitute.getIntent().getStringExtra("BUNDLE_LIVERECORD_NO");
    substitute.roomNo = substitute.getIntent().getStringExtra("ID");
  }
}
