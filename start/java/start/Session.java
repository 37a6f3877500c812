package start;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * The interactive session, run by Main as one JUnit request so that Robolectric hosts it: the
 * application (from the manifest) is created before {@link #run} starts; run then launches the
 * launcher activity and reads input lines (see Device).
 */
@RunWith(Session.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = BackKey.class)
public class Session {
  @Test
  public void run() throws Exception {
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    try {
      new Device(System.out).session(in);
    } finally {
      Api.stop();
    }
  }

  /**
   * Robolectric's runner, which first starts the API stand-in (--api) inside the sandbox, before
   * the application is created: the app and the stand-in share the sandbox's classes, the IM
   * service among them.
   */
  public static class Runner extends RobolectricTestRunner {
    public Runner(Class<?> testClass) throws InitializationError {
      super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
      String data = System.getProperty(Api.DATA);
      if (data != null) {
        Method start = sandbox.bootstrappedClass(Api.class).getDeclaredMethod("start", String.class);
        start.setAccessible(true);
        start.invoke(null, data);
      }
      super.beforeTest(sandbox, method, bootstrappedMethod);
    }
  }
}
