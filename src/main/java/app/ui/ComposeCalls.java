/*
 * A reflective bridge to composable functions. invoke0 and invoke1 cast a composable lambda to a
 * plain function taking its parameter, a composer and flags, then call it. compiled finds a
 * library composable's static JVM method, caches it, unboxes value-class arguments for primitive
 * slots and invokes it. Arguments must follow the target method's exact positional order.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Invokes lowered composable lambdas with a given composer. Java's cast has no arity check, unlike a
 * Kotlin function-type cast, which rejects the runtime's ComposableLambdaImpl for arities other than 2.
 */
@SuppressWarnings("unchecked")
public final class ComposeCalls {
  private ComposeCalls() {}

  /**
   * compiledMethod fills this cache, and nothing removes entries, so each key is searched for at
   * most a few times per process.
   */
  private static final Map<String, Method> COMPILED = new ConcurrentHashMap<>();

  public static <T> T invoke0(Object composable, Composer composer, int changed) {
    return ((Function2<Composer, Integer, T>) composable).invoke(composer, changed);
  }

  public static <T> T invoke1(Object composable, Object p1, Composer composer, int changed) {
    return ((Function3<Object, Composer, Integer, T>) composable).invoke(p1, composer, changed);
  }

  /**
   * Calls a library composable in its compiled form, as decompiled code writes it: every parameter,
   * then the composer, the changed flags and the default mask. [name] is the Kotlin name; the JVM
   * name may carry a mangling suffix. The overload is the one whose parameters take [args]; a value class
   * (Color, TextUnit) passed for a primitive parameter is unboxed.
   */
  public static void compiled(String owner, String name, Object... args) {
    try {
      Method method = compiledMethod(owner, name, args);
      Class<?>[] types = method.getParameterTypes();
      for (int i = 0; i < args.length; i++) {
        // For example, a Color passed where the method takes a long is neither Number nor Boolean,
        // so its unbox-impl result replaces it in args. Boxed numbers pass through because
        // reflection unboxes them itself.
        if (types[i].isPrimitive() && args[i] != null && !(args[i] instanceof Number || args[i] instanceof Boolean)) {
          args[i] = args[i].getClass().getMethod("unbox-impl").invoke(args[i]);
        }
      }
      method.invoke(null, args);
    } catch (InvocationTargetException e) {
      // An unchecked exception from the composable surfaces unchanged. A checked exception or an
      // Error is wrapped in a RuntimeException.
      throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
    } catch (ReflectiveOperationException e) {
      // An unknown owner class or a value class without unbox-impl ends up here. A missing
      // overload instead surfaces as IllegalArgumentException.
      throw new IllegalStateException(e);
    }
  }

  /** The overload is looked up once per owner, name, argument count and first argument's class. */
  private static Method compiledMethod(String owner, String name, Object[] args) throws ClassNotFoundException {
    // For example, TextKt.Text with 20 arguments and a String first gives the key
    // androidx.compose.material.TextKt.Text/20/java.lang.String. A null first argument leaves the
    // class part empty.
    String key = owner + "." + name + "/" + args.length + "/" + (args[0] == null ? "" : args[0].getClass().getName());
    Method found = COMPILED.get(key);
    if (found != null) {
      return found;
    }
    for (Method method : Class.forName(owner).getMethods()) {
      // The first public static match wins. Its name must be name or start with name and a dash,
      // its parameter count must equal args.length, and its first parameter must accept args[0].
      // Later parameter types are not compared.
      if (Modifier.isStatic(method.getModifiers())
          && (method.getName().equals(name) || method.getName().startsWith(name + "-"))
          && method.getParameterCount() == args.length
          && (args[0] == null || method.getParameterTypes()[0].isInstance(args[0]))) {
        COMPILED.put(key, method);
        return method;
      }
    }
    throw new IllegalArgumentException(owner + "." + name + " takes no " + args.length + " arguments");
  }
}
