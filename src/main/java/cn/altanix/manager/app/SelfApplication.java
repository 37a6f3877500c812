/*
 * Application entry point that picks the server environment before base initialisation, gates push
 * registration and unregistration on shouldInit(), and supplies the Weex event module class.
 * NBSAppInstrumentation begin and end hooks wrap both onCreate and attachBaseContext.
 */
package cn.altanix.manager.app;

import android.content.Context;
import android.text.TextUtils;

import cn.altanix.manager.app.weex.QCEventWXModule;

import com.zensavan.basic.GlobalVariable;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.httpenvironment.environment.EnvironmentDialog;
import com.zensavan.lib_push.PushHelp;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;

public class SelfApplication extends BaseApplication {

  @Override public void onCreate() {
    NBSAppInstrumentation.applicationCreateBeginIns();
    // These assignments run before super.onCreate(), so the flag and environment are already set
    // when the base class's onCreate runs. In this build isTestapk is false, so the environment
    // becomes apkType, "online".
    GlobalVariable.isTestapk = BuildConfig.isTestapk;
    if (GlobalVariable.isTestapk) {
      String enviroment = EnvironmentDialog.getCurrentEnvironment(this);
      if (TextUtils.isEmpty(enviroment)) {
        // A test build with no stored environment choice defaults to "dev".
        enviroment = "dev";
      }
      GlobalVariable.currentEnviroment = enviroment;
    } else {
      GlobalVariable.currentEnviroment = BuildConfig.apkType;
    }

    super.onCreate();
    NBSAppInstrumentation.applicationCreateEndIns();
  }

  @Override public void registerPush() {
    if (shouldInit()) {
      PushHelp.init(getApplicationContext());
    }
  }

  @Override public void unregisterPush() {
    if (shouldInit()) {
      PushHelp.unregister(getApplicationContext());
    }
  }

    @Override
    protected Class getEventWXModuleClass() {
        return QCEventWXModule.class;
    }

  @Override protected void attachBaseContext(Context base) {
      NBSAppInstrumentation.attachBaseContextBeginIns(base);
      super.attachBaseContext(base);
      NBSAppInstrumentation.attachBaseContextEndIns();
  }
}
