/*
 * When ARouter injects a CommoditySaleDetailActivity, copies the intent extras "ITEM",
 * "BUNDLE_LIVERECORD_NO" and "BUNDLE_LIVE_CHANNEL" into its matching protected fields.
 */
package com.zensavan.zt_livecast.modules.htdbeautiful;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensavan.common.model.bean.CommodityItemBean;

public class CommoditySaleDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommoditySaleDetailActivity substitute = (CommoditySaleDetailActivity)target;
    // Each field is overwritten even when its extra is absent, so a missing "BUNDLE_LIVE_CHANNEL"
    // replaces the activity's default empty string with null.
    substitute.commodityItemBean = (CommodityItemBean) substitute.getIntent().getSerializableExtra("ITEM");
    substitute.liveRecordNo = substitute.getIntent().getStringExtra("BUNDLE_LIVERECORD_NO");
    substitute.liveChannel = substitute.getIntent().getStringExtra("BUNDLE_LIVE_CHANNEL");
  }
}
