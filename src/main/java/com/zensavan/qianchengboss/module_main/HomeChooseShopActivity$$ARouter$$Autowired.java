/*
 * Copies the launch intent's string extras into a HomeChooseShopActivity: "BUNDLE_LIVERECORD_NO"
 * into liveRecordNo and "ID" into roomNo. It runs when the activity calls ARouter inject, and the
 * cast fails for any other target type.
 */
package com.zensavan.qianchengboss.module_main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeChooseShopActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeChooseShopActivity substitute = (HomeChooseShopActivity)target;
    substitute.liveRecordNo = substitute.getIntent().getStringExtra("BUNDLE_LIVERECORD_NO");
    substitute.roomNo = substitute.getIntent().getStringExtra("ID");
  }
}
