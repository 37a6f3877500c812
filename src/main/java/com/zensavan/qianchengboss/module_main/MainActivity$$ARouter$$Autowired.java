package com.zensavan.qianchengboss.module_main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies intent extras into MainActivity fields. It is called through ARouter.inject on each new
 * intent.
 */
public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    // Reads from the activity's current intent; page becomes null when the extra is absent.
    substitute.page = substitute.getIntent().getStringExtra("page");
    
  }
}
