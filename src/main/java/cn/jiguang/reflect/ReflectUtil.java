package cn.jiguang.reflect;

import java.lang.reflect.Method;

public final class ReflectUtil {

    private ReflectUtil() {
    }

    // Calls the target's public method of that name taking as many arguments as given.
    public static Object invokeMethod(Object target, String name, Object... args) throws Exception {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }
}
