package sf;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class b_2 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
  // Holds `this` until the lookup has run, then the found method or null.
  private volatile Object _preHandler;

  public b_2() {
    super(CoroutineExceptionHandler.Key);
    this._preHandler = this;
  }

  /**
   * Looks up the method once per instance and caches the result, including a null result.
   */
  private final Method t0() {
    Object obj = this._preHandler;
    // `this` marks "not looked up yet" because null is a valid cached answer.
    if (obj != this) {
      return (Method) obj;
    }
    Method method = null;
    try {
      Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
      // Only a public static method is kept, since it is invoked with a null receiver.
      if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
        method = declaredMethod;
      }
    } catch (Throwable th) {
      // The method is not available; null is cached.
    }
    this._preHandler = method;
    return method;
  }

  // Passes the exception to the platform's uncaught exception pre-handler on API 26 and 27.
  @Override
  public void handleException(CoroutineContext context, Throwable th) {
    Method preHandlerMethod;
    // t0 runs only on these API levels, so other versions never reflect.
    if (26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 28 && (preHandlerMethod = t0()) != null) {
      Object objInvoke;
      try {
        objInvoke = preHandlerMethod.invoke(null, new Object[0]);
      } catch (IllegalAccessException | InvocationTargetException e) {
        throw new RuntimeException(e);
      }
      // A null or non-handler return value is ignored.
      Thread.UncaughtExceptionHandler uncaughtExceptionHandler = objInvoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) objInvoke : null;
      if (uncaughtExceptionHandler != null) {
        uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
      }
    }
  }
}
