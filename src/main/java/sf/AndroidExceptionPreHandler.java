package sf;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class AndroidExceptionPreHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
  // Holds `this` until the lookup has run, then the found method or null.
  private volatile Object _preHandler;

  public AndroidExceptionPreHandler() {
    super(CoroutineExceptionHandler.Key);
    this._preHandler = this;
  }

  /**
   * Looks up the method once per instance and caches the result, including a null result.
   */
  private final Method preHandler() {
    Object current = this._preHandler;
    // `this` marks "not looked up yet" because null is a valid cached answer.
    if (current != this) {
      return (Method) current;
    }
    Method method = null;
    try {
      Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
      // Only a public static method is kept, since it is invoked with a null receiver.
      if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
        method = declaredMethod;
      }
    } catch (Throwable e) {
      // The method is not available; null is cached.
    }
    this._preHandler = method;
    return method;
  }

  // Passes the exception to the platform's uncaught exception pre-handler on API 26 and 27.
  @Override
  public void handleException(CoroutineContext context, Throwable exception) {
    Method preHandlerMethod;
    // preHandler runs only on these API levels, so other versions never reflect.
    if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < Build.VERSION_CODES.P && (preHandlerMethod = preHandler()) != null) {
      Object handler;
      try {
        handler = preHandlerMethod.invoke(null);
      } catch (IllegalAccessException | InvocationTargetException e) {
        throw new RuntimeException(e);
      }
      // A null or non-handler return value is ignored.
      Thread.UncaughtExceptionHandler uncaughtExceptionHandler = handler instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) handler : null;
      if (uncaughtExceptionHandler != null) {
        uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
      }
    }
  }
}
