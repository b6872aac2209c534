package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Invokes lowered composable lambdas with a given composer. Java's cast has no arity check, unlike a
 * Kotlin function-type cast, which rejects the runtime's ComposableLambdaImpl for arities other than 2.
 */
@SuppressWarnings("unchecked")
public final class ComposeCalls {
  private ComposeCalls() {}

  public static <T> T invoke0(Object composable, Composer composer, int changed) {
    return ((Function2<Composer, Integer, T>) composable).invoke(composer, changed);
  }

  public static <T> T invoke1(Object composable, Object p1, Composer composer, int changed) {
    return ((Function3<Object, Composer, Integer, T>) composable).invoke(p1, composer, changed);
  }

  public static <T> T invoke2(Object composable, Object p1, Object p2, Composer composer, int changed) {
    return ((Function4<Object, Object, Composer, Integer, T>) composable).invoke(p1, p2, composer, changed);
  }
}
