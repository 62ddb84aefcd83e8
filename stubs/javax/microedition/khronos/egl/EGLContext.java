package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for the device's EGL entry point (the device and its GPU are not rebuilt). Under
 * Robolectric the framework's EGL reaches for natives that are not there; this one answers
 * AndroidGraphics' check for OpenGL ES 2.0 with one matching config and draws nothing. It must come
 * before android-all on the class path.
 */
public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
                if (method.getName().equals("eglChooseConfig")) {
                    ((int[]) args[4])[0] = 1;
                }
                if (method.getReturnType() == boolean.class) {
                    return !method.getName().equals("eglGetConfigAttrib");
                }
                return method.getReturnType() == int.class ? (Object) 0 : null;
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
