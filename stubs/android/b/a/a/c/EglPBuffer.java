// Stand-in for the beauty SDK's off-screen GL surface holder (the SDK is not served).
package b.a.a.c;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EglPBuffer {
    public EGL10 egl;
    public EGLDisplay display;
    public EGLContext context;
    public EGLSurface surface;
}
