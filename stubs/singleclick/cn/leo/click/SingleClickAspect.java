// Stand-in for the SingleClick library (cn.leo.click), which the registry doesn't serve.
// The app's checked-in AspectJ trampolines call aspectOf().aroundJoinPoint(joinPoint).
package cn.leo.click;

import android.os.SystemClock;
import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.WeakHashMap;

public class SingleClickAspect {
    private static final SingleClickAspect INSTANCE = new SingleClickAspect();
    private final Map<View, Long> mLastClick = new WeakHashMap<>();

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    /** Runs the click handler unless the same view was let through less than @SingleClick ms ago. */
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        View view = null;
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
            }
        }
        if (view == null) {
            return joinPoint.proceed();
        }
        long interval = 500;
        Signature signature = joinPoint.getSignature();
        Method method = signature instanceof MethodSignature ? ((MethodSignature) signature).getMethod() : null;
        if (method != null && method.isAnnotationPresent(SingleClick.class)) {
            interval = method.getAnnotation(SingleClick.class).value();
        }
        long now = SystemClock.elapsedRealtime();
        Long last = mLastClick.get(view);
        if (last != null && now - last < interval) {
            return null;
        }
        mLastClick.put(view, now);
        return joinPoint.proceed();
    }
}
