/*
 * Starts BaseApplication under Robolectric and asks ARouter for the SerializationService. The test
 * passes only if the router, as that application set it up, returns a JsonServiceImpl.
 */
package com.zensavan.common.router;

import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensavan.basic.utils.JsonServiceImpl;
import com.zensavan.common.base.BaseApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RouteTablesTest {
  @Test
  public void theGeneratedTablesLoadWithoutADex() {
    assertTrue(ARouter.getInstance().navigation(SerializationService.class) instanceof JsonServiceImpl);
  }
}
