/*
 * When ARouter injects a CommodityStockEditActivity, fills its fields from the intent: the
 * serialized "ITEM" commodity, the live record number, the preheat-edit flag and the "IS_ONESELF"
 * int.
 */
package com.zensavan.zt_livecast.modules.htdbeautiful;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensavan.common.model.bean.CommodityItemBean;

public class CommodityStockEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommodityStockEditActivity substitute = (CommodityStockEditActivity)target;
    substitute.commodityItemBean = (CommodityItemBean) substitute.getIntent().getSerializableExtra("ITEM");
    substitute.liveRecordNo = substitute.getIntent().getStringExtra("BUNDLE_LIVERECORD_NO");
    // The boolean and int extras fall back to the field's current value, so flagEditPreheat stays
    // false and isOneself stays 0 when those extras are absent.
    substitute.flagEditPreheat = substitute.getIntent().getBooleanExtra("BUNDLE_FLAG_EDITPREHEAT", substitute.flagEditPreheat);
    substitute.isOneself = substitute.getIntent().getIntExtra("IS_ONESELF", substitute.isOneself);
  }
}
